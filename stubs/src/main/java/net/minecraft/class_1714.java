// Stand-in for Minecraft's CraftingScreenHandler (intermediary class_1714): a 3x3 crafting grid that goes back to the
// player on close (the stand-in lays out the grid's slots only and crafts nothing).
package net.minecraft;

public class class_1714 extends class_1703 {
    private final class_1715 input = new class_1715(this, 3, 3);
    private final class_3914 context;

    public class_1714(int syncId, class_1661 playerInventory, class_3914 context) {
        super(null, syncId);
        this.context = context;
        for (int i = 0; i < 9; i++) method_7621(new class_1735(input, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
    }

    @Override public boolean method_7597(class_1657 player) { return method_17695(context, player, class_2246.field_9980); }

    @Override public class_1799 method_7601(class_1657 player, int slot) { return class_1799.field_8037; }

    @Override public void method_7595(class_1657 player) {
        super.method_7595(player);
        context.method_17393((world, pos) -> method_7607(player, input));
    }
}
