/*
 * Creates wooden blocks and their items at mod start-up, each under a namespace with a
 * type-prefixed path. The set is decorative wood for eleven wood types, a spruce barrel, oak
 * bookshelves, and, for twelve more types, a barrel, a chest pair, a bookshelf, a chiseled
 * bookshelf, a ladder and, except for baobab, chiseled wood. Every item is appended to ITEMS, and
 * a single item-group listener adds them in that order. Barrels, chiseled bookshelves and chests
 * are also handed to NativeBlockEntitySupport.
 */
package net.callarel.industrialsteel;

import de.pnku.mcbv.block.MoreChiseledBookShelfBlock;
import de.pnku.more_barrel_variants.block.MoreBarrelBlock;

import dev.quavoza.lolmbv.block.MoreBookshelfBlock;
import dev.quavoza.mcv.block.FabricMoreChestBlock;
import dev.quavoza.mcv.block.FabricMoreTrappedChestBlock;
import dev.quavoza.mcv.init.FabricMoreChestVariantsBlocks;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2399;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ImportedWoodFeatures implements ModInitializer {
    /**
     * Filled only during onInitialize, in creation order. When the listener reads it, it holds 108
     * items: 22 decorative woods, 3 extras, 11 chiseled woods and 6 items for each of the 12 later
     * types.
     */
    private static final List<class_1792> ITEMS = new ArrayList<>();

    @Override
    public void onInitialize() {
        // Both loops walk the same eleven types, so dark_oak, for example, yields
        // ideas:dark_oak_chiseled_wood here and ideas:dark_oak_carved_wood in the second loop.
        for (String type : List.of("oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry",
                "bamboo", "crimson", "warped")) {
            registerDecorativeWood(type + "_chiseled_wood");
        }
        for (String type : List.of("oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry",
                "bamboo", "crimson", "warped")) {
            registerDecorativeWood(type + "_carved_wood");
        }
        registerBarrel("spruce");
        registerBookshelf("oak");
        registerChiseledBookshelf("oak");
        for (String type : List.of("aurora", "baobab", "amberwood", "copperwood", "glassbark", "stormwood",
                "frostpine", "resonant_willow", "moonbirch", "roselume", "sunwood", "skyveil")) {
            // Baobab alone skips the chiseled wood block but still gets the five other features,
            // so this loop makes 11 chiseled woods and 12 of everything else.
            if (!type.equals("baobab")) {
                registerDecorativeWood(type + "_chiseled_wood");
            }
            registerBarrel(type);
            registerChestPair(type);
            registerBookshelf(type);
            registerChiseledBookshelf(type);
            registerLadder(type);
        }
        // Added after the loops. The closure reads ITEMS when the event fires and passes each item
        // to entries.method_45421 in list order.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197)
                .register(entries -> ITEMS.forEach(entries::method_45421));
        // ITEMS is private, so anything these add is not placed by the listener above.
        ExpansionFeatures.initialize();
        ExpansionFinalFeatures.initialize();
    }

    private static void registerDecorativeWood(String name) {
        class_2960 id = new class_2960("ideas", name);
        class_5321.method_29179(class_7924.field_41254, id);
        class_2248 block = new class_2248(class_4970.class_2251.method_9630(class_2246.field_10161));
        class_2378.method_10230(class_7923.field_41175, id, block);
        class_5321.method_29179(class_7924.field_41197, id);
        class_1792 item = new class_1747(block, new class_1792.class_1793());
        class_2378.method_10230(class_7923.field_41178, id, item);
        ITEMS.add(item);
    }

    /**
     * Ids look like more_barrel_variants:aurora_barrel. After storing the block, it looks up the
     * entry keyed "barrel" in class_7923.field_41181 and links the block to that entry's value
     * only if the entry is present. An empty lookup still leaves the block and its item in place,
     * just unlinked.
     */
    private static void registerBarrel(String type) {
        class_2960 id = new class_2960("more_barrel_variants", type + "_barrel");
        MoreBarrelBlock block = new MoreBarrelBlock(class_3620.field_15996, type);
        class_2378.method_10230(class_7923.field_41175, id, block);
        class_7923.field_41181.method_40264(class_5321.method_29179(class_7924.field_41255, new class_2960("barrel")))
                .ifPresent(holder -> NativeBlockEntitySupport.add(holder.comp_349(), block));
        registerBlockItem(id, block);
    }

    private static void registerBookshelf(String type) {
        class_2960 id = new class_2960("lolmbv", type + "_bookshelf");
        MoreBookshelfBlock block = new MoreBookshelfBlock(class_3620.field_15996, type);
        class_2378.method_10230(class_7923.field_41175, id, block);
        registerBlockItem(id, block);
    }

    /**
     * Uses the same lookup-and-link as registerBarrel, keyed "chiseled_bookshelf". Bookshelves
     * made by registerBookshelf get no such link.
     */
    private static void registerChiseledBookshelf(String type) {
        class_2960 id = new class_2960("lolmcbv", type + "_chiseled_bookshelf");
        MoreChiseledBookShelfBlock block = new MoreChiseledBookShelfBlock(class_3620.field_15996, type);
        class_2378.method_10230(class_7923.field_41175, id, block);
        class_7923.field_41181
                .method_40264(class_5321.method_29179(class_7924.field_41255, new class_2960("chiseled_bookshelf")))
                .ifPresent(holder -> NativeBlockEntitySupport.add(holder.comp_349(), block));
        registerBlockItem(id, block);
    }

    /**
     * Both blocks share the type string and differ only by path suffix. Unlike the barrel, each is
     * linked without a lookup to the matching entity type held in FabricMoreChestVariantsBlocks,
     * and the chest's item comes before the trapped chest's in ITEMS.
     */
    private static void registerChestPair(String type) {
        FabricMoreChestBlock chest = new FabricMoreChestBlock(class_3620.field_15996, type);
        FabricMoreTrappedChestBlock trappedChest = new FabricMoreTrappedChestBlock(class_3620.field_15996, type);
        class_2960 chestId = new class_2960("lolmcv", type + "_chest");
        class_2960 trappedId = new class_2960("lolmcv", type + "_trapped_chest");
        class_2378.method_10230(class_7923.field_41175, chestId, chest);
        class_2378.method_10230(class_7923.field_41175, trappedId, trappedChest);
        NativeBlockEntitySupport.add(FabricMoreChestVariantsBlocks.MORE_CHEST_BLOCK_ENTITY, chest);
        NativeBlockEntitySupport.add(FabricMoreChestVariantsBlocks.MORE_TRAPPED_CHEST_BLOCK_ENTITY, trappedChest);
        registerBlockItem(chestId, chest);
        registerBlockItem(trappedId, trappedChest);
    }

    /**
     * Gives the item the block's own id, so the two always match. registerDecorativeWood repeats
     * these steps inline.
     */
    private static void registerBlockItem(class_2960 id, class_2248 block) {
        class_5321.method_29179(class_7924.field_41197, id);
        class_1792 item = new class_1747(block, new class_1792.class_1793());
        class_2378.method_10230(class_7923.field_41178, id, item);
        ITEMS.add(item);
    }

    /**
     * Ladders are class_2399 instances whose settings copy class_2246.field_9983, for example
     * moreladders:skyveil_ladder.
     */
    private static void registerLadder(String wood) {
        class_2960 id = new class_2960("moreladders", wood + "_ladder");
        class_5321.method_29179(class_7924.field_41254, id);
        class_2248 ladder = new class_2399(class_4970.class_2251.method_9630(class_2246.field_9983));
        class_2378.method_10230(class_7923.field_41175, id, ladder);
        registerBlockItem(id, ladder);
    }
}
