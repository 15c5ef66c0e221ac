// Stand-in for Minecraft's SweetBerryBushBlock (intermediary class_3830): ages 0 to 3; picking a bush of age 2 or 3
// drops its berries and sets it back to age 1; bone meal adds an age.
package net.minecraft;

/**
 * Overrides neither the random tick nor the entity collision of vanilla's sweet berry bush.
 */
public class class_3830 extends class_2248 implements class_2256 {
    public static final class_2758 field_17000 = class_2758.method_11867("age", 0, 3);

    public class_3830(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_17000, 0));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_17000); }

    @Override public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        int age = state.method_11654(field_17000);
        boolean mature = age == 3;
        if (!mature && player.method_5998(hand).method_31574(class_1802.field_8324)) return class_1269.field_5811;
        if (age <= 1) return super.method_9534(state, world, pos, player, hand, hit);
        int berries = 1 + world.field_9229.method_43048(2);
        class_2248.method_9577(world, pos, new class_1799(class_1802.field_16998, berries + (mature ? 1 : 0)));
        // Vanilla also plays the picking sound and emits a game event here; this does neither.
        world.method_8652(pos, state.method_11657(field_17000, 1), 2);
        return world.method_8608() ? class_1269.field_5812 : class_1269.field_21466;
    }

    @Override public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state, boolean isClient) { return state.method_11654(field_17000) < 3; }

    @Override public boolean method_9650(class_1937 world, class_5819 random, class_2338 pos, class_2680 state) { return true; }

    @Override public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
        world.method_8652(pos, state.method_11657(field_17000, Math.min(3, state.method_11654(field_17000) + 1)), 2);
    }
}
