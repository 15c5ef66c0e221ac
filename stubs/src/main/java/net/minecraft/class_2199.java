// Stand-in for Minecraft's AnvilBlock (intermediary class_2199): a facing block (the stand-in has no anvil menu or
// falling).
package net.minecraft;

public class class_2199 extends class_2383 {
    public static final class_2753 field_9883 = field_11177;

    public class_2199(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_9883, class_2350.field_11043));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_9883); }
}
