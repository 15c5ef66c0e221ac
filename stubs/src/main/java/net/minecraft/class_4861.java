// Stand-in for Minecraft's ForgingScreenHandler (intermediary class_4861): the inputs of an anvil or smithing table,
// handed back to the player on close through the menu's context (the stand-in lays out the input slots only).
package net.minecraft;

public abstract class class_4861 extends class_1703 {
    protected final class_1263 field_22480;
    protected final class_3914 field_22481;

    protected class_4861(class_3917<?> type, int syncId, class_1661 playerInventory, class_3914 context, int inputs) {
        super(type, syncId);
        this.field_22481 = context;
        this.field_22480 = new class_1277(inputs);
        for (int i = 0; i < inputs; i++) method_7621(new class_1735(field_22480, i, 27 + i * 49, 47));
    }

    /** canUse(state): whether the block at the context still serves this menu. */
    protected abstract boolean method_24927(class_2680 state);

    /** onTakeOutput. */
    protected abstract void method_24923(class_1657 player, class_1799 stack);

    @Override public boolean method_7597(class_1657 player) {
        return field_22481.method_17396((world, pos) -> method_24927(world.method_8320(pos))
                && player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) <= 64.0, true);
    }

    @Override public class_1799 method_7601(class_1657 player, int slot) { return class_1799.field_8037; }

    @Override public void method_7595(class_1657 player) {
        super.method_7595(player);
        field_22481.method_17393((world, pos) -> method_7607(player, field_22480));
    }
}
