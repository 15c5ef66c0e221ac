/*
 * Adds stairs and slab blocks for every plain and glazed terracotta family, each with a matching
 * block item, and lists them in a creative inventory tab. onInitialize walks the two family
 * tables. For each family, register builds the block from settings taken from the full block,
 * registers the block and its item under the same "ideas" id, and appends the block to a shared
 * list. That list is read only later, when the item-group event fires, so all registration must
 * finish first; entries appear in registration order.
 */
package net.callarel.industrialsteel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class TerracottaShapes implements ModInitializer {
    /**
     * Pairs the id prefix for the new shapes with the existing full block whose settings, and for
     * stairs its default state, the shapes are built from.
     */
    private record TerracottaFamily(String name, class_2248 fullBlock) {
    }

    /**
     * Seventeen families, the undyed one plus sixteen colours, which gives 34 blocks at two shapes
     * each.
     */
    private static final TerracottaFamily[] TERRACOTTA = {
            new TerracottaFamily("terracotta", class_2246.field_10415),
            new TerracottaFamily("white_terracotta", class_2246.field_10611),
            new TerracottaFamily("orange_terracotta", class_2246.field_10184),
            new TerracottaFamily("magenta_terracotta", class_2246.field_10015),
            new TerracottaFamily("light_blue_terracotta", class_2246.field_10325),
            new TerracottaFamily("yellow_terracotta", class_2246.field_10143),
            new TerracottaFamily("lime_terracotta", class_2246.field_10014),
            new TerracottaFamily("pink_terracotta", class_2246.field_10444),
            new TerracottaFamily("gray_terracotta", class_2246.field_10349),
            new TerracottaFamily("light_gray_terracotta", class_2246.field_10590),
            new TerracottaFamily("cyan_terracotta", class_2246.field_10235),
            new TerracottaFamily("purple_terracotta", class_2246.field_10570),
            new TerracottaFamily("blue_terracotta", class_2246.field_10409),
            new TerracottaFamily("brown_terracotta", class_2246.field_10123),
            new TerracottaFamily("green_terracotta", class_2246.field_10526),
            new TerracottaFamily("red_terracotta", class_2246.field_10328),
            new TerracottaFamily("black_terracotta", class_2246.field_10626)
    };

    /**
     * Sixteen families with no undyed entry, which gives 32 blocks, so 66 blocks in all.
     */
    private static final TerracottaFamily[] GLAZED_TERRACOTTA = {
            new TerracottaFamily("white_glazed_terracotta", class_2246.field_10595),
            new TerracottaFamily("orange_glazed_terracotta", class_2246.field_10280),
            new TerracottaFamily("magenta_glazed_terracotta", class_2246.field_10538),
            new TerracottaFamily("light_blue_glazed_terracotta", class_2246.field_10345),
            new TerracottaFamily("yellow_glazed_terracotta", class_2246.field_10096),
            new TerracottaFamily("lime_glazed_terracotta", class_2246.field_10046),
            new TerracottaFamily("pink_glazed_terracotta", class_2246.field_10567),
            new TerracottaFamily("gray_glazed_terracotta", class_2246.field_10220),
            new TerracottaFamily("light_gray_glazed_terracotta", class_2246.field_10052),
            new TerracottaFamily("cyan_glazed_terracotta", class_2246.field_10078),
            new TerracottaFamily("purple_glazed_terracotta", class_2246.field_10426),
            new TerracottaFamily("blue_glazed_terracotta", class_2246.field_10550),
            new TerracottaFamily("brown_glazed_terracotta", class_2246.field_10004),
            new TerracottaFamily("green_glazed_terracotta", class_2246.field_10475),
            new TerracottaFamily("red_glazed_terracotta", class_2246.field_10383),
            new TerracottaFamily("black_glazed_terracotta", class_2246.field_10501)
    };

    /**
     * Filled by register and read by the item-group listener. 66 is the expected count ((17 + 16)
     * families times two shapes) and serves only as the starting capacity.
     */
    private static final List<class_2248> ALL_TERRACOTTA_SHAPES = new ArrayList<>(66);

    @Override
    public void onInitialize() {
        registerFamilies(TERRACOTTA);
        registerFamilies(GLAZED_TERRACOTTA);

        // The list is iterated when the tab's entries are built, not at this point. Blocks are
        // added in registration order: terracotta before glazed, and stairs before slab within
        // each family.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(entries ->
                ALL_TERRACOTTA_SHAPES.forEach(entries::method_45421)
        );

        // The counts here are fixed text. If families are added or removed, this message and the
        // list capacity must be edited by hand.
        IndustrialSteelMod.LOGGER.info("Registered 34 terracotta and 32 glazed terracotta stair/slab blocks");
    }

    private static void registerFamilies(TerracottaFamily[] families) {
        for (TerracottaFamily family : families) {
            // Stairs need the full block's default state as well as the settings, so a lambda is
            // used here. For "white_terracotta" this registers ideas:white_terracotta_stairs.
            register(
                    family.name() + "_stairs",
                    properties -> new class_2510(family.fullBlock().method_9564(), properties),
                    family.fullBlock()
            );
            // Slabs take only the settings, so the constructor reference matches the factory shape
            // directly.
            register(family.name() + "_slab", class_2482::new, family.fullBlock());
        }
    }

    // Registers the block and its block item, copying the settings of the source block.
    private static <T extends class_2248> T register(
            String name,
            Function<class_4970.class_2251, T> factory,
            class_2248 sourceBlock
    ) {
        // Block and item share this id, so each shape's item is found under the same name in the
        // item registry.
        class_2960 id = new class_2960("ideas", name);
        class_5321<class_2248> blockKey = class_5321.method_29179(class_7924.field_41254, id);
        // The factory receives settings derived from sourceBlock rather than a fresh set.
        T block = factory.apply(class_4970.class_2251.method_9630(sourceBlock));
        class_2378.method_39197(class_7923.field_41175, blockKey, block);

        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, id);
        // The item wraps the block just registered and uses default item settings.
        class_2378.method_39197(class_7923.field_41178, itemKey, new class_1747(block, new class_1792.class_1793()));
        // The block is added after both registrations, so the list holds only blocks whose item
        // also exists.
        ALL_TERRACOTTA_SHAPES.add(block);
        return block;
    }
}
