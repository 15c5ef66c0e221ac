// Stand-in for Minecraft's WallTorchBlock (intermediary class_2555): a torch on a wall, FACING away from it, held up by
// the full face of the block behind.
package net.minecraft;

public class class_2555 extends class_2527 {
    public static final class_2753 field_11731 = class_2383.field_11177;

    public class_2555(class_4970.class_2251 settings, class_2394 particle) {
        super(settings, particle);
        method_9590(method_9564().method_11657(field_11731, class_2350.field_11043));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11731); }

    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(field_11731)) {
            case field_11035 -> class_2248.method_9541(5.5, 3.0, 0.0, 10.5, 13.0, 5.0);
            case field_11039 -> class_2248.method_9541(11.0, 3.0, 5.5, 16.0, 13.0, 10.5);
            case field_11034 -> class_2248.method_9541(0.0, 3.0, 5.5, 5.0, 13.0, 10.5);
            default -> class_2248.method_9541(5.5, 3.0, 11.0, 10.5, 13.0, 16.0);
        };
    }

    @Override public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2350 facing = state.method_11654(field_11731);
        return class_2248.coversFace(world, pos.method_10093(facing.method_10153()), facing, 0.0, 1.0);
    }

    /** getPlacementState: facing away from the clicked side of the wall, if that wall holds the torch. */
    @Override public class_2680 method_9605(class_1750 context) {
        class_2350 side = context.method_8038();
        if (!side.method_10166().method_10179()) return null;
        class_2680 state = method_9564().method_11657(field_11731, side);
        return state.method_26184(context.method_8045(), context.method_8037()) ? state : null;
    }

    @Override public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
            class_2338 pos, class_2338 neighborPos) {
        return direction.method_10153() == state.method_11654(field_11731) && !state.method_26184(world, pos)
                ? class_2246.field_10124.method_9564() : state;
    }
}
