/*
 * Decides which registered items belong to the pack by the namespace of their id, puts each into a
 * numbered category, and sorts them. order() sorts by category, then by a family key from
 * family(), then by a shape rank from shape(), then by the full id string, so the shapes of one
 * wood or mushroom variant stay together in SHAPES order. stacks() applies that order to every
 * included item, adds JaldaNexPort's preset vials that are not already present, and sorts again.
 * matches() reuses category() and a block-shape test to drive the Creative filters.
 */
package net.callarel.industrialsteel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2682;
import net.minecraft.class_7923;

/** The pack's shared item taxonomy: which items belong to it, their category and their display order. */
public final class IdeasCatalogue {
    /**
     * includes() checks an item's id namespace against this set with exact, case-sensitive
     * matching.
     */
    private static final Set<String> NAMESPACES = Set.of("ideas", "mo_glass", "moreladders", "more_barrel_variants", "lolmbv", "lolmcbv", "lolmcv", "nemos_woodcutter",
            "ideas_farmhand", "ideas_glassworks", "ideas_trailcraft");
    /**
     * A wood's index here becomes its family rank, so reordering this list reorders every wood
     * group in order().
     */
    private static final List<String> WOODS = List.of("oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry", "bamboo", "crimson", "warped",
            "aurora", "baobab", "amberwood", "copperwood", "glassbark", "stormwood", "frostpine", "resonant_willow", "moonbirch", "roselume", "sunwood", "skyveil");
    /**
     * The index here sets the shape() rank, and family() strips the first entry that fits.
     * Overlapping pairs such as slab and vertical_slab, or chest and trapped_chest, both fit one
     * id.
     */
    private static final List<String> SHAPES = List.of("log", "wood", "stem", "hyphae", "planks", "stairs", "slab", "vertical_slab", "fence", "fence_gate", "door",
            "trapdoor", "button", "pressure_plate", "ladder", "barrel", "chest", "trapped_chest", "bookshelf", "chiseled_bookshelf", "carved_wood", "chiseled_wood",
            "leaves", "sapling");
    private IdeasCatalogue() {}

    public static boolean includes(class_1792 item) {
        return NAMESPACES.contains(class_7923.field_41178.method_10221(item).method_12836());
    }

    /**
     * Example: oak_planks and oak_stairs are both category 0 and family 00:00, but planks rank
     * 4*2=8 and stairs rank 5*2=10, so planks come first. stripped_oak_log ranks 0*2+1=1 and lands
     * right after oak_log at 0.
     */
    public static Comparator<class_1792> order() {
        return Comparator.comparingInt(IdeasCatalogue::category).thenComparing(IdeasCatalogue::family)
                .thenComparingInt(IdeasCatalogue::shape).thenComparing(item -> class_7923.field_41178.method_10221(item).toString());
    }

    /** Collects every pack item in the canonical IDEAS order, including the preset dye vials. */
    public static List<class_1799> stacks() {
        List<class_1799> stacks = new ArrayList<>();
        // Each included item is wrapped in a single new stack after the registry stream has been
        // filtered and sorted.
        class_7923.field_41178.method_10220().filter(IdeasCatalogue::includes).sorted(order()).forEach(item -> stacks.add(new class_1799(item)));
        for (class_1799 preset : JaldaNexPort.presetVials()) {
            // A preset is added, as a copy, only when no existing stack equals it under
            // class_1799.method_31577, so a preset that matches a plain item stack is not listed
            // twice.
            if (stacks.stream().noneMatch(existing -> class_1799.method_31577(existing, preset))) stacks.add(preset.method_7972());
        }
        // The list must be sorted again because the presets were appended at the end. Stacks of
        // the same item, such as several vials, then fall back to ordering by display name.
        stacks.sort(Comparator.comparing(class_1799::method_7909, order()).thenComparing(stack -> stack.method_7964().getString()));
        return stacks;
    }

    /** Evaluates a Creative filter by index; 0 is the Blocks filter, any other index is a category. */
    public static boolean matches(class_1792 item, int selected) {
        // Category numbers run from 0 to 10. Index 0 is taken by the Blocks test, so category 0
        // items are reachable only through belongsInBlocks, never through an equal category
        // number.
        return selected == 0 ? belongsInBlocks(item) : category(item) == selected;
    }

    /** The Blocks filter includes full-cube blocks and listed containers or machines, and excludes shaped parts and decorations. */
    private static boolean belongsInBlocks(class_1792 item) {
        // Only class_1747 items carry a block to test, so every other item is rejected here.
        if (!(item instanceof class_1747)) return false;
        String path = class_7923.field_41178.method_10221(item).method_12832();
        // These ids are accepted before the suffix exclusions below run, so a path containing
        // crusher passes even if it also ends in _slab.
        if (path.contains("cauldron") || path.contains("campfire") || path.contains("woodcutter") || path.contains("crusher") || path.endsWith("_chest")
                || path.endsWith("_barrel") || path.endsWith("_pot") || path.endsWith("_bell") || path.endsWith("_pylon") || path.endsWith("_speaker") || path.endsWith("_collector")) return true;
        // Shaped parts and decorations are rejected by suffix. Suffix matching lets an id such as
        // oak_planks through while oak_stairs is rejected.
        for (String suffix : List.of("_stairs", "_slab", "_fence", "_fence_gate", "_door", "_trapdoor",
                "_ladder", "_button", "_pressure_plate", "_wall", "_pane", "_torch", "_sign",
                "_hanging_sign", "_sapling", "_flower", "_mushroom", "_carpet", "_vine", "_rod",
                "_chain", "_wire")) if (path.endsWith(suffix)) return false;
        // These fragments reject an id wherever they appear in the path, not only at its end.
        if (path.contains("wall_torch") || path.contains("hanging_")) return false;
        class_2248 block = ((class_1747) item).method_7711();
        // Any block item still undecided passes only if the shape of its block's default state at
        // the origin satisfies class_2248.method_9614.
        return class_2248.method_9614(block.method_9564().method_26220(class_2682.field_12294, class_2338.field_10980));
    }

