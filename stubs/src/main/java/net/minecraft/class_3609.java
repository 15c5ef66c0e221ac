// Stand-in for Minecraft's FlowableFluid (intermediary class_3609): a fluid with a still and a flowing form, levels
// 1 to 8 and a falling flag, that spreads down and then sideways on scheduled fluid ticks.
package net.minecraft;

public abstract class class_3609 extends class_3611 {
    public static final class_2746 field_15902 = class_2746.method_11825("falling");
    public static final class_2758 field_15900 = class_2758.method_11867("level", 1, 8);

    /** getFlowing. */
    public abstract class_3611 method_15750();

    /** getStill. */
    public abstract class_3611 method_15751();

    /** How much the level drops per block of sideways flow. */
    protected abstract int levelDecreasePerBlock(class_4538 world);

    @Override protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
        builder.method_11667(field_15902);
    }

    /** getStill(falling). */
    public class_3610 method_15729(boolean falling) {
        return method_15751().method_15785().method_11657(field_15902, falling);
    }

    /** getFlowing(level, falling). */
    public class_3610 method_15728(int level, boolean falling) {
        return method_15750().method_15785().method_11657(field_15900, level).method_11657(field_15902, falling);
    }

    /** The fluid block's LEVEL for a fluid state: 0 for a source, 8 - level for flowing, plus 8 when falling. */
    protected static int method_15741(class_3610 state) {
        if (state.method_15771()) return 0;
        return 8 - Math.min(state.method_15761(), 8) + (state.method_11654(field_15902) ? 8 : 0);
    }

    /**
     * A scheduled fluid tick, as the game runs it without its search for the nearest drop: a flowing fluid first takes
     * the level its neighbours give it (from above it falls at level 8; from the sides the highest neighbour's level less
     * the drop per block; nothing left dries it up). Then it flows down where it can, otherwise to the sides one step
     * lower (7 from a falling fluid). Two sources never make a third here.
     */
    @Override public void onScheduledTick(class_1937 world, class_2338 pos, class_3610 state) {
        if (!state.method_15771()) {
            class_3610 updated = updatedState(world, pos);
            if (updated.method_15769()) {
                world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                return;
            }
            if (updated != state) {
                world.method_8652(pos, updated.method_15759(), 3);
                state = updated;
            }
        }
        class_2338 below = pos.method_10074();
        if (flowInto(world, below, method_15728(8, true))) return;
        // Over its own fluid only a source still spreads sideways.
        if (!state.method_15771() && method_15780(world.method_8316(below).method_15772())) return;
        int next = state.method_11654(field_15902) ? 7 : state.method_15761() - levelDecreasePerBlock(world);
        if (next <= 0) return;
        for (class_2350 side : class_2350.values()) {
            if (side.method_10166().method_10179()) flowInto(world, pos.method_10093(side), method_15728(next, false));
        }
    }

    private class_3610 updatedState(class_1937 world, class_2338 pos) {
        class_3610 above = world.method_8316(pos.method_10084());
        if (method_15780(above.method_15772())) return method_15728(8, true);
        int level = 0;
        for (class_2350 side : class_2350.values()) {
            if (!side.method_10166().method_10179()) continue;
            class_3610 neighbour = world.method_8316(pos.method_10093(side));
            if (method_15780(neighbour.method_15772())) level = Math.max(level, neighbour.method_15761());
        }
        level -= levelDecreasePerBlock(world);
        return level <= 0 ? class_3612.field_15906.method_15785() : method_15728(level, false);
    }

    /**
     * Puts the flowing state at pos when that raises the fluid there: into air or a block without collision and without
     * fluid (washed away with its drops), or into this fluid's own lower flow. Waterloggable blocks are left alone.
     */
    private boolean flowInto(class_1937 world, class_2338 pos, class_3610 flowing) {
        if (!world.method_8477(pos)) return false;
        class_2680 there = world.method_8320(pos);
        class_3610 fluid = there.method_26227();
        if (method_15780(fluid.method_15772())) {
            if (fluid.method_15771() || fluid.method_11654(field_15902) && !flowing.method_11654(field_15902)
                    || fluid.method_15761() >= flowing.method_15761() && fluid.method_11654(field_15902) == flowing.method_11654(field_15902)) {
                return false;
            }
        } else if (!fluid.method_15769() || there.method_26204() instanceof class_3737
                || !there.method_26215() && there.method_26204().settings.collidable) {
            return false;
        } else if (!there.method_26215()) {
            class_2248.method_9497(there, world, pos);
        }
        world.method_8652(pos, flowing.method_15759(), 3);
        return true;
    }
}
