package dev.jaldanex.content;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1767;
import net.minecraft.class_2248;
import net.minecraft.class_7706;

/**
 * Adds the mod's items to vanilla creative tabs. The public colors' dyes go into one tab and their blocks and bundles
 * into another, grouped by color; the secret color gets its dye, blocks, bundle and the mangrove sapling in a third.
 */
public final class ModCreativeTabs {
    public static void initialize() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(tab -> {
            // Dyes of the public colors only; the secret Aconite stays out.
            for (class_1767 c : ModDyeColors.PUBLIC)
                tab.method_45421(ModItems.dye(c));
        });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41059).register(tab -> {
            // Grouped by color, in family order.
            for (class_1767 c : ModDyeColors.PUBLIC) {
                for (class_2248 block : ModBlocks.family(c).blocksWithItems())
                    tab.method_45421(block.method_8389());
                tab.method_45421(ModItems.bundle(c));
            }
        });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41063).register(tab -> {
            class_1767 c = ModDyeColors.ACONITE;
            tab.method_45421(ModItems.dye(c));
            for (class_2248 block : ModBlocks.family(c).blocksWithItems())
                tab.method_45421(block.method_8389());
            tab.method_45421(ModItems.bundle(c));
            tab.method_45421(ModBlocks.MANGROVE_SAPLING.method_8389());
        });
    }

    private ModCreativeTabs() {
    }
}
