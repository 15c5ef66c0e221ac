/*
 * Registers chat commands that print paged reference lists: an ideascatalog root with biomes,
 * woods and colors subcommands, plus ideasbiomes, ideaswoods and ideascolors shortcuts that reach
 * the same handlers. Each list handler builds its lines and hands them to page, which clamps the
 * requested page and prints a header, up to PAGE_SIZE lines and a next-page hint. The command
 * result is the page actually shown, or 1 for the bare root.
 */
package net.callarel.industrialsteel;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public final class IdeasCatalogQoL implements ModInitializer {
    /**
     * 35 biomes fill 5 pages and 10 woods fill 2.
     */
    private static final int PAGE_SIZE = 7;
    /**
     * Ids appear verbatim in the /locate line under the ideas namespace and are turned into
     * display names by title.
     */
    private static final List<String> BIOMES = List.of(
            "amberleaf_forest", "ashenbell_fen", "aurora_grove", "blushbloom_garden",
            "cobalt_crown_pines", "copperwood_highlands", "crimson_flare_barrens",
            "earthstar_loamwood", "frostfire_peaks", "fuchsiacap_thicket",
            "glassblossom_steppe", "gravity_scar", "moonbirch_glade", "moonveil_moors",
            "mossheart_wildwood", "prismara_crystal_grove", "redstone_scrublands",
            "resonant_marsh", "roselume_bloomwood", "roselume_vale", "seraphic_meadows",
            "silvermist_birchwood", "skyveil_cloudwood", "skyveil_forest",
            "stormglass_coast", "sunflare_savanna", "sunspark_meadow", "sunwood_steppe",
            "tidemist_marsh", "umberknob_badlands", "verdant_sinkholes",
            "violet_webcap_gloomwood", "viridilume_glowgrove", "voidcap_hollow",
            "zestcap_limegrove");
    /**
     * Printed as-is, without the title conversion.
     */
    private static final List<String> WOODS = List.of(
            "Amberwood - Amberleaf Forest", "Copperwood - Copperwood Highlands",
            "Glassbark - Glassblossom Steppe", "Stormwood - Stormglass Coast",
            "Frostpine - Frostfire Peaks", "Resonant Willow - Resonant Marsh",
            "Moonbirch - Moonbirch Glade and Moonveil Moors",
            "Roselume - Roselume Vale and Roselume Bloomwood",
            "Sunwood - Sunwood Steppe and Sunflare Savanna",
            "Skyveil - Skyveil Forest and Skyveil Cloudwood");

    @Override
    public void onInitialize() {
        // The page argument has a minimum of 1, so the command parser rejects zero or negative
        // pages before any handler runs; leaving it out means page 1, and pages past the end are
        // clamped in page.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("ideascatalog")
                    .executes(context -> overview(context.getSource()))
                    .then(class_2170.method_9247("biomes")
                            .executes(context -> biomes(context.getSource(), 1))
                            .then(class_2170.method_9244("page", IntegerArgumentType.integer(1))
                                    .executes(context -> biomes(context.getSource(),
                                            IntegerArgumentType.getInteger(context, "page")))))
                    .then(class_2170.method_9247("woods")
                            .executes(context -> woods(context.getSource(), 1))
                            .then(class_2170.method_9244("page", IntegerArgumentType.integer(1))
                                    .executes(context -> woods(context.getSource(),
                                            IntegerArgumentType.getInteger(context, "page")))))
                    .then(class_2170.method_9247("colors")
                            .executes(context -> colors(context.getSource(), 1))
                            .then(class_2170.method_9244("page", IntegerArgumentType.integer(1))
                                    .executes(context -> colors(context.getSource(),
                                            IntegerArgumentType.getInteger(context, "page"))))));

            dispatcher.register(class_2170.method_9247("ideasbiomes")
                    .executes(context -> biomes(context.getSource(), 1))
                    .then(class_2170.method_9244("page", IntegerArgumentType.integer(1))
                            .executes(context -> biomes(context.getSource(),
                                    IntegerArgumentType.getInteger(context, "page")))));
            dispatcher.register(class_2170.method_9247("ideaswoods")
                    .executes(context -> woods(context.getSource(), 1))
                    .then(class_2170.method_9244("page", IntegerArgumentType.integer(1))
                            .executes(context -> woods(context.getSource(),
                                    IntegerArgumentType.getInteger(context, "page")))));
            dispatcher.register(class_2170.method_9247("ideascolors")
                    .executes(context -> colors(context.getSource(), 1))
                    .then(class_2170.method_9244("page", IntegerArgumentType.integer(1))
                            .executes(context -> colors(context.getSource(),
                                    IntegerArgumentType.getInteger(context, "page")))));
        });
    }

    private static int overview(class_2168 source) {
        source.method_9226(() -> class_2561.method_43470("IDEAS Catalog")
                .method_27695(class_124.field_1075, class_124.field_1067), false);
        source.method_9226(() -> class_2561.method_43470("/ideasbiomes, /ideaswoods, /ideascolors, or /ideashelp")
                .method_27692(class_124.field_1080), false);
        source.method_9226(() -> class_2561.method_43470("Add a page number after a command to browse the next page.")
                .method_27692(class_124.field_1063), false);
        return 1;
    }

    private static int biomes(class_2168 source, int requestedPage) {
        List<String> lines = new ArrayList<>(BIOMES.size());
        for (String biome : BIOMES) lines.add(title(biome) + " - /locate biome ideas:" + biome);
        return page(source, "IDEAS Biomes", lines, requestedPage);
    }

    private static int woods(class_2168 source, int requestedPage) {
        return page(source, "IDEAS Wood Habitats", WOODS, requestedPage);
    }

    /**
     * This hint line is printed on every page, above the page header.
     */
    private static int colors(class_2168 source, int requestedPage) {
        source.method_9226(() -> class_2561.method_43470(
                "Heated Dye Basin + Paint Brush cycles presets; sneak-use cycles backward.")
                .method_27692(class_124.field_1075), false);
        List<String> lines = new ArrayList<>(JaldaNexPort.PRESET_COLORS.size());
        for (JaldaNexPort.PresetColor color : JaldaNexPort.PRESET_COLORS) {
            // Masking drops the top byte and %06X pads to six hex digits, so rgb 0xFF336699 prints
            // as #336699.
            lines.add(String.format("%s - #%06X", color.name(), color.rgb() & 0xFFFFFF));
        }
        return page(source, "JaldaNex Presets", lines, requestedPage);
    }

    /**
     * With 35 lines and page 9 requested: pages = (35 + 6) / 7 = 5, page clamps to 5, start 28,
     * end 35. An empty body still gives one page showing only the header.
     */
    private static int page(class_2168 source, String title, List<String> body, int requestedPage) {
        int pages = Math.max(1, (body.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int page = Math.max(1, Math.min(requestedPage, pages));
        int start = (page - 1) * PAGE_SIZE;
        int end = Math.min(body.size(), start + PAGE_SIZE);
        source.method_9226(() -> class_2561.method_43470(title + "  " + page + "/" + pages)
                .method_27695(class_124.field_1065, class_124.field_1067), false);
        for (int index = start; index < end; index++) {
            String line = body.get(index);
            source.method_9226(() -> class_2561.method_43470(line).method_27692(class_124.field_1080), false);
        }
        if (page < pages) {
            source.method_9226(() -> class_2561.method_43470("Next page: " + (page + 1))
                    .method_27692(class_124.field_1063), false);
        }
        // Returned as the command result, so it reports the page that was actually shown.
        return page;
    }

    /**
     * Capitalises the first character and each character after an underscore and turns underscores
     * into spaces, leaving other letters unchanged: "moonveil_moors" becomes "Moonveil Moors"; a
     * double underscore yields two spaces.
     */
    private static String title(String id) {
        StringBuilder builder = new StringBuilder(id.length());
        boolean upper = true;
        for (int index = 0; index < id.length(); index++) {
            char value = id.charAt(index);
            if (value == '_') {
                builder.append(' ');
                upper = true;
            } else {
                builder.append(upper ? Character.toUpperCase(value) : value);
                upper = false;
            }
        }
        return builder.toString();
    }
}
