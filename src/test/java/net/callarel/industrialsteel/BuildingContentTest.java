/*
 * Checks the building content beyond the core families by setting states in the shared level,
 * powering, ticking and using them through TestGame, and then reading the states, block entities,
 * registries and creative tabs. block() takes an explicit namespace, so vanilla, "ideas" and
 * imported namespaces can all be looked up. push() and walk() build small rigs whose result the
 * tests compare: a merged or pushed slab, and the distance a player travels on a floor. tab()
 * returns the stacks of a creative tab, so that listing can be counted or searched.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.jaldanex.content.ModDyeColors;
import dev.jaldanex.content.ModItems;

import game.TestGame;

import java.util.List;

import net.fabricmc.fabric.api.registry.CompostingChanceRegistry;
import net.fabricmc.fabric.api.registry.FlammableBlockRegistry;
import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2354;
import net.minecraft.class_2399;
import net.minecraft.class_2465;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2586;
import net.minecraft.class_2609;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2771;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

/** C4-C11: the building content outside the core, used as the game uses it. */
class BuildingContentTest {
    /**
     * One level shared by every test, fetched once when the class loads.
     */
    private static final class_3218 LEVEL = TestGame.level();

    private static class_2248 block(String namespace, String path) {
        return class_7923.field_41175.method_10223(new class_2960(namespace, path));
    }

    private static class_2680 slab(String path, class_2771 type) {
        // A default state of the named vanilla slab with its field_11501 type set.
        return block("minecraft", path).method_9564().method_11657(class_2482.field_11501, type);
    }

    /** A piston facing east at pos pushes the near slab into the far one when powered from behind. */
    private static class_2680 push(class_2338 pos, class_2680 near, class_2680 far) {
        // The pushing block sits at pos facing field_11034, with near at +1 and far at +2 along x,
        // and power goes in at -1, behind it.
        LEVEL.method_8652(pos, class_2246.field_10560.method_9564().method_11657(class_2741.field_12525, class_2350.field_11034), 3);
        LEVEL.method_8652(pos.method_10069(1, 0, 0), near, 3);
        LEVEL.method_8652(pos.method_10069(2, 0, 0), far, 3);
        TestGame.power(pos.method_10069(-1, 0, 0), 15);
        // Right after powering, the near position must hold field_10379; if it does not, the push
        // never started and the returned state would be misleading.
        assertSame(class_2246.field_10379, LEVEL.method_8320(pos.method_10069(1, 0, 0)).method_26204());
        return LEVEL.method_8320(pos.method_10069(2, 0, 0));
    }

    @Test
    void pistonPushesASlabIntoAnOppositeSlabAndMergesThem() {
        class_2338 pos = TestGame.spot();
        // Two stone slabs of type field_12681 and field_12679 merge into one stone slab of type
        // field_12682.
        assertEquals(slab("stone_slab", class_2771.field_12682),
                push(pos, slab("stone_slab", class_2771.field_12681), slab("stone_slab", class_2771.field_12679)));
        class_2680 mixed = push(pos.method_10069(0, 0, 2), slab("oak_slab", class_2771.field_12681), slab("stone_slab", class_2771.field_12679));
        assertSame(IndustrialSteelMod.MIXED_SLAB, mixed.method_26204());
        // With different materials the result is a mixed slab, and PRIMARY is the far stone slab's
        // index, not the oak slab that was pushed.
        assertEquals(IndustrialSteelMod.horizontalSlabIndex(block("minecraft", "stone_slab")), mixed.method_11654(MixedSlabBlock.PRIMARY));
        // Two slabs of the same half don't merge: the pair is pushed on.
        push(pos.method_10069(0, 0, 4), slab("stone_slab", class_2771.field_12681), slab("oak_slab", class_2771.field_12681));
        // The oak slab ends up at +3, one past where it started, showing that both slabs moved.
        assertEquals(slab("oak_slab", class_2771.field_12681), LEVEL.method_8320(pos.method_10069(3, 0, 4)));
    }

