/*
 * Registers, for every color in ModDyeColors.ALL, a full family of colored blocks with their block
 * items, plus one mangrove sapling. All of this happens in the static initializer, so it runs the
 * first time the class is touched, which the entrypoint's call to initialize triggers.
 * createFamily builds each family in dependency order through registerSimple, registerBed and
 * registerBanner, and fills the identity map that colorOf reads. initialize only attaches
 * dispenser placement to each shulker box, relying on FAMILIES already being complete.
 */
package dev.jaldanex.content;

import dev.jaldanex.JaldaNex;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1746;
import net.minecraft.class_1747;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_2215;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2292;
import net.minecraft.class_2315;
import net.minecraft.class_2366;
import net.minecraft.class_2378;
import net.minecraft.class_2473;
import net.minecraft.class_2480;
import net.minecraft.class_2482;
import net.minecraft.class_2504;
import net.minecraft.class_2506;
import net.minecraft.class_2510;
import net.minecraft.class_2546;
import net.minecraft.class_2960;
import net.minecraft.class_2970;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5544;
import net.minecraft.class_5545;
import net.minecraft.class_5815;
import net.minecraft.class_7382;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * All content blocks, one family per color, each block copying the settings of a vanilla counterpart.
 */
public final class ModBlocks {
    /**
     * Insertion order follows ModDyeColors.ALL, so anything iterating it sees colors in that
     * order; family returns null for any color not in ALL.
     */
    public static final Map<class_1767, ColorFamily> FAMILIES = new LinkedHashMap<>();
    /** Our blocks mapped to their color. */
    private static final Map<class_2248, class_1767> COLOR_BY_BLOCK = new IdentityHashMap<>();
    /**
     * Assigned in the static block after the families, so it is registered last.
     */
    public static final class_2248 MANGROVE_SAPLING;

    /**
     * Registers 18 blocks and 16 block items for one color. Order matters: stairs take their base
     * state from the full block, concrete powder receives its concrete block and the candle cake
     * its candle, so each base must be registered first.
     */
    private static ColorFamily createFamily(class_1767 color) {
        String colorName = color.method_7792();

        // Names are the color's own name plus a suffix, e.g. a color named c gives c_wool,
        // registered as jaldanex:c_wool with loot table jaldanex:blocks/c_wool.
        class_2248 wool = registerSimple((colorName + "_wool"), class_2248::new, copy(class_2246.field_10446), true);
        // Stairs and slabs copy the settings of the colored block just made, not of the vanilla
        // one.
        class_2248 woolStairs = registerSimple((colorName + "_wool_stairs"), p -> new class_2510(wool.method_9564(), p), copy(wool), true);
        class_2248 woolSlab = registerSimple((colorName + "_wool_slab"), class_2482::new, copy(wool), true);
        class_2248 carpet = registerSimple(colorName + "_carpet", p -> new class_5815(color, p), copy(class_2246.field_10466), true);

        class_2248 concrete = registerSimple((colorName + "_concrete"), class_2248::new, copy(class_2246.field_10107), true);
        class_2248 concreteStairs = registerSimple((colorName + "_concrete_stairs"), p -> new class_2510(concrete.method_9564(), p), copy(concrete), true);
        class_2248 concreteSlab = registerSimple((colorName + "_concrete_slab"), class_2482::new, copy(concrete), true);
        class_2248 concretePowder = registerSimple((colorName + "_concrete_powder"), p -> new class_2292(concrete, p), copy(class_2246.field_10197), true);

        class_2248 terracotta = registerSimple((colorName + "_terracotta"), class_2248::new, copy(class_2246.field_10611), true);
        class_2248 glazed = registerSimple(colorName + "_glazed_terracotta", class_2366::new, copy(class_2246.field_10595), true);

        class_2248 glass = registerSimple((colorName + "_stained_glass"), p -> new class_2506(color, p), copy(class_2246.field_10087), true);
        class_2248 pane = registerSimple((colorName + "_stained_glass_pane"), p -> new class_2504(color, p), copy(class_2246.field_9991), true);

        class_2248 bed = registerBed((colorName + "_bed"), color, copy(class_2246.field_10120));
        class_2248 candle = registerSimple((colorName + "_candle"), class_5544::new, copy(class_2246.field_27100), true);
        // false gives no block item, matching ColorFamily.blocksWithItems, which leaves it out.
        class_2248 candleCake = registerSimple((colorName + "_candle_cake"), p -> new class_5545(candle, p), copy(class_2246.field_27143), false);
        class_2248 banner, wallBanner;
        {
            // Both banner blocks come from one call because their shared item needs both; the
            // inner block keeps the pair local.
            BannerPair bp = registerBanner(colorName, color);
            banner = bp.standing;
            wallBanner = bp.wall;
        }
        class_2248 shulkerBox = registerSimple((colorName + "_shulker_box"), p -> new class_2480(color, p),
                copy(class_2246.field_10199), true);


        // All 18 blocks, those without an item included, map to the color so colorOf answers for
        // any of them; the mangrove sapling is never added and maps to null.
        for (class_2248 b : new class_2248[] {
                wool, woolStairs, woolSlab, carpet, concrete, concreteStairs, concreteSlab, concretePowder,
                terracotta, glazed, glass, pane, bed, candle, candleCake, banner, wallBanner, shulkerBox
        }) {
            COLOR_BY_BLOCK.put(b, color);
        }

        return new ColorFamily(wool, woolStairs, woolSlab, carpet, concrete, concreteStairs, concreteSlab,
                concretePowder, terracotta, glazed, glass, pane, bed, candle, candleCake, banner, wallBanner,
                shulkerBox, null, null);
    }

