// Stand-in for Minecraft's LeveledCauldronBlock (intermediary class_5556): a cauldron holding 1 to 3 levels.
package net.minecraft;

public class class_5556 extends class_2248 {
    public static final class_2758 field_27206 = class_2758.method_11867("level", 1, 3);

    private final java.util.function.Predicate<class_1959.class_1963> precipitationPredicate;
    private final java.util.Map<class_1792, class_5620> behaviorMap;

    /** A water cauldron filled by rain, with no item behaviours of its own. */
    public class_5556(class_4970.class_2251 settings) {
        this(settings, precipitation -> precipitation == class_1959.class_1963.field_9384, class_5620.method_32206());
    }

    public class_5556(class_4970.class_2251 settings, java.util.function.Predicate<class_1959.class_1963> precipitationPredicate,
            java.util.Map<class_1792, class_5620> behaviorMap) {
        super(settings);
        this.precipitationPredicate = precipitationPredicate;
        this.behaviorMap = behaviorMap;
        method_9590(method_9564().method_11657(field_27206, 1));
    }

    /** onUse: the behaviour for the held item (missing items pass). */
    @Override public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_1799 stack = player.method_5998(hand);
        return behaviorMap.get(stack.method_7909()).method_32209(state, world, pos, player, hand, stack);
    }

    /** isFull: at level 3. */
    public boolean method_32766(class_2680 state) { return state.method_11654(field_27206) == 3; }

    /** decrementFluidLevel: one level less; the last level leaves an empty cauldron. */
    public static void method_31650(class_2680 state, class_1937 world, class_2338 pos) {
        int level = state.method_11654(field_27206) - 1;
        class_2680 next = level == 0 ? class_2246.field_10593.method_9564() : state.method_11657(field_27206, level);
        world.method_8501(pos, next);
        world.method_33596(null, class_5712.field_28733, pos);
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_27206); }
}
