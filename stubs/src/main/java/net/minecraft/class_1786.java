// Stand-in for Minecraft's FlintAndSteelItem (intermediary class_1786): lights an unlit, dry candle, candle cake or
// campfire and wears by one. (The stand-in has no fire block, so it sets nothing else alight.)
package net.minecraft;

public class class_1786 extends class_1792 {
    public class_1786(class_1792.class_1793 settings) { super(settings); }

    @Override public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = world.method_8320(pos);
        boolean lightable = state.method_26164(class_3481.field_26983) || state.method_26164(class_3481.field_26984)
                || state.method_26164(class_3481.field_23799);
        if (!lightable || !state.method_28498(class_2741.field_12548) || state.method_11654(class_2741.field_12548)
                || state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508)) {
            return class_1269.field_5814;
        }
        world.method_8652(pos, state.method_11657(class_2741.field_12548, true), 11);
        class_1657 player = context.method_8036();
        if (player != null) context.method_8041().method_7956(1, player, p -> p.method_20236(context.method_20287()));
        return class_1269.field_5812;
    }
}
