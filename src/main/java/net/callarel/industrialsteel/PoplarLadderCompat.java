/*
 * Registers a ladder block and its block item under the moreladders namespace when the mod
 * initializes, then appends the block to that namespace's main creative tab. The block is
 * registered first because the item wraps it. POPLAR_LADDER stays null until onInitialize has run.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2399;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3619;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Registers the poplar ladder block and its item under the moreladders
 * namespace and adds the item to that mod's creative tab.
 */
public final class PoplarLadderCompat implements ModInitializer {
    private static final class_2960 ID =
            new class_2960("moreladders", "poplar_ladder");
    private static final class_5321<class_1761> MORE_LADDERS_TAB =
            class_5321.method_29179(class_7924.field_44688,
                    new class_2960("moreladders", "main"));
    public static class_2248 POPLAR_LADDER;

    @Override
    public void onInitialize() {
        class_5321<class_2248> blockKey = class_5321.method_29179(
                class_7924.field_41254, ID);
        // Block settings: strength 0.4, a sound group, non-opaque rendering and a piston behavior,
        // applied to a vanilla ladder block.
        class_4970.class_2251 properties = class_4970.class_2251.method_9637()
                .method_51370().method_9632(0.4F)
                .method_9626(class_2498.field_11532).method_22488()
                .method_50012(class_3619.field_15971);
        POPLAR_LADDER = class_2378.method_39197(class_7923.field_41175,
                blockKey, new class_2399(properties));

        class_5321<class_1792> itemKey = class_5321.method_29179(
                class_7924.field_41197, ID);
        class_2378.method_39197(class_7923.field_41178, itemKey,
                new class_1747(POPLAR_LADDER, new class_1792.class_1793()));
        // Entries are appended when the tab with this key builds its contents; passing the block
        // adds its item.
        ItemGroupEvents.modifyEntriesEvent(MORE_LADDERS_TAB)
                .register(entries -> entries.method_45421(POPLAR_LADDER));
    }
}
