/*
 * Builds the menu for a portable item's mode. Each menu is an anonymous subclass whose method_7597
 * defers to one PortableMenuContext for the owning player. The switch expression has no default,
 * so adding a Mode constant without a case here fails to compile.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1706;
import net.minecraft.class_1707;
import net.minecraft.class_1714;
import net.minecraft.class_1726;
import net.minecraft.class_1799;
import net.minecraft.class_3803;
import net.minecraft.class_3910;
import net.minecraft.class_3914;
import net.minecraft.class_3917;
import net.minecraft.class_3971;
import net.minecraft.class_4862;

final class PortableMenus {

    private PortableMenus() {
    }

    static class_1703 create(
            PortableMenuItem.Mode mode,
            int syncId,
            class_1661 inventory,
            class_1657 owner) {
        // Rejects an inventory whose field_7546 is not the identical owner object, because every
        // validity check below is made against owner.
        if (inventory.field_7546 != owner) {
            throw new IllegalArgumentException("Portable menu inventory belongs to another player");
        }
        // Creates one context per menu. Every case closes over it, including ANVIL and
        // ENDER_CHEST, even though those pass something else to their constructors.
        PortableMenuContext context = new PortableMenuContext(owner);

        return switch (mode) {
            case CRAFTING -> new class_1714(syncId, inventory, context) {
                @Override
                public boolean method_7597(class_1657 player) {
                    return context.stillValid(player);
                }
            };
            case STONECUTTER -> new class_3971(syncId, inventory, context) {
                @Override
                public boolean method_7597(class_1657 player) {
                    return context.stillValid(player);
                }
            };
            case LOOM -> new class_1726(syncId, inventory, context) {
                @Override
                public boolean method_7597(class_1657 player) {
                    return context.stillValid(player);
                }
            };
            case CARTOGRAPHY -> new class_3910(syncId, inventory, context) {
                @Override
                public boolean method_7597(class_1657 player) {
                    return context.stillValid(player);
                }
            };
            case GRINDSTONE -> new class_3803(syncId, inventory, context) {
                @Override
                public boolean method_7597(class_1657 player) {
                    return context.stillValid(player);
                }
            };
            case SMITHING -> new class_4862(syncId, inventory, context) {
                @Override
                public boolean method_7597(class_1657 player) {
                    return context.stillValid(player);
                }
            };
            // The anvil receives class_3914.field_17304 instead of context. Here context is used
            // only by method_7597, and method_24923 makes its own level call from the player's
            // position.
            case ANVIL -> new class_1706(syncId, inventory, class_3914.field_17304) {
                @Override
                public boolean method_7597(class_1657 player) {
                    return context.stillValid(player);
                }

                // The null access skips the default input return, so hand the inputs back here.
                @Override
                public void method_7595(class_1657 player) {
                    super.method_7595(player);
                    method_7607(player, field_22480);
                }

                @Override
                protected void method_24923(class_1657 player, class_1799 result) {
                    // Runs after super has handled the result. It calls method_20290 on the
                    // player's current level at the player's block position with the values given.
                    super.method_24923(player, result);
                    player.method_37908().method_20290(1030, player.method_24515(), 0);
                }
            };
            // Backed by owner.method_7274() with class_3917.field_17326 and 3. Whether the menu
            // stays open is still decided by context.
            case ENDER_CHEST -> new class_1707(class_3917.field_17326, syncId, inventory, owner.method_7274(), 3) {
                @Override
                public boolean method_7597(class_1657 player) {
                    return context.stillValid(player);
                }
            };
        };
    }
}