    @Test
    void concreteAndTerracottaShapesAreRegisteredAndListed() {
        // Sixteen colours, each with three bases that must have stairs and a slab, plus a concrete
        // vertical slab.
        for (String color : List.of("white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray", "light_gray",
                "cyan", "purple", "blue", "brown", "green", "red", "black")) {
            for (String base : List.of(color + "_concrete", color + "_terracotta", color + "_glazed_terracotta")) {
                assertTrue(block("ideas", base + "_stairs") instanceof class_2510, base);
                assertTrue(block("ideas", base + "_slab") instanceof class_2482, base);
            }
            assertTrue(block("ideas", color + "_concrete_vertical_slab") instanceof VerticalSlabBlock);
        }
        assertTrue(block("ideas", "terracotta_stairs") instanceof class_2510 && block("ideas", "terracotta_slab") instanceof class_2482);
        // distinct() makes an item listed twice count once, and only the item's path is matched,
        // so the namespace is ignored.
        long listed = tab(class_7706.field_40195).stream().map(class_1799::method_7909).distinct()
                .map(item -> class_7923.field_41178.method_10221(item).method_12832())
                .filter(path -> path.matches(".*(concrete|terracotta)_(stairs|slab|vertical_slab)")).count();
        // 16 x 3 x 2 stairs and slabs, plus 16 vertical slabs, plus the two plain terracotta
        // shapes give 114, the same total as 48 + 66.
        assertEquals(48 + 66, listed);
    }

    @Test
    void signalLampsLightWhenPoweredAndGuidanceTilesSpeedWalkers() {
        class_2338 pos = TestGame.spot();
        LEVEL.method_8652(pos, block("ideas", "red_signal_lamp").method_9564(), 3);
        LEVEL.method_8652(pos.method_10069(0, 0, 5), block("ideas", "red_status_panel").method_9564(), 3);
        // Power is applied at the position above each block.
        TestGame.power(pos.method_10069(0, 1, 0), 15);
        TestGame.power(pos.method_10069(0, 1, 5), 15);
        // The powered lamp reads 15 from method_26213 and the panel 12; the light strip reads 14
        // in its default state, with no power.
        assertEquals(15, LEVEL.method_8320(pos).method_26213());
        assertEquals(12, LEVEL.method_8320(pos.method_10069(0, 0, 5)).method_26213());
        assertEquals(14, block("ideas", "red_light_strip").method_9564().method_26213());

        double plain = walk(pos.method_10069(0, 0, 10), class_2246.field_10360);
        double tile = walk(pos.method_10069(0, 0, 12), block("ideas", "red_guidance_tile"));
        // The tile must carry the player at least 5% further than the plain floor in the same five
        // ticks; the message shows both distances.
        assertTrue(tile > plain * 1.05, tile + " vs " + plain);
    }

    /** How far a player going east at 0.25 a tick gets in five ticks on a row of the block. */
    private static double walk(class_2338 start, class_2248 floor) {
        // Eight blocks give room for five ticks at 0.25 a tick without running off the end of the
        // row.
        for (int dx = 0; dx < 8; dx++) LEVEL.method_8652(start.method_10069(dx, 0, 0), floor.method_9564(), 3);
        class_3222 player = TestGame.player(start.method_10084(), class_1799.field_8037);
        // Sets the method_24830 flag before moving, so both runs start from the same state.
        player.method_24830(true);
        player.method_18800(0.25, 0.0, 0.0);
        // Five method_6091 calls with the zero vector field_1353, so the only push forward is the
        // starting velocity and whatever the floor adds.
        for (int i = 0; i < 5; i++) player.method_6091(class_243.field_1353);
        // Only the x offset from the start is returned.
        return player.method_23317() - start.method_10263();
    }

    @Test
    void cornersFaceAndWaterlogWhenPlacedAndThePaintBrushRecolours() {
        class_2338 pos = TestGame.spot();
        LEVEL.method_8652(pos, class_2246.field_10360.method_9564(), 3);
        LEVEL.method_8652(pos.method_10084(), class_2246.field_10382.method_9564(), 3);
        class_3222 player = TestGame.player(pos.method_10069(0, 1, -3), new class_1799(ExpansionFeatures.corner(ModDyeColors.MINT)));
        // The player at three blocks off on z sets method_36456 to 0, which decides the corner's
        // FACING of field_11043.
        player.method_36456(0.0F);
        // Placing into the water block above pos makes the new corner waterlogged.
        TestGame.use(player, pos);
        class_2680 corner = LEVEL.method_8320(pos.method_10084());
        assertSame(ExpansionFeatures.corner(ModDyeColors.MINT), corner.method_26204());
        assertEquals(class_2350.field_11043, corner.method_11654(ArchitecturalCornerBlock.FACING));
        assertTrue(corner.method_11654(ArchitecturalCornerBlock.WATERLOGGED));

        player.method_6122(class_1268.field_5808, new class_1799(ExpansionFeatures.PAINT_BRUSH));
        // The brush goes in the main hand and the dye in the other hand, three items.
        player.method_6122(class_1268.field_5810, new class_1799(ModItems.dye(ModDyeColors.NAVY), 3));
        TestGame.use(player, pos.method_10084());
        assertSame(ExpansionFeatures.corner(ModDyeColors.NAVY), LEVEL.method_8320(pos.method_10084()).method_26204());
        // Recolouring swaps the block for the navy variant but keeps FACING and WATERLOGGED.
        assertEquals(class_2350.field_11043, LEVEL.method_8320(pos.method_10084()).method_11654(ArchitecturalCornerBlock.FACING));
        assertTrue(LEVEL.method_8320(pos.method_10084()).method_11654(ArchitecturalCornerBlock.WATERLOGGED));
        LEVEL.method_8652(pos.method_10086(2), ExpansionFeatures.panel(ModDyeColors.MINT).method_9564()
                .method_11657(SurfacePanelBlock.FACING, class_2350.field_11034), 3);
        TestGame.use(player, pos.method_10086(2));
        // The panel keeps its field_11034 facing when recoloured, so the whole state must match.
        assertEquals(ExpansionFeatures.panel(ModDyeColors.NAVY).method_9564().method_11657(SurfacePanelBlock.FACING, class_2350.field_11034),
                LEVEL.method_8320(pos.method_10086(2)));
        // Two recolours, the corner and the panel, used two of the three dyes.
        assertEquals(1, player.method_6079().method_7947());
    }

