// Stand-in for Minecraft's TorchBlock (intermediary class_2527): a standing torch with its flame particle, held up by
// the block below.
package net.minecraft;

public class class_2527 extends class_2248 {
    private static final class_265 SHAPE = class_2248.method_9541(6.0, 0.0, 6.0, 10.0, 10.0, 10.0);

    protected final class_2394 field_22155;

    public class_2527(class_4970.class_2251 settings, class_2394 particle) {
        super(settings);
        this.field_22155 = particle;
    }

    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return SHAPE; }

    @Override public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return class_2248.method_20044(world, pos.method_10074(), class_2350.field_11036);
    }

    @Override public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
            class_2338 pos, class_2338 neighborPos) {
        return direction == class_2350.field_11033 && !state.method_26184(world, pos) ? class_2246.field_10124.method_9564()
                : super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }
}
