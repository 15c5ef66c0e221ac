// Stand-in for Minecraft's PistonBlock (intermediary class_2665): a plain piston. Powered from any side but its front,
// it pushes the blocks before it one step at once (no moving-block animation) and puts its head in front; unpowered,
// it takes the head back.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2665 extends class_2248 {
    public static final class_2746 field_12191 = class_2746.method_11825("extended");

    public class_2665(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(class_2741.field_12525, class_2350.field_11043).method_11657(field_12191, false));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12525, field_12191);
    }

    @Override public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        if (!oldState.method_27852(this) && !world.method_8608()) tryMove(world, pos, state);
    }

    @Override public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        if (!world.method_8608()) tryMove(world, pos, state);
    }

    /** tryMove: the piston is marked extended (or retracted) first, so the updates of its own move don't move it again. */
    private void tryMove(class_1937 world, class_2338 pos, class_2680 state) {
        class_2350 facing = state.method_11654(class_2741.field_12525);
        boolean powered = false;
        for (class_2350 side : class_2350.values()) {
            if (side != facing && world.method_49808(pos.method_10093(side), side) > 0) powered = true;
        }
        if (powered == state.method_11654(field_12191)) return;
        world.method_8652(pos, state.method_11657(field_12191, powered), 2);
        if (!method_11481(world, pos, facing, powered)) world.method_8652(pos, state, 2);
    }

    /**
     * move: extending pushes the line of blocks before the piston one step (at most 12; a block that breaks under a
     * piston ends the line and is broken; an immovable one, a block entity or the height limit stops it all) and puts
     * the head in front; retracting removes the head.
     */
    private boolean method_11481(class_1937 world, class_2338 pos, class_2350 direction, boolean extending) {
        class_2338 front = pos.method_10093(direction);
        if (!extending) {
            if (world.method_8320(front).method_27852(class_2246.field_10379)) world.method_8652(front, class_2246.field_10124.method_9564(), 3);
            return true;
        }
        List<class_2680> line = new ArrayList<>();
        class_2338 at = front;
        for (class_2680 state = world.method_8320(at); !state.method_26215(); state = world.method_8320(at)) {
            class_4970.class_2251 settings = state.method_26204().settings;
            if (settings.pistonBehavior == class_3619.field_15971) {
                world.method_22352(at, true);
                break;
            }
            if (settings.pistonBehavior == class_3619.field_15972 || settings.hardness < 0 || world.method_8321(at) != null
                    || line.size() == 12) return false;
            line.add(state);
            at = at.method_10093(direction);
        }
        if (world.method_31606(at)) return false;
        for (int i = line.size() - 1; i >= 0; i--) world.method_8652(front.method_10079(direction, i + 1), line.get(i), 3);
        world.method_8652(front, class_2246.field_10379.method_9564(), 3);
        return true;
    }
}
