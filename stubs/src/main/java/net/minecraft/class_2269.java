// Stand-in for Minecraft's ButtonBlock (intermediary class_2269): pressed by hand, powered for its press time, with
// its block set's click sounds.
package net.minecraft;

/**
 * Unlike Minecraft's button, press and release here only set POWERED, schedule the tick and play
 * sounds, without updating neighbours; release also ignores wooden, so arrows never hold it down.
 */
public class class_2269 extends class_2383 {
    public static final class_2746 POWERED = class_2741.field_12484;
    private final class_8177 blockSetType;
    private final int pressTicks;
    private final boolean wooden;

    public class_2269(class_4970.class_2251 settings, class_8177 blockSetType, int pressTicks, boolean wooden) {
        super(settings);
        this.blockSetType = blockSetType;
        this.pressTicks = pressTicks;
        this.wooden = wooden;
        method_9590(method_9564().method_11657(field_11177, class_2350.field_11043).method_11657(POWERED, false));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, POWERED);
    }

    @Override public class_2680 method_9605(class_1750 context) {
        return method_9564().method_11657(field_11177, context.method_8042().method_10153());
    }

    @Override public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (state.method_11654(POWERED)) return class_1269.field_21466;
        world.method_8652(pos, state.method_11657(POWERED, true), 3);
        world.method_39279(pos, this, pressTicks);
        world.method_8396(player, pos, blockSetType.comp_1298(), class_3419.field_15245, 1.0F, 1.0F);
        return class_1269.field_5812;
    }

    /** The press time is over: the button springs back. */
    @Override public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (!state.method_11654(POWERED)) return;
        world.method_8652(pos, state.method_11657(POWERED, false), 3);
        world.method_8396(null, pos, blockSetType.comp_1297(), class_3419.field_15245, 1.0F, 1.0F);
    }
}
