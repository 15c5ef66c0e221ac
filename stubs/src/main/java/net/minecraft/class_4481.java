// Stand-in for Minecraft's BeehiveBlock (intermediary class_4481): a nest or hive with a honey level 0 to 5; at 5,
// shears take 3 honeycombs (and wear) and a glass bottle takes a honey bottle, emptying it.
package net.minecraft;

/**
 * Unlike Minecraft, taking honey or combs in this stub plays no sound, emits no game event and
 * angers no bees, even with no campfire below.
 */
public class class_4481 extends class_2248 {
    public static final class_2758 field_20420 = class_2758.method_11867("honey_level", 0, 5);

    public class_4481(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_20420, 0).method_11657(class_2741.field_12481, class_2350.field_11043));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_20420, class_2741.field_12481); }

    @Override public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_1799 stack = player.method_5998(hand);
        if (state.method_11654(field_20420) < 5) return super.method_9534(state, world, pos, player, hand, hit);
        class_1792 used = stack.method_7909();
        if (stack.method_31574(class_1802.field_8868)) {
            class_2248.method_9577(world, pos, new class_1799(class_1802.field_20414, 3));
            stack.method_7956(1, player, p -> p.method_20236(hand));
        } else if (stack.method_31574(class_1802.field_8469)) {
            stack.method_7934(1);
            class_1799 honey = new class_1799(class_1802.field_20417);
            if (stack.method_7960()) player.method_6122(hand, honey);
            else if (!player.method_31548().method_7394(honey)) player.method_7328(honey, false);
        } else {
            return super.method_9534(state, world, pos, player, hand, hit);
        }
        if (!world.method_8608()) player.method_7342(class_3468.field_15372.method_14956(used), 1);
        world.method_8652(pos, state.method_11657(field_20420, 0), 3);
        return world.method_8608() ? class_1269.field_5812 : class_1269.field_21466;
    }
}
