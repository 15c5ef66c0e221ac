// Stand-in for Minecraft's RepeaterBlock (intermediary class_2462): a facing block with a delay of 1 to 4 (the
// stand-in does not carry signals through it).
package net.minecraft;

public class class_2462 extends class_2383 {
    public static final class_2758 field_11451 = class_2758.method_11867("delay", 1, 4);

    public class_2462(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11177, class_2350.field_11043).method_11657(field_11451, 1));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11177, field_11451); }
}
