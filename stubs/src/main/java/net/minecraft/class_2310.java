// Stand-in for Minecraft's HorizontalConnectingBlock (intermediary class_2310): a post that joins its four sides to
// the neighbours it connects to, and holds water.
package net.minecraft;

import java.util.Map;

public abstract class class_2310 extends class_2248 implements class_3737 {
    public static final class_2746 NORTH = class_2746.method_11825("north");
    public static final class_2746 EAST = class_2746.method_11825("east");
    public static final class_2746 SOUTH = class_2746.method_11825("south");
    public static final class_2746 WEST = class_2746.method_11825("west");
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    protected static final Map<class_2350, class_2746> SIDES = Map.of(class_2350.field_11043, NORTH, class_2350.field_11034, EAST,
            class_2350.field_11035, SOUTH, class_2350.field_11039, WEST);
    private static final class_265 POST = class_2248.method_9541(6, 0, 6, 10, 16, 10);
    private static final Map<class_2350, class_265> ARMS = Map.of(
            class_2350.field_11043, class_2248.method_9541(6, 0, 0, 10, 16, 6),
            class_2350.field_11035, class_2248.method_9541(6, 0, 10, 10, 16, 16),
            class_2350.field_11039, class_2248.method_9541(0, 0, 6, 6, 16, 10),
            class_2350.field_11034, class_2248.method_9541(10, 0, 6, 16, 16, 10));

    protected class_2310(class_4970.class_2251 settings) {
        super(settings);
        class_2680 state = method_9564();
        for (class_2746 side : SIDES.values()) state = state.method_11657(side, false);
        method_9590(state.method_11657(WATERLOGGED, false));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(NORTH, EAST, SOUTH, WEST, WATERLOGGED);
    }

    /** Whether this block joins the given neighbour on the given side; sturdy = the neighbour is a full block. */
    protected abstract boolean connects(class_2680 neighbor, boolean sturdy, class_2350 side);

    private class_2680 connected(class_2680 state, class_1922 world, class_2338 pos) {
        for (Map.Entry<class_2350, class_2746> side : SIDES.entrySet()) {
            class_2338 at = pos.method_10093(side.getKey());
            class_2680 neighbor = world.method_8320(at);
            // Here sturdy means the neighbour's whole collision shape is a full cube, whereas
            // Minecraft's fence only asks whether the face turned towards it is a full solid
            // square.
            boolean sturdy = class_2248.method_9614(neighbor.method_26220(world, at));
            state = state.method_11657(side.getValue(), connects(neighbor, sturdy, side.getKey()));
        }
        return state;
    }

    @Override public class_2680 method_9605(class_1750 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        return connected(method_9564(), world, pos)
                .method_11657(WATERLOGGED, world.method_8316(pos).method_15772() == class_3612.field_15910);
    }

    /**
     * Unlike Minecraft's fence, a waterlogged block schedules no water tick here when a neighbour
     * changes, so its water does not flow on.
     */
    @Override public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
            class_2338 pos, class_2338 neighborPos) {
        if (!direction.method_10166().method_10179()) return state;
        boolean sturdy = class_2248.method_9614(neighborState.method_26220(world, neighborPos));
        return state.method_11657(SIDES.get(direction), connects(neighborState, sturdy, direction));
    }

    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_265 shape = POST;
        for (Map.Entry<class_2350, class_2746> side : SIDES.entrySet()) {
            if (state.method_11654(side.getValue())) shape = class_259.method_1084(shape, ARMS.get(side.getKey()));
        }
        return shape;
    }

    @Override public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        class_2680 rotated = state;
        for (Map.Entry<class_2350, class_2746> side : SIDES.entrySet()) {
            rotated = rotated.method_11657(SIDES.get(rotation.method_10503(side.getKey())), state.method_11654(side.getValue()));
        }
        return rotated;
    }

    @Override public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        class_2680 mirrored = state;
        for (Map.Entry<class_2350, class_2746> side : SIDES.entrySet()) {
            class_2350 to = mirror.method_10345(side.getKey()).method_10503(side.getKey());
            mirrored = mirrored.method_11657(SIDES.get(to), state.method_11654(side.getValue()));
        }
        return mirrored;
    }
}
