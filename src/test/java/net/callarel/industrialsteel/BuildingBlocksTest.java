/*
 * Checks the metal and gem building families, vertical slabs and mixed slabs by looking them up in
 * the registries and using them through TestGame as a player would. block() and holding() resolve
 * paths only under the "ideas" namespace, so every block and item checked here must be registered
 * there. The first test checks the class of each shape and its block item, then checks whether a
 * door opens for an empty hand. The second pins the 97-entry slab catalogue and traces
 * vertical-slab placement, including rotation, mirroring, stacking, doubling and waterlogging. The
 * third checks that two different slabs merge into a mixed slab and split back into both items
 * when broken.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.TestGame;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2269;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2349;
import net.minecraft.class_2350;
import net.minecraft.class_2354;
import net.minecraft.class_2389;
import net.minecraft.class_2415;
import net.minecraft.class_2440;
import net.minecraft.class_2470;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2533;
import net.minecraft.class_2544;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** C1-C3: the metal and gem families, vertical slabs and mixed slabs, used by a player as the game does. */
class BuildingBlocksTest {
    /**
     * One shared level for all tests, fetched when the class loads.
     */
    private static final class_3218 LEVEL = TestGame.level();

    private static class_2248 block(String path) {
        // Looks up by path under the fixed "ideas" namespace, whatever namespace the caller's
        // block came from.
        return class_7923.field_41175.method_10223(new class_2960("ideas", path));
    }

    private static class_3222 holding(class_2338 pos, String path, int count) {
        // Gives the player a stack of count items of the "ideas" item with the same path.
        return TestGame.player(pos, new class_1799(class_7923.field_41178.method_10223(new class_2960("ideas", path)), count));
    }

    @Test
    void metalFamiliesRegisterAndOnlyGemDoorsOpenByHand() {
        // Eight shape suffixes mapped to the block class each registered shape must be an instance
        // of.
        Map<String, Class<?>> shapes = Map.of("_stairs", class_2510.class, "_slab", class_2482.class,
                "_vertical_slab", VerticalSlabBlock.class, "_wall", class_2544.class, "_fence", class_2354.class,
                "_fence_gate", class_2349.class, "_button", class_2269.class, "_pressure_plate", class_2440.class);
        for (String material : List.of("steel_shingles", "steel", "raw_steel", "wrought_iron", "diamond_bricks",
                "emerald_bricks", "gold_bricks", "iron_bricks", "netherite_bricks", "diamond", "emerald", "gold", "iron",
                "netherite")) {
            shapes.forEach((shape, type) -> assertTrue(type.isInstance(block(material + shape)), material + shape));
            // For each shape, the registered item with the same id must be a class_1747 whose
            // method_7711 returns that same block object; the cast fails the test if the item is
            // of another type.
            shapes.keySet().forEach(shape -> assertSame(block(material + shape), ((net.minecraft.class_1747)
                    class_7923.field_41178.method_10223(new class_2960("ideas", material + shape))).method_7711()));
        }
        assertTrue(block("wrought_iron_bars") instanceof class_2389);
        assertTrue(IndustrialSteelMod.ITEMS.containsKey("wrought_iron_ingot"));
        class_2338 pos = TestGame.spot();
        // The player holds the empty stack, so the door checks test opening by hand and not with
        // an item.
        class_3222 player = TestGame.player(pos.method_10086(3), class_1799.field_8037);
        for (String material : List.of("steel", "wrought_iron", "diamond", "emerald", "gold", "iron", "netherite")) {
            // Only the three gem materials may open by hand; the four others must stay shut after
            // use.
            boolean byHand = List.of("diamond", "emerald", "gold").contains(material);
            for (String kind : List.of("_door", "_trapdoor")) {
                class_2248 door = block(material + kind);
                assertTrue(kind.equals("_door") ? door instanceof class_2323 : door instanceof class_2533);
                // Moves one step with method_10078 before each placement, so all 14 doors and
                // trapdoors get separate positions.
                pos = pos.method_10078();
                LEVEL.method_8652(pos, door.method_9564(), 3);
                TestGame.use(player, pos);
                assertEquals(byHand, LEVEL.method_8320(pos).method_11654(kind.equals("_door") ? class_2323.OPEN : class_2533.OPEN),
                        material + kind);
            }
        }
    }

