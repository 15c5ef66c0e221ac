// Stand-in for Minecraft's GenericContainerScreenHandler (intermediary class_1707): rows of nine slots over an inventory.
package net.minecraft;

public class class_1707 extends class_1703 {
    private final class_1263 inventory;

    public class_1707(class_3917<?> type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        super(type, syncId);
        method_17359(inventory, rows * 9);
        this.inventory = inventory;
        inventory.method_5435(playerInventory.field_7546);
        // Only the container's slots are added here, while the game's handler also adds the
        // player's inventory and hotbar slots.
        for (int i = 0; i < rows * 9; i++) method_7621(new class_1735(inventory, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
    }

    @Override public boolean method_7597(class_1657 player) { return inventory.method_5443(player); }

    /**
     * Shift-clicking moves nothing here, whereas the game's handler moves the stack between
     * container and player slots.
     */
    @Override public class_1799 method_7601(class_1657 player, int slot) { return class_1799.field_8037; }

    @Override public void method_7595(class_1657 player) {
        super.method_7595(player);
        inventory.method_5432(player);
    }
}
