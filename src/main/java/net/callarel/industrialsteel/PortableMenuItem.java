/*
 * Item that opens one kind of menu away from its block, with the kind fixed by the Mode passed at
 * construction. On use it checks the player and builds the menu through PortableMenus.create with
 * the item's mode. The menu is built only when level.method_8608() is false. Its tooltip adds the
 * mode's own line.
 */
package net.callarel.industrialsteel;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3468;
import net.minecraft.class_747;

public final class PortableMenuItem extends class_1792 {

    /**
     * Each constant pairs the translation key used as the menu title with the key shown as the
     * tooltip. PortableMenus.create needs a case for every constant.
     */
    public enum Mode {
        CRAFTING("container.crafting", "item.ideas.portable_crafting_kit.tooltip"),
        STONECUTTER("container.stonecutter", "item.ideas.portable_stonecutter.tooltip"),
        LOOM("container.loom", "item.ideas.portable_loom.tooltip"),
        CARTOGRAPHY("container.cartography_table", "item.ideas.portable_cartography_kit.tooltip"),
        GRINDSTONE("container.grindstone_title", "item.ideas.portable_grindstone.tooltip"),
        SMITHING("container.upgrade", "item.ideas.portable_smithing_kit.tooltip"),
        ANVIL("container.repair", "item.ideas.portable_anvil.tooltip"),
        ENDER_CHEST("container.enderchest", "item.ideas.ender_satchel.tooltip");

        private final String title;
        private final String tooltip;

        Mode(String title, String tooltip) {
            this.title = title;
            this.tooltip = tooltip;
        }
    }

    private final Mode mode;

    public PortableMenuItem(Mode mode, class_1792.class_1793 properties) {
        super(properties);
        this.mode = mode;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        // A player for whom method_5805 is false, or method_7325 is true, gets field_5811, and
        // nothing opens.
        if (!player.method_5805() || player.method_7325()) {
            return new class_1271<>(class_1269.field_5811, player.method_5998(hand));
        }
        // When method_8608 is true, field_5812 is returned without building anything. The provider
        // below is only created when it is false.
        if (level.method_8608()) {
            return new class_1271<>(class_1269.field_5812, player.method_5998(hand));
        }
        class_747 provider = new class_747(
                (syncId, inventory, menuPlayer) -> PortableMenus.create(mode, syncId, inventory, menuPlayer),
                class_2561.method_43471(mode.title));
        // An empty result from method_17355 means no menu opened. In that case no method_7259
        // entry is recorded and field_5811 is returned.
        if (player.method_17355(provider).isEmpty()) {
            return new class_1271<>(class_1269.field_5811, player.method_5998(hand));
        }
        player.method_7259(class_3468.field_15372.method_14956(this));
        return new class_1271<>(class_1269.field_5812, player.method_5998(hand));
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 level, List<class_2561> text, class_1836 flag) {
        text.add(class_2561.method_43471(mode.tooltip).method_27692(class_124.field_1080));
    }
}
