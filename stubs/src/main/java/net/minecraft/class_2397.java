// Stand-in for Minecraft's LeavesBlock (intermediary class_2397): leaves that keep their distance (1 to 7) from the
// nearest log up to date a tick after a neighbour changes, and decay on a random tick at distance 7 unless persistent.
package net.minecraft;

public class class_2397 extends class_2248 {
    public static final class_2758 field_11199 = class_2758.method_11867("distance", 1, 7);
    public static final class_2746 field_11200 = class_2746.method_11825("persistent");

    public class_2397(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11199, 7).method_11657(field_11200, false));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11199, field_11200);
    }

    @Override public boolean method_9542(class_2680 state) { return state.method_11654(field_11199) == 7 && !state.method_11654(field_11200); }

    @Override public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (!method_9542(state)) return;
        method_9497(state, world, pos);
        world.method_8650(pos, false);
    }

    @Override public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        world.method_8652(pos, updateDistance(state, world, pos), 3);
    }

    @Override public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
            class_2338 pos, class_2338 neighborPos) {
        int distance = distanceFromLog(neighborState) + 1;
        if (distance != 1 || state.method_11654(field_11199) != distance) world.method_39279(pos, this, 1);
        return state;
    }

    /** One more than the nearest neighbour's distance (a log's is 0, another block's 7), at most 7. */
    private static class_2680 updateDistance(class_2680 state, class_1936 world, class_2338 pos) {
        int distance = 7;
        for (class_2350 direction : class_2350.values()) {
            distance = Math.min(distance, distanceFromLog(world.method_8320(pos.method_10093(direction))) + 1);
            if (distance == 1) break;
        }
        return state.method_11657(field_11199, distance);
    }

    private static int distanceFromLog(class_2680 state) {
        if (state.method_26164(class_3481.field_15475)) return 0;
        return state.method_26204() instanceof class_2397 ? state.method_11654(field_11199) : 7;
    }
}
