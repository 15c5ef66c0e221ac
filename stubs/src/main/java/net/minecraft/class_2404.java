// Stand-in for Minecraft's FluidBlock (intermediary class_2404): the block of a flowable fluid; its LEVEL 0 is the
// source, 1 to 7 flowing, 8 and up falling. Placing it schedules the fluid's tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2404 extends class_2248 {
    public static final class_2758 field_11278 = class_2758.method_11867("level", 0, 15);

    protected final class_3609 field_11279;
    private final List<class_3610> statesByLevel = new ArrayList<>();

    public class_2404(class_3609 fluid, class_4970.class_2251 settings) {
        super(settings);
        this.field_11279 = fluid;
        statesByLevel.add(fluid.method_15729(false));
        for (int level = 1; level < 8; level++) statesByLevel.add(fluid.method_15728(8 - level, false));
        statesByLevel.add(fluid.method_15728(8, true));
        method_9590(field_10647.method_11664().method_11657(field_11278, 0));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11278);
    }

    @Override public class_3610 method_9545(class_2680 state) {
        int level = state.method_11654(field_11278);
        return statesByLevel.get(Math.min(level, 8));
    }

    /**
     * This always schedules the tick, whereas Minecraft first lets lava that meets water here
     * harden, and then schedules no tick.
     */
    @Override public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        world.method_39281(pos, state.method_26227().method_15772(), field_11279.method_15789(world));
    }

    @Override public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
            class_2338 pos, class_2338 neighborPos) {
        // Minecraft schedules here only when this fluid or the neighbour's fluid is still.
        world.method_39281(pos, state.method_26227().method_15772(), field_11279.method_15789(world));
        return state;
    }
}