    @Test
    void verticalSlabCatalogueAndPlacement() {
        for (int i = 0; i < 97; i++) {
            class_2960 id = class_7923.field_41175.method_10221(IndustrialSteelMod.horizontalSlabAt(i));
            // The id path of horizontal slab i, with "_slab" replaced by "_vertical_slab", must
            // resolve under "ideas" to vertical slab i. This holds even for entries from another
            // namespace, such as index 96.
            assertSame(IndustrialSteelMod.verticalSlabAt(i), block(id.method_12832().replace("_slab", "_vertical_slab")), id.toString());
        }
        // The two ends of the catalogue are pinned so that any reordering or resizing of the list
        // fails here.
        assertEquals("ideas:diamond_bricks_slab", class_7923.field_41175.method_10221(IndustrialSteelMod.horizontalSlabAt(0)).toString());
        assertEquals("mo_glass:yellow_stained_glass_slab",
                class_7923.field_41175.method_10221(IndustrialSteelMod.horizontalSlabAt(96)).toString());

        class_2338 pos = TestGame.spot();
        LEVEL.method_8652(pos, class_2246.field_10085.method_9564(), 3);
        class_3222 player = holding(pos, "steel_vertical_slab", 4);
        // Placing against face field_11035 of the block at pos puts the slab at the neighbouring
        // position, facing field_11043 and single.
        TestGame.use(player, pos, class_2350.field_11035);
        class_2680 single = LEVEL.method_8320(pos.method_10072());
        assertEquals(class_2350.field_11043, single.method_11654(VerticalSlabBlock.FACING));
        assertFalse(single.method_11654(VerticalSlabBlock.DOUBLE));
        // Checks that rotating and mirroring the state with method_26186 and method_26185 also
        // turn FACING.
        assertEquals(class_2350.field_11034, single.method_26186(class_2470.field_11463).method_11654(VerticalSlabBlock.FACING));
        assertEquals(class_2350.field_11035, single.method_26185(class_2415.field_11300).method_11654(VerticalSlabBlock.FACING));

        // A use without a face argument on the single slab does not double it; a second slab is
        // placed at the position above instead.
        TestGame.use(player, pos.method_10072());
        assertFalse(LEVEL.method_8320(pos.method_10072()).method_11654(VerticalSlabBlock.DOUBLE));
        assertSame(single.method_26204(), LEVEL.method_8320(pos.method_10072().method_10084()).method_26204());
        // Only a use on face field_11035 of the slab fills its free half and sets DOUBLE.
        TestGame.use(player, pos.method_10072(), class_2350.field_11035);
        assertTrue(LEVEL.method_8320(pos.method_10072()).method_11654(VerticalSlabBlock.DOUBLE));

        LEVEL.method_8652(pos.method_10067(), class_2246.field_10382.method_9564(), 3);
        // Placed into the field_10382 block at pos.method_10067(), the new slab is waterlogged and
        // faces field_11034.
        TestGame.use(player, pos, class_2350.field_11039);
        class_2680 wet = LEVEL.method_8320(pos.method_10067());
        assertTrue(wet.method_11654(VerticalSlabBlock.WATERLOGGED));
        assertEquals(class_2350.field_11034, wet.method_11654(VerticalSlabBlock.FACING));
        // The four held slabs go to the single slab, the slab above, the doubling and the
        // waterlogged slab, leaving the hand empty.
        assertTrue(player.method_6047().method_7960());
    }

    @Test
    void differentSlabOnFreeHalfMakesMixedSlab() {
        class_2338 pos = TestGame.spot();
        LEVEL.method_8652(pos, block("steel_slab").method_9564(), 3);
        // Only one iron slab is held, so the merge must use exactly that one item.
        class_3222 player = holding(pos.method_10086(2), "iron_slab", 1);
        TestGame.use(player, pos);
        class_2680 mixed = LEVEL.method_8320(pos);
        assertSame(IndustrialSteelMod.MIXED_SLAB, mixed.method_26204());
        // PRIMARY_BOTTOM is true because the steel slab that was already there is in the bottom
        // half, and method_9574 returns that primary slab's item.
        assertTrue(mixed.method_11654(MixedSlabBlock.PRIMARY_BOTTOM));
        assertSame(block("steel_slab").method_8389(), mixed.method_26204().method_9574(LEVEL, pos, mixed).method_7909());
        // Breaks the block through the player's field_13974 handler, so the drops come from
        // breaking the mixed slab.
        player.field_13974.method_14266(pos);
        assertTrue(LEVEL.method_8320(pos).method_26215());
        List<class_1792> drops = LEVEL.entities().stream().filter(e -> e instanceof class_1542 && e.method_24515().equals(pos))
                .map(e -> ((class_1542) e).method_6983().method_7909()).toList();
        // Drops at pos must be the primary item followed by the secondary one, in that order, one
        // of each.
        assertEquals(List.of(block("steel_slab").method_8389(), block("iron_slab").method_8389()), drops);

        LEVEL.method_8652(pos, block("steel_vertical_slab").method_9564(), 3);
        class_3222 gold = holding(pos.method_10086(2), "gold_vertical_slab", 2);
        // A use on face field_11043 does not merge; it places a separate gold slab at
        // pos.method_10095().
        TestGame.use(gold, pos, class_2350.field_11043);
        assertSame(block("steel_vertical_slab"), LEVEL.method_8320(pos).method_26204());
        assertSame(block("gold_vertical_slab"), LEVEL.method_8320(pos.method_10095()).method_26204());
        TestGame.use(gold, pos, class_2350.field_11035);
        class_2680 vertical = LEVEL.method_8320(pos);
        assertSame(IndustrialSteelMod.MIXED_VERTICAL_SLAB, vertical.method_26204());
        // SECONDARY holds the catalogue index of the gold vertical slab, as given by
        // verticalSlabIndex.
        assertEquals(IndustrialSteelMod.verticalSlabIndex(block("gold_vertical_slab")), vertical.method_11654(MixedVerticalSlabBlock.SECONDARY));
        assertEquals(class_2350.field_11039,
                vertical.method_26186(class_2470.field_11465).method_11654(MixedVerticalSlabBlock.PRIMARY_FACING));
    }
}
