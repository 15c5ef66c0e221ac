// Stand-in for Minecraft's DoorBlock (intermediary class_2323): faces the placer and opens by hand only when its
// block set allows it (kept to one block: the upper half is not modelled, though the state names its half and hinge).
package net.minecraft;

public class class_2323 extends class_2383 {
    public static final class_2746 OPEN = class_2746.method_11825("open");
    /** FACING, OPEN, HINGE, HALF under their intermediary names. */
    public static final class_2753 field_10938 = field_11177;
    public static final class_2746 field_10945 = OPEN;
    public static final class_2754<class_2750> field_10941 = class_2754.method_11850("hinge", class_2750.class);
    public static final class_2754<class_2756> field_10946 = class_2754.method_11850("half", class_2756.class);
    private final class_8177 blockSetType;

    public class_2323(class_4970.class_2251 settings, class_8177 blockSetType) {
        super(settings);
        this.blockSetType = blockSetType;
        method_9590(method_9564().method_11657(field_11177, class_2350.field_11043).method_11657(OPEN, false)
                .method_11657(field_10941, class_2750.field_12588).method_11657(field_10946, class_2756.field_12607));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, OPEN, field_10941, field_10946);
    }

    @Override public class_2680 method_9605(class_1750 context) {
        return method_9564().method_11657(field_11177, context.method_8042());
    }

    @Override public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!blockSetType.comp_1289()) return class_1269.field_5811;
        boolean open = !state.method_11654(OPEN);
        world.method_8652(pos, state.method_11657(OPEN, open), 10);
        world.method_8396(player, pos, open ? blockSetType.comp_1292() : blockSetType.comp_1291(), class_3419.field_15245, 1.0F, 1.0F);
        return class_1269.field_5812;
    }

    @Override public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(field_11177, rotation.method_10503(state.method_11654(field_11177)));
    }

    @Override public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(field_11177)));
    }
}
