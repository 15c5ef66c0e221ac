// Stand-in for Minecraft's ComposterBlock (intermediary class_3962): levels 0 to 8. A compostable item raises the
// level by its chance (the first always, on an empty composter); level 7 ripens to 8 twenty ticks later; using a
// full composter empties it and drops one bone meal.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3962 extends class_2248 {
    public static final class_2758 field_17565 = class_2758.method_11867("level", 0, 8);
    /** Item -> chance to raise the level, for the vanilla compostables the stand-in has. */
    public static final Map<class_1935, Float> field_17566 = new HashMap<>();

    public class_3962(class_4970.class_2251 settings) { super(settings); }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_17565); }

    public static class_2680 method_26373(class_1297 user, class_2680 state, class_1936 world, class_1799 stack, class_2338 pos) {
        int level = state.method_11654(field_17565);
        float chance = field_17566.getOrDefault(stack.method_7909(), 0.0F);
        if ((level != 0 || chance <= 0.0F) && world.method_8409().method_43058() >= chance) return state;
        class_2680 next = state.method_11657(field_17565, level + 1);
        world.method_8652(pos, next, 3);
        if (level + 1 == 7) world.method_39279(pos, state.method_26204(), 20);
        return next;
    }

    @Override public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        int level = state.method_11654(field_17565);
        class_1799 stack = player.method_5998(hand);
        if (level < 8 && field_17566.containsKey(stack.method_7909())) {
            if (level < 7 && !world.method_8608()) {
                class_2680 next = method_26373(player, state, world, stack, pos);
                world.method_20290(1500, pos, state != next ? 1 : 0);
                player.method_7342(class_3468.field_15372.method_14956(stack.method_7909()), 1);
                if (!player.method_7337()) stack.method_7934(1);
            }
            return class_1269.field_5812;
        }
        if (level == 8) {
            if (!world.method_8608()) {
                world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 1.01, pos.method_10260() + 0.5, new class_1799(class_1802.field_8324)));
            }
            world.method_8652(pos, state.method_11657(field_17565, 0), 3);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    @Override public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (state.method_11654(field_17565) == 7) world.method_8652(pos, state.method_11657(field_17565, 8), 3);
    }
}
