// Stand-in for Minecraft's AbstractCandleBlock (intermediary class_5540): what candles and candle cakes share.
package net.minecraft;

public abstract class class_5540 extends class_2248 {
    protected class_5540(class_4970.class_2251 settings) { super(settings); }

    /** extinguish: the candles go out. */
    public static void method_31614(class_1657 player, class_2680 state, class_1936 world, class_2338 pos) {
        class_2680 unlit = state.method_11657(class_2741.field_12548, false);
        world.method_8652(pos, unlit, 11);
        world.method_32888(class_5712.field_28733, class_243.method_24953(pos), class_5712.class_7397.method_43286(player, unlit));
    }
}
