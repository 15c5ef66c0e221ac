// Stand-in for Minecraft's PressurePlateBlock (intermediary class_2440): powered while an entity its rule counts
// stands on it, checked again every 20 ticks.
package net.minecraft;

public class class_2440 extends class_2248 {
    public static final class_2746 POWERED = class_2741.field_12484;
    private static final class_265 SHAPE = class_2248.method_9541(1, 0, 1, 15, 1, 15);
    private final class_2441 type;
    private final class_8177 blockSetType;

    public class_2440(class_2441 type, class_4970.class_2251 settings, class_8177 blockSetType) {
        super(settings);
        this.type = type;
        this.blockSetType = blockSetType;
        method_9590(method_9564().method_11657(POWERED, false));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(POWERED);
    }

    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return SHAPE; }

    private boolean pressed(class_1937 world, class_2338 pos) {
        class_238 area = new class_238(pos.method_10263() + 0.125, pos.method_10264(), pos.method_10260() + 0.125,
                pos.method_10263() + 0.875, pos.method_10264() + 0.25, pos.method_10260() + 0.875);
        Class<? extends class_1297> counted = type == class_2441.field_11362 ? class_1309.class : class_1297.class;
        // Counts spectators and entities that avoid traps as well, whereas Minecraft's plate
        // leaves both out.
        return !world.method_8390(counted, area, entity -> true).isEmpty();
    }

    private void update(class_1937 world, class_2338 pos, class_2680 state) {
        boolean pressed = pressed(world, pos);
        if (pressed != state.method_11654(POWERED)) {
            world.method_8652(pos, state.method_11657(POWERED, pressed), 3);
            world.method_8396(null, pos, pressed ? blockSetType.comp_1296() : blockSetType.comp_1295(), class_3419.field_15245, 1.0F, 1.0F);
        }
        if (pressed) world.method_39279(pos, this, 20);
    }

    @Override public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        if (!world.method_8608() && !state.method_11654(POWERED)) update(world, pos, state);
    }

    @Override public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (state.method_11654(POWERED)) update(world, pos, state);
    }

    /** Stand-in for PressurePlateBlock.ActivationRule (intermediary class_2441): every entity, or living ones. */
    public enum class_2441 { field_11361, field_11362 }
}