    @Test
    void frontierLogsStripBaobabSaplingsGrowHollowAndWoodsBurn() {
        class_2338 pos = TestGame.spot();
        FrontierWoodsExpansion.WoodFamily amber = FrontierWoodsExpansion.FAMILIES.get(0);
        LEVEL.method_8652(pos, amber.log().method_9564().method_11657(class_2465.field_11459, class_2350.class_2351.field_11048), 3);
        TestGame.use(TestGame.player(pos.method_10069(0, 1, 2), new class_1799(class_1802.field_8475)), pos);
        // Stripping keeps the field_11459 axis value of the log.
        assertEquals(amber.strippedLog().method_9564().method_11657(class_2465.field_11459, class_2350.class_2351.field_11048), LEVEL.method_8320(pos));

        class_2338 origin = pos.method_10069(20, 0, 0);
        // A 9x9 floor under the sapling, offsets -4 to 4 one level down, leaves room for the tree.
        for (int dx = -4; dx <= 4; dx++) for (int dz = -4; dz <= 4; dz++) {
            LEVEL.method_8652(origin.method_10069(dx, -1, dz), class_2246.field_10566.method_9564(), 3);
        }
        LEVEL.method_8652(origin, BaobabExpansion.BAOBAB_SAPLING.method_9564(), 3);
        class_3222 player = TestGame.player(origin.method_10069(6, 0, 0), new class_1799(class_1802.field_8324, 64));
        // Uses the field_8324 stack up to 64 times and stops as soon as the origin no longer holds
        // the sapling, so a tree that grows early does not waste uses.
        for (int i = 0; i < 64 && LEVEL.method_8320(origin).method_27852(BaobabExpansion.BAOBAB_SAPLING); i++) TestGame.use(player, origin);
        assertTrue(LEVEL.method_8320(origin).method_26215(), "hollow inside");
        // The grown tree has an empty origin, a log two blocks off in x one level up, and an
        // opening two blocks off in z.
        assertSame(BaobabExpansion.BAOBAB_LOG, LEVEL.method_8320(origin.method_10069(2, 1, 0)).method_26204());
        assertTrue(LEVEL.method_8320(origin.method_10069(0, 0, 2)).method_26215(), "door");

        LEVEL.method_8652(pos.method_10069(40, 0, 0), class_2246.field_10181.method_9564(), 3);
        class_2609 furnace = (class_2609) LEVEL.method_8321(pos.method_10069(40, 0, 0));
        furnace.method_5447(0, new class_1799(IndustrialSteelMod.MUSHROOMS.get(MushroomVariant.VIRIDILUME).dried, 4));
        // A single plank is the only fuel, so its burn time caps how many of the four inputs can
        // cook in 400 ticks.
        furnace.method_5447(1, new class_1799(amber.planks()));
        TestGame.tick(400);
        assertEquals(1, furnace.method_5438(0).method_7947()); // a plank's 300 ticks cook three of the tests' 100-tick recipe
        assertEquals(100, FuelRegistry.INSTANCE.get(BaobabExpansion.BAOBAB_SAPLING));
        // The registered compost chances, fuel time and spread chance are read back from the
        // Fabric registries.
        assertEquals(0.65F, CompostingChanceRegistry.INSTANCE.get(amber.leaves()));
        assertEquals(0.3F, CompostingChanceRegistry.INSTANCE.get(amber.sapling()));
        assertEquals(60, FlammableBlockRegistry.getDefaultInstance().get(BaobabExpansion.BAOBAB_LEAVES).getSpreadChance());
    }

