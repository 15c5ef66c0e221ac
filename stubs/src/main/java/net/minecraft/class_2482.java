// Stand-in for Minecraft's SlabBlock (intermediary class_2482): a bottom or top half, doubled by a second slab of the
// same kind used on its free half; single halves hold water.
package net.minecraft;

public class class_2482 extends class_2248 implements class_3737 {
    public static final class_2754<class_2771> field_11501 = class_2754.method_11850("type", class_2771.class);
    public static final class_2746 field_11502 = class_2741.field_12508;
    private static final class_265 BOTTOM_SHAPE = class_2248.method_9541(0, 0, 0, 16, 8, 16);
    private static final class_265 TOP_SHAPE = class_2248.method_9541(0, 8, 0, 16, 16, 16);

    public class_2482(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11501, class_2771.field_12681).method_11657(field_11502, false));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11501, field_11502);
    }

    @Override public boolean method_9526(class_2680 state) { return state.method_11654(field_11501) != class_2771.field_12682; }

    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(field_11501)) {
            case field_12682 -> class_259.method_1077();
            case field_12679 -> TOP_SHAPE;
            default -> BOTTOM_SHAPE;
        };
    }

    /** A slab used on this slab's free half doubles it; otherwise the clicked side and height pick the half. */
    @Override public class_2680 method_9605(class_1750 context) {
        class_2338 pos = context.method_8037();
        class_2680 existing = context.method_8045().method_8320(pos);
        if (existing.method_27852(this)) {
            return existing.method_11657(field_11501, class_2771.field_12682).method_11657(field_11502, false);
        }
        class_2680 bottom = method_9564().method_11657(field_11501, class_2771.field_12681)
                .method_11657(field_11502, context.method_8045().method_8316(pos).method_15772() == class_3612.field_15910);
        class_2350 side = context.method_8038();
        if (side == class_2350.field_11033
                || side != class_2350.field_11036 && context.method_17698().field_1351 - pos.method_10264() > 0.5) {
            return bottom.method_11657(field_11501, class_2771.field_12679);
        }
        return bottom;
    }

    /** A single slab lets its own item in through its free half. */
    @Override public boolean method_9616(class_2680 state, class_1750 context) {
        class_2771 type = state.method_11654(field_11501);
        if (type == class_2771.field_12682 || !context.method_8041().method_31574(method_8389())) return false;
        if (!context.method_7717()) return true;
        boolean upperHalf = context.method_17698().field_1351 - context.method_8037().method_10264() > 0.5;
        class_2350 side = context.method_8038();
        return type == class_2771.field_12681
                ? side == class_2350.field_11036 || upperHalf && side.method_10166().method_10179()
                : side == class_2350.field_11033 || !upperHalf && side.method_10166().method_10179();
    }

    /**
     * A waterlogged slab schedules no water tick when a neighbour changes, unlike Minecraft's
     * slab, which does.
     */
    @Override public class_3610 method_9545(class_2680 state) {
        return state.method_11654(field_11502) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override public boolean method_10311(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState) {
        return state.method_11654(field_11501) != class_2771.field_12682 && class_3737.super.method_10311(world, pos, state, fluidState);
    }

    @Override public boolean method_10310(class_1922 world, class_2338 pos, class_2680 state, class_3611 fluid) {
        return state.method_11654(field_11501) != class_2771.field_12682 && class_3737.super.method_10310(world, pos, state, fluid);
    }
}
