// Stand-in for Minecraft's CandleBlock (intermediary class_5544): 1 to 4 candles, lit or not, waterlogged or not.
package net.minecraft;

public class class_5544 extends class_5540 {
    public static final class_2758 field_27174 = class_2758.method_11867("candles", 1, 4);

    public class_5544(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(class_2741.field_12548, false).method_11657(class_2741.field_12508, false));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_27174, class_2741.field_12548, class_2741.field_12508);
    }

}