    @Test
    void importedBarrelsShelvesAndChestsKeepTheirBlockEntitiesAndTheExpansionIsRegistered() {
        class_2338 pos = TestGame.spot();
        // Each entry gives a namespace, a block path and the block entity type id the placed block
        // must get.
        String[][] placed = {{"more_barrel_variants", "aurora_barrel", "barrel"}, {"lolmcbv", "skyveil_chiseled_bookshelf", "chiseled_bookshelf"},
                {"lolmcv", "baobab_chest", "lolmcv:more_chest"}, {"lolmcv", "sunwood_trapped_chest", "lolmcv:more_trapped_chest"}};
        for (String[] entry : placed) {
            // Positions step two blocks along x so the four blocks, including the chests, do not
            // touch.
            pos = pos.method_10069(2, 0, 0);
            LEVEL.method_8652(pos, block(entry[0], entry[1]).method_9564(), 3);
            class_2586 entity = LEVEL.method_8321(pos);
            // A missing block entity compares as null, so the message names the block that failed.
            assertSame(class_7923.field_41181.method_10223(new class_2960(entry[2])), entity == null ? null : entity.method_11017(), entry[1]);
        }
        assertTrue(block("moreladders", "frostpine_ladder") instanceof class_2399);
        assertTrue(block("moreladders", "poplar_ladder") instanceof class_2399);
        for (String path : List.of("cherry_carved_wood", "moonbirch_chiseled_wood", "paint_brush", "weather_pylon", "adaptive_lattice")) {
            assertTrue(class_7923.field_41178.method_10250(new class_2960("ideas", path)), path);
        }
        // The imported bookshelf must be listed in the field_40197 tab; this lookup uses the
        // "lolmbv" namespace.
        assertTrue(tab(class_7706.field_40197).stream().anyMatch(s -> s.method_31574(block("lolmbv", "roselume_bookshelf").method_8389())));
    }

    @Test
    void fencesAndIronBarsConnect() {
        class_2338 pos = TestGame.spot();
        LEVEL.method_8652(pos, class_2246.field_10360.method_9564(), 3);
        LEVEL.method_8652(pos.method_10069(1, 0, 0), class_2246.field_10360.method_9564(), 3);
        LEVEL.method_8652(pos.method_10084(), block("ideas", "steel_fence").method_9564(), 3);
        class_3222 player = TestGame.player(pos.method_10069(1, 1, 3), new class_1799(block("ideas", "wrought_iron_bars")));
        // The use on the solid block next to the fence's base places the bars above it, beside the
        // fence.
        TestGame.use(player, pos.method_10069(1, 0, 0));
        // Both sides must connect: the bars' WEST and the fence's EAST.
        assertTrue(LEVEL.method_8320(pos.method_10069(1, 1, 0)).method_11654(net.minecraft.class_2310.WEST), "bars to fence");
        assertTrue(LEVEL.method_8320(pos.method_10084()).method_11654(class_2354.EAST), "fence to bars");
    }

    @Test
    void legacyBarrelIdsResolveToTheirNewIds() {
        for (String wood : List.of("oak", "warped")) {
            class_2960 legacy = new class_2960("lolmblv", wood + "_barrel");
            class_2960 current = new class_2960("more_barrel_variants", wood + "_barrel");
            // The old "lolmblv" ids for oak and warped must resolve as blocks and items to the new
            // "more_barrel_variants" entries.
            assertSame(block("more_barrel_variants", wood + "_barrel"), class_7923.field_41175.method_10223(legacy));
            assertTrue(class_7923.field_41178.method_10250(legacy));
            assertSame(class_7923.field_41178.method_10223(current),
                    class_7923.field_41178.method_29107(class_5321.method_29179(class_7924.field_41197, legacy)));
        }
        // Only the aliased woods resolve: spruce has no old block id, and the old oak id is not
        // aliased for the block entity type.
        assertFalse(class_7923.field_41175.method_10250(new class_2960("lolmblv", "spruce_barrel")));
        assertFalse(class_7923.field_41181.method_10250(new class_2960("lolmblv", "oak_barrel")));
    }

    private static List<class_1799> tab(class_5321<class_1761> key) {
        class_1761 tab = class_7923.field_44687.method_10223(key.method_29177());
        // method_47306 is called on the tab before method_47313 is read, so the returned stacks
        // come after that call.
        tab.method_47306();
        return tab.method_47313();
    }
}
