/*
 * Menu for the crusher: two crusher slots followed by the player's 27 inventory and 9 hotbar
 * slots, plus three synced values read through the getters. On the server it wraps the block
 * entity itself and its data. On the client it is built from the sent position with a local
 * two-slot inventory and a three-value array, which slot and property syncing fill. Button 0
 * starts a batch, and quick moves shift stacks between the crusher and the player.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3913;
import net.minecraft.class_3914;
import net.minecraft.class_3919;

public final class CrusherMenu extends class_1703 {
    private static final int CRUSHER_SLOTS = 2;

    private final class_1263 container;
    private final class_3913 data;
    private final class_3914 access;

    public CrusherMenu(int containerId, class_1661 playerInventory, class_2338 pos) {
        this(containerId, playerInventory, new class_1277(CRUSHER_SLOTS), new class_3919(3), class_3914.method_17392(playerInventory.field_7546.method_37908(), pos));
    }

    public CrusherMenu(int containerId, class_1661 playerInventory, class_1263 container, class_3913 data) {
        // This constructor needs the container to be a CrusherBlockEntity; anything else fails the
        // cast.
        this(containerId, playerInventory, container, data, class_3914.method_17392(((CrusherBlockEntity) container).method_10997(), ((CrusherBlockEntity) container).method_11016()));
    }

    private CrusherMenu(int containerId, class_1661 playerInventory, class_1263 container, class_3913 data, class_3914 access) {
        super(IndustrialSteelMod.CRUSHER_MENU, containerId);
        // Both checks throw if the container or the data has fewer entries than the menu reads.
        method_17359(container, CRUSHER_SLOTS);
        method_17361(data, 3);
        this.container = container;
        this.data = data;
        this.access = access;

        method_7621(new class_1735(container, CrusherBlockEntity.INPUT_SLOT, 44, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return IndustrialSteelMod.isCrusherInput(stack.method_7909());
            }
        });
        // Players can take from the output slot but never place into it.
        method_7621(new class_1735(container, CrusherBlockEntity.OUTPUT_SLOT, 116, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }
        });

        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Main inventory indexes 9 to 35 form three rows 18 pixels apart, with the hotbar
                // 0 to 8 below them. In the menu they become slots 2 to 28 and 29 to 37.
                method_7621(new class_1735(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            method_7621(new class_1735(playerInventory, column, 8 + column * 18, 142));
        }

        method_17360(data);
        container.method_5435(playerInventory.field_7546);
    }

    public int getProgress() {
        return data.method_17390(0);
    }

    public int getMaxProgress() {
        return data.method_17390(1);
    }

    public boolean isRunning() {
        return data.method_17390(2) > 0;
    }

    public int getRemainingItems() {
        return data.method_17390(2);
    }

    /**
     * Repeats startCrushing's checks against the menu's own container and data, so it also works
     * on the client's copies.
     */
    public boolean canStart() {
        if (isRunning()) {
            return false;
        }
        class_1799 input = container.method_5438(CrusherBlockEntity.INPUT_SLOT);
        class_1792 result = IndustrialSteelMod.crushingResult(input);
        if (result == null || input.method_7960()) {
            return false;
        }
        class_1799 output = container.method_5438(CrusherBlockEntity.OUTPUT_SLOT);
        return output.method_7960()
                ? input.method_7947() <= new class_1799(result).method_7914()
                : output.method_7909() == result && output.method_7947() + input.method_7947() <= output.method_7914();
    }

    @Override
    public boolean method_7604(class_1657 player, int id) {
        // On the client the container is not the block entity, so the click does nothing there and
        // only the server starts the batch.
        if (id == 0 && container instanceof CrusherBlockEntity crusher) {
            return crusher.startCrushing();
        }
        return false;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }

        class_1799 stack = slot.method_7677();
        class_1799 original = stack.method_7972();
        // Crusher slots move into the player's slots, filled from the end so the hotbar comes
        // first. Player stacks go only into the input slot, and only if it accepts them.
        if (index < CRUSHER_SLOTS) {
            if (!method_7616(stack, CRUSHER_SLOTS, field_7761.size(), true)) {
                return class_1799.field_8037;
            }
        } else if (!field_7761.get(CrusherBlockEntity.INPUT_SLOT).method_7680(stack) || !method_7616(stack, CrusherBlockEntity.INPUT_SLOT, CrusherBlockEntity.INPUT_SLOT + 1, false)) {
            return class_1799.field_8037;
        }

        if (stack.method_7960()) {
            slot.method_7673(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        // An unchanged count means nothing moved, and returning empty ends the repeated transfer.
        if (stack.method_7947() == original.method_7947()) {
            return class_1799.field_8037;
        }
        slot.method_7667(player, stack);
        return original;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Usable only while the block at the position is still the crusher and the player is in
        // range.
        return method_17695(access, player, IndustrialSteelMod.CRUSHER);
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        container.method_5432(player);
    }
}
