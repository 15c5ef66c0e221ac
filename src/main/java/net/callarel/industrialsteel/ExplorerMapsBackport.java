/*
 * Mod entry point that registers a map-cloning recipe serializer and one ExplorerMapItem per
 * MAP_TYPES row, then lists those items in a creative item group. Each row's destination becomes
 * the structure tag the map searches, its decoration is resolved by ExplorerMapItem at
 * construction, and its zoom sets the map scale. Registration fills EXPLORER_MAPS, which the
 * item-group listener reads later, so the group shows the maps in array order.
 */
package net.callarel.industrialsteel;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ExplorerMapsBackport implements ModInitializer {
    private record Decoration(String registryName, String assetName) {
    }

    /**
     * name is the item path under "ideas", destination a structure tag id, decoration an id for
     * ExplorerMapItem's decoration lookup, and zoom the map scale.
     */
    private record MapType(String name, String destination, String decoration, int zoom) {
    }

    /**
     * Fourteen rows, of which only the buried treasure map uses zoom 1. The "ideas" decorations
     * all resolve to field_110, while minecraft ones such as "minecraft:monument" are looked up by
     * enum name.
     */
    private static final MapType[] MAP_TYPES = {
        new MapType("ocean_explorer_map", "minecraft:on_ocean_explorer_maps", "minecraft:monument", 2),
        new MapType("woodland_explorer_map", "minecraft:on_woodland_explorer_maps", "minecraft:mansion", 2),
        new MapType("jungle_explorer_map", "minecraft:on_jungle_explorer_maps", "minecraft:jungle_temple", 2),
        new MapType("swamp_explorer_map", "minecraft:on_swamp_explorer_maps", "minecraft:swamp_hut", 2),
        new MapType("desert_village_map", "minecraft:on_desert_village_maps", "minecraft:village_desert", 2),
        new MapType("plains_village_map", "minecraft:on_plains_village_maps", "minecraft:village_plains", 2),
        new MapType("savanna_village_map", "minecraft:on_savanna_village_maps", "minecraft:village_savanna", 2),
        new MapType("snowy_village_map", "minecraft:on_snowy_village_maps", "minecraft:village_snowy", 2),
        new MapType("taiga_village_map", "minecraft:on_taiga_village_maps", "minecraft:village_taiga", 2),
        new MapType("buried_treasure_map", "minecraft:on_treasure_maps", "minecraft:red_x", 1),
        new MapType("ancient_city_map", "minecraft:on_ancient_city_maps", "ideas:ancient_city", 2),
        new MapType("mineshaft_map", "minecraft:on_mineshaft_maps", "ideas:mineshaft", 2),
        new MapType("desert_pyramid_map", "minecraft:on_desert_pyramid_maps", "ideas:desert_pyramid", 2),
        new MapType("warm_ocean_ruins_map", "minecraft:on_ocean_ruin_warm_maps", "ideas:ocean_ruin_warm", 2)
    };

    private static final Decoration[] DECORATIONS = {
        new Decoration("ancient_city", "ancient_city"),
        new Decoration("desert_pyramid", "desert_pyramid"),
        new Decoration("mineshaft", "mineshaft"),
        new Decoration("ocean_ruin_warm", "warm_ocean_ruins")
    };

    /**
     * A capacity of 16 covers the fourteen maps; registerMap fills the list in MAP_TYPES order.
     */
    private static final List<class_1792> EXPLORER_MAPS = new ArrayList<>(16);

    @Override
    public void onInitialize() {
        class_2378.method_10230(class_7923.field_41189, new class_2960("ideas", "explorer_map_cloning"),
            NativeMapCloningRecipe.SERIALIZER);

        for (MapType map : MAP_TYPES) {
            registerMap(map);
        }

        // The listener reads EXPLORER_MAPS when the event fires, after every map has been added,
        // and appends each item with method_45421 in list order.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
            .register(entries -> EXPLORER_MAPS.forEach(entries::method_45421));
        // The count in this message is fixed text and matches the fourteen rows of MAP_TYPES only
        // while the array keeps that length.
        IndustrialSteelMod.LOGGER.info("Registered 14 native 1.20.1 explorer maps using native decoration icons");
    }

    /**
     * Each map gets new settings capped at stack size 1 and the id "ideas:" plus its row's name,
     * such as "ideas:ocean_explorer_map". String ids such as "minecraft:on_ocean_explorer_maps"
     * are parsed as namespace:path.
     */
    private static void registerMap(MapType map) {
        class_2960 id = new class_2960("ideas", map.name());
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id);
        class_1792.class_1793 properties = new class_1792.class_1793().method_7889(1);
        class_1792 item = class_2378.method_39197(class_7923.field_41178, key,
            new ExplorerMapItem(new class_2960(map.destination()), new class_2960(map.decoration()), map.zoom(), properties));
        EXPLORER_MAPS.add(item);
    }
}
