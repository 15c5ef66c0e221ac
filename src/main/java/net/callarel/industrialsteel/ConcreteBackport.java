/*
 * Registers, for each of 16 concrete colors, stairs, a slab and a vertical slab in the "ideas"
 * namespace. Each shape gets a block item and settings copied from the full concrete block, and
 * all of them are listed in one creative item group. A vertical slab already registered under the
 * same id is reused instead of being registered again.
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

public final class ConcreteBackport implements ModInitializer {
    /**
     * Pairs the id prefix with the full block whose settings, and for stairs whose default state,
     * the shapes copy.
     */
    private record ConcreteColor(String name, class_2248 fullBlock) {}

    /**
     * Array order sets both the registration order and the order in which blocks appear in the
     * item group.
     */
    private static final ConcreteColor[] COLORS = {
        new ConcreteColor("white", class_2246.field_10107),
        new ConcreteColor("orange", class_2246.field_10210),
        new ConcreteColor("magenta", class_2246.field_10585),
        new ConcreteColor("light_blue", class_2246.field_10242),
        new ConcreteColor("yellow", class_2246.field_10542),
        new ConcreteColor("lime", class_2246.field_10421),
        new ConcreteColor("pink", class_2246.field_10434),
        new ConcreteColor("gray", class_2246.field_10038),
        new ConcreteColor("light_gray", class_2246.field_10172),
        new ConcreteColor("cyan", class_2246.field_10308),
        new ConcreteColor("purple", class_2246.field_10206),
        new ConcreteColor("blue", class_2246.field_10011),
        new ConcreteColor("brown", class_2246.field_10439),
        new ConcreteColor("green", class_2246.field_10367),
        new ConcreteColor("red", class_2246.field_10058),
        new ConcreteColor("black", class_2246.field_10458)
    };

    /**
     * The initial capacity of 48 matches 16 colors times three shapes.
     */
    private static final List<class_2248> ALL_CONCRETE_SHAPES = new ArrayList<>(48);

    @Override public void onInitialize() {
        for (ConcreteColor color : COLORS) {
            String base = color.name + "_concrete";
            // Stairs take the full block's default state as well as the settings; the slab
            // constructor takes only the settings.
            register(base + "_stairs", properties -> new class_2510(color.fullBlock.method_9564(), properties), color.fullBlock);
            register(base + "_slab", class_2482::new, color.fullBlock);

            class_2960 verticalSlabId = new class_2960("ideas", base + "_vertical_slab");
            // The check only sees ids registered before this runs; if the id is found, the
            // existing block just joins the item group list, so the same id is not registered
            // twice.
            if (class_7923.field_41175.method_10250(verticalSlabId)) {
                ALL_CONCRETE_SHAPES.add(class_7923.field_41175.method_10223(verticalSlabId));
            } else {
                register(base + "_vertical_slab", VerticalSlabBlock::new, color.fullBlock);
            }
        }

        // The listener adds the shapes in list order: stairs, slab, then vertical slab for each
        // color.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(entries -> ALL_CONCRETE_SHAPES.forEach(entries::method_45421));
        // The counts in this message are fixed text.
        IndustrialSteelMod.LOGGER.info("Registered 32 Snapshot 7 concrete backport blocks and 16 concrete vertical slabs");
    }

    /**
     * Builds the block from the copied settings and registers it, then registers a class_1747 item
     * that wraps it under the same id. The block must therefore exist before the item. The block
     * is also added to the item group list.
     */
    private static <T extends class_2248> T register(String name, Function<class_4970.class_2251, T> factory, class_2248 sourceBlock) {
        class_2960 id = new class_2960("ideas", name);
        class_5321<class_2248> blockKey = class_5321.method_29179(class_7924.field_41254, id);
        T block = factory.apply(class_4970.class_2251.method_9630(sourceBlock));
        class_2378.method_39197(class_7923.field_41175, blockKey, block);

        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, id);
        class_2378.method_39197(class_7923.field_41178, itemKey, new class_1747(block, new class_1792.class_1793()));
        ALL_CONCRETE_SHAPES.add(block);
        return block;
    }
}
