// Stand-in for Minecraft's TrapdoorBlock (intermediary class_2533): faces the placer, holds water, and opens by hand
// only when its block set allows it.
package net.minecraft;

/**
 * A trapdoor with facing, open, waterlogged, half and powered states, where a hand use flips OPEN
 * and plays the set's open or close sound; unlike the game, placement uses only the placer's
 * facing, keeping the default half and ignoring power, and the sound has a fixed pitch.
 */
public class class_2533 extends class_2383 implements class_3737 {
    public static final class_2746 OPEN = class_2746.method_11825("open");
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /** OPEN, HALF, POWERED under their intermediary names. */
    public static final class_2746 field_11631 = OPEN;
    public static final class_2754<class_2760> field_11625 = class_2754.method_11850("half", class_2760.class);
    public static final class_2746 field_11629 = class_2741.field_12484;
    private final class_8177 blockSetType;

    public class_2533(class_4970.class_2251 settings, class_8177 blockSetType) {
        super(settings);
        this.blockSetType = blockSetType;
        method_9590(method_9564().method_11657(field_11177, class_2350.field_11043).method_11657(OPEN, false)
                .method_11657(WATERLOGGED, false).method_11657(field_11625, class_2760.field_12617).method_11657(field_11629, false));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, OPEN, WATERLOGGED, field_11625, field_11629);
    }

    @Override public class_2680 method_9605(class_1750 context) {
        return method_9564().method_11657(field_11177, context.method_8042().method_10153())
                .method_11657(WATERLOGGED, context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910);
    }

    @Override public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!blockSetType.comp_1289()) return class_1269.field_5811;
        boolean open = !state.method_11654(OPEN);
        world.method_8652(pos, state.method_11657(OPEN, open), 2);
        world.method_8396(player, pos, open ? blockSetType.comp_1294() : blockSetType.comp_1293(), class_3419.field_15245, 1.0F, 1.0F);
        return class_1269.field_5812;
    }

    @Override public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(field_11177, rotation.method_10503(state.method_11654(field_11177)));
    }

    @Override public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(field_11177)));
    }
}
