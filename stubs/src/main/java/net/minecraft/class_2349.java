// Stand-in for Minecraft's FenceGateBlock (intermediary class_2349): faces the placer, and opens and shuts by hand
// with its wood type's sounds.
package net.minecraft;

public class class_2349 extends class_2383 {
    public static final class_2746 OPEN = class_2746.method_11825("open");
    /** OPEN under its intermediary name. */
    public static final class_2746 field_11026 = OPEN;
    private final class_4719 woodType;

    public class_2349(class_4970.class_2251 settings, class_4719 woodType) {
        super(settings);
        this.woodType = woodType;
        method_9590(method_9564().method_11657(field_11177, class_2350.field_11043).method_11657(OPEN, false));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, OPEN);
    }

    @Override public class_2680 method_9605(class_1750 context) {
        return method_9564().method_11657(field_11177, context.method_8042());
    }

    @Override public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return state.method_11654(OPEN) ? class_259.method_1073() : super.method_9549(state, world, pos, context);
    }

    /**
     * When opening, Minecraft's gate first turns to face a player on its far side and varies the
     * sound pitch; this stub only flips OPEN and plays at pitch 1.
     */
    @Override public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        boolean open = !state.method_11654(OPEN);
        world.method_8652(pos, state.method_11657(OPEN, open), 10);
        world.method_8396(player, pos, open ? woodType.comp_1304() : woodType.comp_1303(), class_3419.field_15245, 1.0F, 1.0F);
        return class_1269.field_5812;
    }

    @Override public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(field_11177, rotation.method_10503(state.method_11654(field_11177)));
    }

    @Override public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(field_11177)));
    }
}
