/*
 * Registers a set of colored lighting blocks under the "ideas" namespace, each with a matching
 * block item. onInitialize walks the sixteen entries of COLORS in order and, for each color,
 * builds four blocks through three builders: a switchable lamp, a switchable panel, a strip with
 * fixed light and a guidance tile. Each builder sets map color, hardness, resistance and sound,
 * then hands off to register. register puts the block and its item into the registries under one
 * shared id. That gives sixteen times four, or 64, blocks and 64 items.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2453;
import net.minecraft.class_2498;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class SignalworksExpansion implements ModInitializer {
    /**
     * The order of the entries sets the order of registration. Each name becomes the prefix of
     * four ids, for example "red" yields red_signal_lamp, red_status_panel, red_light_strip and
     * red_guidance_tile.
     */
    private static final String[] COLORS = {
            "white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray",
            "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"
    };

    @Override
    public void onInitialize() {
        for (String color : COLORS) {
            // Lamps and panels share one builder and differ only in peak light, 15 against 12.
            // Both go dark when the state's boolean property is false.
            registerLamp(color + "_signal_lamp", 15);
            registerLamp(color + "_status_panel", 12);
            registerStaticLight(color + "_light_strip");
            registerTile(color + "_guidance_tile");
        }
    }

    private static void registerLamp(String path, int lightLevel) {
        class_2960 id = new class_2960("ideas", path);
        class_5321.method_29179(class_7924.field_41254, id);
        class_2248 block = new class_2453(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16005)
                .method_9629(1.0F, 4.0F)
                .method_9626(class_2498.field_11533)
                // Only emits light while lit
                .method_9631(state -> state.method_11654(class_2741.field_12548) ? lightLevel : 0));
        register(id, block);
    }

    private static void registerStaticLight(String path) {
        class_2960 id = new class_2960("ideas", path);
        class_5321.method_29179(class_7924.field_41254, id);
        // The luminance function returns 14 for every state, so the strip can't be switched off.
        class_2248 block = new class_2248(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16005)
                .method_9629(0.8F, 3.0F)
                .method_9626(class_2498.field_11537)
                .method_9631(state -> 14));
        register(id, block);
    }

    private static void registerTile(String path) {
        class_2960 id = new class_2960("ideas", path);
        class_5321.method_29179(class_7924.field_41254, id);
        // The tile takes its behaviour from GuidanceTileBlock and sets no luminance, unlike the
        // other three variants.
        class_2248 block = new GuidanceTileBlock(class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16005)
                .method_9629(1.5F, 6.0F)
                .method_9626(class_2498.field_27204));
        register(id, block);
    }

    /**
     * The block and its block item share the same id, so each color variant is one id covering
     * both the world block and the inventory item.
     */
    private static void register(class_2960 id, class_2248 block) {
        class_2378.method_10230(class_7923.field_41175, id, block);
        class_5321.method_29179(class_7924.field_41197, id);
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
    }
}
