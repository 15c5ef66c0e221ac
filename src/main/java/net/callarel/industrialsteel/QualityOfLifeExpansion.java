/*
 * Common entry point that registers the mod's items under the ideas namespace and keeps them in
 * ITEMS. It adds those items to the class_7706.field_41060 entries and hooks
 * RedstoneMultimeterItem's monitor handling into server ticks and server shutdown.
 */
package net.callarel.industrialsteel;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class QualityOfLifeExpansion implements ModInitializer {
    /**
     * Filled by register in call order during onInitialize and read later by the item group
     * listener, so the group lists items in the order registered below.
     */
    private static final List<class_1792> ITEMS = new ArrayList<>();

    @Override
    public void onInitialize() {
        // Each factory is given the item's registry key. All of them set method_7889(1) except
        // repair_kit, which uses 16, and builders_wand, which uses method_7895(384) instead.
        register("portable_crafting_kit", key -> new PortableMenuItem(PortableMenuItem.Mode.CRAFTING,
                new class_1792.class_1793().method_7889(1)));
        register("portable_stonecutter", key -> new PortableMenuItem(PortableMenuItem.Mode.STONECUTTER,
                new class_1792.class_1793().method_7889(1)));
        register("portable_loom", key -> new PortableMenuItem(PortableMenuItem.Mode.LOOM,
                new class_1792.class_1793().method_7889(1)));
        register("portable_cartography_kit", key -> new PortableMenuItem(PortableMenuItem.Mode.CARTOGRAPHY,
                new class_1792.class_1793().method_7889(1)));
        register("portable_grindstone", key -> new PortableMenuItem(PortableMenuItem.Mode.GRINDSTONE,
                new class_1792.class_1793().method_7889(1)));
        register("portable_smithing_kit", key -> new PortableMenuItem(PortableMenuItem.Mode.SMITHING,
                new class_1792.class_1793().method_7889(1)));
        register("portable_anvil", key -> new PortableMenuItem(PortableMenuItem.Mode.ANVIL,
                new class_1792.class_1793().method_7889(1)));
        register("ender_satchel", key -> new PortableMenuItem(PortableMenuItem.Mode.ENDER_CHEST,
                new class_1792.class_1793().method_7889(1)));
        register("item_magnet", key -> new ItemMagnetItem(
                new class_1792.class_1793().method_7889(1)));
        register("repair_kit", key -> new RepairKitItem(
                new class_1792.class_1793().method_7889(16)));

        register("builders_wand", key -> new BuildersWandItem(
                new class_1792.class_1793().method_7895(384)));
        register("surveyors_tape", key -> new SurveyorsTapeItem(
                new class_1792.class_1793().method_7889(1)));
        register("redstone_multimeter", key -> new RedstoneMultimeterItem(
                new class_1792.class_1793().method_7889(1)));

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
                .register(entries -> ITEMS.forEach(entries::method_45421));
        // Monitors are advanced at the end of every server tick and cleared once the server has
        // stopped.
        ServerTickEvents.END_SERVER_TICK.register(RedstoneMultimeterItem::tickMonitors);
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> RedstoneMultimeterItem.clearMonitors());
    }

    private static void register(
            String path, java.util.function.Function<class_5321<class_1792>, class_1792> constructor) {
        // Builds ideas:path and derives a key in class_7924.field_41197 for the factory. It then
        // registers the constructed item in class_7923.field_41178 under the same id and keeps the
        // item the registry returns.
        class_2960 id = new class_2960("ideas", path);
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id);
        class_1792 item = class_2378.method_10230(class_7923.field_41178, id, constructor.apply(key));
        ITEMS.add(item);
    }
}