    /**
     * Returns settings copied from the given block; callers pass a vanilla block or an already
     * registered family block.
     */
    private static class_4970.class_2251 copy(class_2248 block) {
        return class_4970.class_2251.method_9630(block);
    }

    private static class_5321<class_2248> blockKey(String name) {
        return class_5321.method_29179(class_7924.field_41254, JaldaNex.id(name));
    }

    private static class_5321<class_1792> itemKey(String name) {
        return class_5321.method_29179(class_7924.field_41197, JaldaNex.id(name));
    }

    /**
     * Loot table id under the mod namespace, e.g. "c_bed" gives jaldanex:blocks/c_bed, so each
     * block drops from its own table.
     */
    private static class_2960 lootKey(String name) {
        return JaldaNex.id("blocks/" + name);
    }

    /**
     * Registers the block under jaldanex:<name> with its loot table set, then, only when item is
     * true, a plain block item under the same id; returns the registered block so later steps can
     * reference it.
     */
    private static class_2248 registerSimple(String name, Function<class_4970.class_2251, class_2248> factory, class_4970.class_2251 props, boolean item) {
        class_5321<class_2248> key = blockKey(name);
        class_2248 block = class_2378.method_39197(class_7923.field_41175, key,
                factory.apply(FabricBlockSettings.copyOf(props).drops(lootKey(name))));
        if (item) {
            class_2378.method_39197(class_7923.field_41178, itemKey(name), new class_1747(block, new class_1792.class_1793()));
        }
        return block;
    }

    private static record BannerPair(class_2248 standing, class_2248 wall) {
    }

    /**
     * Beds use ModelBedBlock, which creates no block entity.
     */
    private static class_2248 registerBed(String name, class_1767 color, class_4970.class_2251 props) {
        class_5321<class_2248> key = blockKey(name);
        class_2248 bed = class_2378.method_39197(class_7923.field_41175, key,
                new ModelBedBlock(color, FabricBlockSettings.copyOf(props).drops(lootKey(name))));
        class_2378.method_39197(class_7923.field_41178, itemKey(name), new class_1747(bed, new class_1792.class_1793()));
        return bed;
    }

    /**
     * Registers a standing and a wall banner block but one item, under the standing name; that
     * item holds both blocks so it can place either, and stacks to 16.
     */
    private static BannerPair registerBanner(String colorName, class_1767 color) {
        String standingName = colorName + "_banner", wallName = colorName + "_wall_banner";
        class_5321<class_2248> standingKey = blockKey(standingName), wallKey = blockKey(wallName);
        class_2248 standing = class_2378.method_39197(class_7923.field_41175, standingKey,
                new class_2215(color, FabricBlockSettings.copyOf(copy(class_2246.field_10154)).drops(lootKey(standingName))));
        class_2248 wall = class_2378.method_39197(class_7923.field_41175, wallKey,
                new class_2546(color, FabricBlockSettings.copyOf(copy(class_2246.field_10202)).drops(lootKey(wallName))));
        class_2378.method_39197(class_7923.field_41178, itemKey(standingName),
                new class_1746(standing, wall, new class_1792.class_1793().method_7889(16)));
        return new BannerPair(standing, wall);
    }

    public static ColorFamily family(class_1767 color) {
        return FAMILIES.get(color);
    }

    /**
     * Lookup is by identity; any block not registered by createFamily, vanilla ones included,
     * gives null.
     */
    public static class_1767 colorOf(class_2248 block) {
        return COLOR_BY_BLOCK.get(block);
    }

    public static void initialize() {
        // Dispensers place our shulker boxes like vanilla ones.
        class_2970 behavior = new class_2970();
        // Covers every color in ALL, the secret one too, in FAMILIES' insertion order.
        for (ColorFamily family : FAMILIES.values()) {
            class_2315.method_10009(family.shulkerBox(), behavior);
        }
    }

    private ModBlocks() {
    }

    static {
        // Reading ALL initializes ModDyeColors first, so its enum lookups must succeed or this
        // class fails to load.
        for (class_1767 color : ModDyeColors.ALL) {
            FAMILIES.put(color, createFamily(color));
        }
        // Registered with a block item under jaldanex:mangrove_sapling; AconiteDyeItem hands out a
        // stack of this block.
        MANGROVE_SAPLING = registerSimple("mangrove_sapling", p -> new class_2473(new class_7382(0.85F), p),
                class_4970.class_2251.method_9630(class_2246.field_10394), true);
    }
}
