/*
 * Registers, once per run, the reliquary block, one relic item with a stack size of 1 for each
 * palette whose second() is non-null, and a block plus block item for each conduit kind, all under
 * the "ideas" namespace. Each object is also recorded by its path name in IndustrialSteelMod's
 * BLOCKS or ITEMS map. Relics are also kept per palette for relicFor. initialize must run before
 * RELIQUARY or relicFor is used: until then RELIQUARY is null and relicFor returns null.
 */
package net.callarel.industrialsteel;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ChromaticRelics {
    /**
     * Insertion-ordered, so iteration follows ChromaticPalette.values(). Palettes skipped during
     * initialize have no entry here.
     */
    private static final Map<ChromaticPalette, class_1792> RELICS = new LinkedHashMap<ChromaticPalette, class_1792>();
    private static final Map<ChromaticConduitBlock.Kind, class_2248> CONDUITS = new EnumMap<ChromaticConduitBlock.Kind, class_2248>(ChromaticConduitBlock.Kind.class);

    /**
     * Guard that makes initialize idempotent: later calls return before registering any id a
     * second time.
     */
    private static boolean initialized;
    public static class_2248 RELIQUARY;

    private ChromaticRelics() {
    }

    public static void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        String reliquaryName = "chromatic_reliquary";
        class_5321<class_2248> reliquaryKey = blockKey(reliquaryName);
        // Hardness 6 and blast resistance 12, with a constant light level of 8 from the luminance
        // function. No block item is registered for the reliquary here.
        RELIQUARY = class_2378.method_39197(class_7923.field_41175, reliquaryKey, new ChromaticReliquaryBlock(class_4970.class_2251.method_9637().method_9629(6.0f, 12.0f).method_42327().method_9626(class_2498.field_27197).method_9631(state -> 8)));
        IndustrialSteelMod.BLOCKS.put(reliquaryName, RELIQUARY);
        for (ChromaticPalette palette : ChromaticPalette.values()) {
            // Such palettes get no relic, so relicFor returns null for them and the reliquary
            // block returns PASS at those positions.
            if (palette.second() == null) {
                continue;
            }
            String id = palette.id() + "_chromatic_relic";
            class_5321<class_1792> key = itemKey(id);
            class_1792 item = class_2378.method_39197(class_7923.field_41178, key, new class_1792(new class_1792.class_1793().method_7889(1)));
            RELICS.put(palette, item);
            IndustrialSteelMod.ITEMS.put(id, item);
        }
        for (ChromaticConduitBlock.Kind kind : ChromaticConduitBlock.Kind.values()) {
            String conduitName = "chromatic_" + kind.id() + "_conduit";
            class_5321<class_2248> conduitKey = blockKey(conduitName);
            // Conduits are weaker than the reliquary (4 and 8) and glow at level 9. Each one also
            // gets a block item under the same name so it can be held and placed.
            class_2248 conduit = class_2378.method_39197(class_7923.field_41175, conduitKey, new ChromaticConduitBlock(kind, class_4970.class_2251.method_9637().method_9629(4.0f, 8.0f).method_9626(class_2498.field_27197).method_9631(state -> 9)));

            class_5321<class_1792> conduitItemKey = itemKey(conduitName);
            class_1792 conduitItem = class_2378.method_39197(class_7923.field_41178, conduitItemKey, new class_1747(conduit, new class_1792.class_1793()));

            CONDUITS.put(kind, conduit);
            IndustrialSteelMod.BLOCKS.put(conduitName, conduit);
            IndustrialSteelMod.ITEMS.put(conduitName, conduitItem);
        }
    }

    public static class_1792 relicFor(ChromaticPalette palette) {
        return RELICS.get(palette);
    }

    /**
     * Builds the block-registry key ideas:<name>. itemKey does the same for items, so a conduit's
     * block and item share one name.
     */
    private static class_5321<class_2248> blockKey(String name) {
        return class_5321.method_29179(class_7924.field_41254, new class_2960("ideas", name));
    }

    private static class_5321<class_1792> itemKey(String name) {
        return class_5321.method_29179(class_7924.field_41197, new class_2960("ideas", name));
    }
}
