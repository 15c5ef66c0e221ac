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
    private static final Set<String> NAMESPACES = Set.of("ideas", "mo_glass", "moreladders", "more_barrel_variants", "lolmbv", "lolmcbv", "lolmcv", "nemos_woodcutter",
            "ideas_farmhand", "ideas_glassworks", "ideas_trailcraft");
    private static final List<String> WOODS = List.of("oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry", "bamboo", "crimson", "warped",
            "aurora", "baobab", "amberwood", "copperwood", "glassbark", "stormwood", "frostpine", "resonant_willow", "moonbirch", "roselume", "sunwood", "skyveil");
    private static final List<String> SHAPES = List.of("log", "wood", "stem", "hyphae", "planks", "stairs", "slab", "vertical_slab", "fence", "fence_gate", "door",
            "trapdoor", "button", "pressure_plate", "ladder", "barrel", "chest", "trapped_chest", "bookshelf", "chiseled_bookshelf", "carved_wood", "chiseled_wood",
            "leaves", "sapling");
    private IdeasCatalogue() {}

    public static boolean includes(class_1792 item) {
        return NAMESPACES.contains(class_7923.field_41178.method_10221(item).method_12836());
    }

    public static Comparator<class_1792> order() {
        return Comparator.comparingInt(IdeasCatalogue::category).thenComparing(IdeasCatalogue::family)
                .thenComparingInt(IdeasCatalogue::shape).thenComparing(i -> class_7923.field_41178.method_10221(i).toString());
    }

    /** Collects every pack item in the canonical IDEAS order, including the preset dye vials. */
    public static List<class_1799> stacks() {
        List<class_1799> stacks = new ArrayList<>();
        class_7923.field_41178.method_10220().filter(IdeasCatalogue::includes).sorted(order()).forEach(item -> stacks.add(new class_1799(item)));
        for (class_1799 preset : JaldaNexPort.presetVials()) {
            if (stacks.stream().noneMatch(existing -> class_1799.method_31577(existing, preset))) stacks.add(preset.method_7972());
        }
        stacks.sort(Comparator.comparing(class_1799::method_7909, order()).thenComparing(stack -> stack.method_7964().getString()));
        return stacks;
    }

    /** Evaluates a Creative filter by index; 0 is the Blocks filter, any other index is a category. */
    public static boolean matches(class_1792 item, int selected) {
        return selected == 0 ? belongsInBlocks(item) : category(item) == selected;
    }

    /** The Blocks filter includes full-cube blocks and listed containers or machines, and excludes shaped parts and decorations. */
    private static boolean belongsInBlocks(class_1792 item) {
        if (!(item instanceof class_1747)) return false;
        String p = class_7923.field_41178.method_10221(item).method_12832();
        if (p.contains("cauldron") || p.contains("campfire") || p.contains("woodcutter") || p.contains("crusher") || p.endsWith("_chest")
                || p.endsWith("_barrel") || p.endsWith("_pot") || p.endsWith("_bell") || p.endsWith("_pylon") || p.endsWith("_speaker") || p.endsWith("_collector")) return true;
        for (String suffix : List.of("_stairs", "_slab", "_fence", "_fence_gate", "_door", "_trapdoor",
                "_ladder", "_button", "_pressure_plate", "_wall", "_pane", "_torch", "_sign",
                "_hanging_sign", "_sapling", "_flower", "_mushroom", "_carpet", "_vine", "_rod",
                "_chain", "_wire")) if (p.endsWith(suffix)) return false;
        if (p.contains("wall_torch") || p.contains("hanging_")) return false;
        class_2248 block = ((class_1747) item).method_7711();
        return class_2248.method_9614(block.method_9564().method_26220(class_2682.field_12294, class_2338.field_10980));
    }

    public static int category(class_1792 item) {
        String p = class_7923.field_41178.method_10221(item).method_12832(); String ns = class_7923.field_41178.method_10221(item).method_12836();
        if (p.endsWith("_ladder") || ns.equals("moreladders")) return 10;
        if (ns.equals("mo_glass")) return 9;
        if (item instanceof class_1826 || p.endsWith("_spawn_egg")) return 7;
        if (p.contains("potion") || p.endsWith("_infusion_bottle")) return 3;
        if (p.contains("glowstick") || p.endsWith("_torch") || p.endsWith("_signal_lamp")) return 6;
        if (p.contains("mushroom") || p.contains("infusion") || p.contains("blend") || p.equals("earthstar_spore") || p.endsWith("_dye_bucket")) return 2;
        if (p.matches(".*_(sword|spear|helmet|chestplate|leggings|boots)$")) return 5;
        if (p.matches(".*_(pickaxe|axe|shovel|hoe|bucket|map|wand|wrench|sickle|satchel|kit|magnet|rod)$")
                || p.contains("compass") || p.contains("multimeter") || p.contains("programmer") || p.contains("portable_")
                || p.contains("brush") || p.contains("tuner") || p.contains("tuning_fork") || p.contains("mirror") || p.contains("chime")
                || p.contains("room_key") || p.equals("weather_dial")) return 4;
        if (item instanceof class_1747) {
            if (p.contains("crusher") || p.contains("woodcutter") || p.contains("pylon") || p.contains("gravity_pad") || p.contains("utility_")
                    || p.contains("speaker") || p.contains("lattice") || p.contains("redstone") || p.contains("signal") || p.contains("analog") || p.contains("pulse")
                    || p.contains("sensor") || p.endsWith("_detector") || p.endsWith("_latch") || p.endsWith("_buffer") || p.endsWith("_generator")
                    || p.endsWith("_randomizer") || p.endsWith("_gate") && !p.endsWith("_fence_gate")) return 1;
            return 0;
        }
        return 8;
    }

    private static String family(class_1792 item) {
        String p = class_7923.field_41178.method_10221(item).method_12832(); String plain = p.startsWith("stripped_") ? p.substring(9) : p;
        for (int i = 0; i < WOODS.size(); i++) if (plain.startsWith(WOODS.get(i) + "_")) return String.format("00:%02d", i);
        for (MushroomVariant v : MushroomVariant.values()) {
            String base = p.startsWith("dried_") ? p.substring(6) : p; if (base.startsWith(v.id() + "_") || base.startsWith(v.mushroomId().replace("_mushroom", "") + "_")) return String.format("01:%02d", v.ordinal());
        }
        for (String suffix : SHAPES) if (p.endsWith("_" + suffix)) return "02:" + p.substring(0, p.length() - suffix.length() - 1);
        return "03:" + p;
    }

    private static int shape(class_1792 item) {
        String p = class_7923.field_41178.method_10221(item).method_12832(); int best = -1, length = -1;
        for (int i = 0; i < SHAPES.size(); i++) if (p.endsWith("_" + SHAPES.get(i)) && SHAPES.get(i).length() > length) { best = i; length = SHAPES.get(i).length(); }
        return best < 0 ? 100 : best * 2 + (p.startsWith("stripped_") ? 1 : 0);
    }
}