    /**
     * The first rule that matches wins, so the order of the rules matters. An id ending in _ladder
     * gets 10 even inside mo_glass, and red_dye_bucket gets 2 before the bucket rule could give 4.
     * copper_pickaxe gets 4, a block item such as oak_planks that no rule matches gets 0, and a
     * non-block item that no rule matches gets 8.
     */
    public static int category(class_1792 item) {
        String path = class_7923.field_41178.method_10221(item).method_12832(); String namespace = class_7923.field_41178.method_10221(item).method_12836();
        if (path.endsWith("_ladder") || namespace.equals("moreladders")) return 10;
        if (namespace.equals("mo_glass")) return 9;
        if (item instanceof class_1826 || path.endsWith("_spawn_egg")) return 7;
        if (path.contains("potion") || path.endsWith("_infusion_bottle")) return 3;
        if (path.contains("glowstick") || path.endsWith("_torch") || path.endsWith("_signal_lamp")) return 6;
        if (path.contains("mushroom") || path.contains("infusion") || path.contains("blend") || path.equals("earthstar_spore") || path.endsWith("_dye_bucket")) return 2;
        if (path.matches(".*_(sword|spear|helmet|chestplate|leggings|boots)$")) return 5;
        if (path.matches(".*_(pickaxe|axe|shovel|hoe|bucket|map|wand|wrench|sickle|satchel|kit|magnet|rod)$")
                || path.contains("compass") || path.contains("multimeter") || path.contains("programmer") || path.contains("portable_")
                || path.contains("brush") || path.contains("tuner") || path.contains("tuning_fork") || path.contains("mirror") || path.contains("chime")
                || path.contains("room_key") || path.equals("weather_dial")) return 4;
        if (item instanceof class_1747) {
            if (path.contains("crusher") || path.contains("woodcutter") || path.contains("pylon") || path.contains("gravity_pad") || path.contains("utility_")
                    || path.contains("speaker") || path.contains("lattice") || path.contains("redstone") || path.contains("signal") || path.contains("analog") || path.contains("pulse")
                    || path.contains("sensor") || path.endsWith("_detector") || path.endsWith("_latch") || path.endsWith("_buffer") || path.endsWith("_generator")
                    || path.endsWith("_randomizer") || path.endsWith("_gate") && !path.endsWith("_fence_gate")) return 1;
            return 0;
        }
        return 8;
    }

    /**
     * Builds a string sort key whose prefix orders the kinds of group: 00 sorts woods by WOODS
     * index, 01 sorts mushroom variants by enum ordinal, 02 sorts shaped items by the id minus the
     * shape suffix, and 03 sorts everything else by full id. Example: stripped_spruce_log becomes
     * spruce_log, which gives 00:01.
     */
    private static String family(class_1792 item) {
        String path = class_7923.field_41178.method_10221(item).method_12832(); String plain = path.startsWith("stripped_") ? path.substring(9) : path;
        // %02d keeps the string comparison numeric for up to 100 entries. Here a wood prefix is
        // tested on the id with stripped_ removed.
        for (int i = 0; i < WOODS.size(); i++) if (plain.startsWith(WOODS.get(i) + "_")) return String.format("00:%02d", i);
        for (MushroomVariant variant : MushroomVariant.values()) {
            // This test uses the original path with dried_ removed, not the stripped_ form. A
            // variant matches by its id or by its mushroomId minus _mushroom.
            String base = path.startsWith("dried_") ? path.substring(6) : path; if (base.startsWith(variant.id() + "_") || base.startsWith(variant.mushroomId().replace("_mushroom", "") + "_")) return String.format("01:%02d", variant.ordinal());
        }
        // The first SHAPES entry in list order is used, not the longest one that fits.
        for (String suffix : SHAPES) if (path.endsWith("_" + suffix)) return "02:" + path.substring(0, path.length() - suffix.length() - 1);
        return "03:" + path;
    }

    /**
     * Picks the longest matching suffix, so an id ending in _trapped_chest ranks as trapped_chest
     * rather than chest. Ranks are doubled so that a stripped_ variant sorts directly after the
     * plain one. An id with no matching suffix gets 100, which sorts after every listed shape,
     * since the highest is 23*2+1=47.
     */
    private static int shape(class_1792 item) {
        String path = class_7923.field_41178.method_10221(item).method_12832(); int best = -1, length = -1;
        for (int i = 0; i < SHAPES.size(); i++) if (path.endsWith("_" + SHAPES.get(i)) && SHAPES.get(i).length() > length) { best = i; length = SHAPES.get(i).length(); }
        return best < 0 ? 100 : best * 2 + (path.startsWith("stripped_") ? 1 : 0);
    }
}
