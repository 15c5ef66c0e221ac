/*
 * Exercises the mod's handheld tools through the started game, the way a player's use reaches
 * them. Tools are built from the ideas item registry by id, given to test players at fresh spots
 * in the shared level, and used in the air or on a block through TestGame. Assertions read the
 * open menu, entity motion, block states, item damage, cooldowns and the arguments of the last
 * translatable message, which args() pulls out. Several tests chain state across uses: the tape's
 * anchor, the multimeter's monitoring and the utility tool's mode, which a sneaking use advances.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.TestGame;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1703;
import net.minecraft.class_1706;
import net.minecraft.class_1707;
import net.minecraft.class_1714;
import net.minecraft.class_1726;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2465;
import net.minecraft.class_2588;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3803;
import net.minecraft.class_3910;
import net.minecraft.class_3971;
import net.minecraft.class_4862;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** I1-I7, F3: the quality-of-life tools through the started mod, as the game calls them. */
class ToolsAndItemsTest {
    private static final class_3218 LEVEL = TestGame.level();
    /**
     * Placed blocks are compared to this with assertSame, so a tool must place exactly the default
     * plank state.
     */
    private static final class_2680 PLANKS = class_2246.field_10161.method_9564();

    static class_1799 stack(String id) { return new class_1799(class_7923.field_41178.method_10223(new class_2960("ideas", id))); }

    /**
     * Arguments of the player's latest message; the cast requires that message to be translatable,
     * and an empty message list makes the index -1 and throws.
     */
    static Object[] args(class_3222 player) { return ((class_2588) player.messages().get(player.messages().size() - 1).method_10851()).method_11023(); }

    @Test
    void portableKitsOpenTheirMenusAndTheAnvilHandsItsInputsBack() {
        class_3222 player = TestGame.player(TestGame.spot(), class_1799.field_8037);
        // Maps each portable item id to the menu class its use must open; the ender satchel
        // expects class_1707.
        Map<String, Class<?>> menus = Map.of("portable_crafting_kit", class_1714.class, "portable_stonecutter", class_3971.class,
                "portable_loom", class_1726.class, "portable_cartography_kit", class_3910.class, "portable_grindstone", class_3803.class,
                "portable_smithing_kit", class_4862.class, "portable_anvil", class_1706.class, "ender_satchel", class_1707.class);
        menus.forEach((id, menu) -> {
            player.method_6122(class_1268.field_5808, stack(id));
            assertEquals(class_1269.field_5812, TestGame.useItem(player));
            assertInstanceOf(menu, player.field_7512, id);
            // The opened menu must still accept the player as its user, even though no block
            // stands behind it.
            assertTrue(player.field_7512.method_7597(player));
            // The satchel's first slot must be backed by the very inventory player.method_7274()
            // returns.
            if (id.equals("ender_satchel")) assertSame(player.method_7274(), player.field_7512.method_7611(0).field_7871);
        });
        player.method_6122(class_1268.field_5808, stack("portable_anvil"));
        TestGame.useItem(player);
        class_1703 anvil = player.field_7512;
        // Puts the held item and 3 planks into the anvil's two input slots, then closes it; both
        // inputs must come back to the player's inventory and the player's own menu becomes
        // current again.
        anvil.method_7611(0).method_7673(new class_1799(class_1802.field_8475));
        anvil.method_7611(1).method_7673(new class_1799(class_2246.field_10161, 3));
        player.method_7346();
        assertSame(player.field_7498, player.field_7512);
        assertTrue(player.method_31548().method_7379(new class_1799(class_1802.field_8475)));
        assertEquals(3, player.method_31548().field_7547.stream().filter(s -> s.method_31574(class_2246.field_10161.method_8389())).mapToInt(class_1799::method_7947).sum());
    }

    @Test
    void magnetPullsWhatItMayTakeAndLeavesTheRest() {
        class_2338 pos = TestGame.spot();
        class_3222 user = TestGame.player(pos, stack("item_magnet"));
        // A second player 8 blocks east, one block from nearOther, so that drop counts as near
        // another player.
        TestGame.player(pos.method_10069(8, 0, 0), class_1799.field_8037);
        // free sits 4 blocks west and nearOther 7 east; delayed, 3 blocks south, has method_6988
        // called on it and must stay unmoved.
        class_1542 free = drop(pos.method_10069(-4, 0, 0)), nearOther = drop(pos.method_10069(7, 0, 0)), delayed = drop(pos.method_10069(0, 0, 3));
        delayed.method_6988();
        class_1303 orb = new class_1303(LEVEL, pos.method_10263() - 2.5, pos.method_10264(), pos.method_10260() + 0.5, 3);
        LEVEL.method_8649(orb);
        assertEquals(class_1269.field_5812, TestGame.useItem(user));
        // free and the orb both lie west of the user, so an x speed above 1 shows each was pulled
        // toward them.
        assertTrue(free.method_18798().field_1352 > 1.0);
        assertTrue(orb.method_18798().field_1352 > 1.0);
        assertEquals(0.0, nearOther.method_18798().method_1027());
        assertEquals(0.0, delayed.method_18798().method_1027());
        // The report's two arguments must each be 1: one item and one orb were pulled.
        assertEquals(1, args(user)[0]);
        assertEquals(1, args(user)[1]);
    }

    /**
     * Spawns a one-item stack centred on the block at.
     */
    static class_1542 drop(class_2338 at) {
        class_1542 item = new class_1542(LEVEL, at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5, new class_1799(class_1802.field_8475));
        LEVEL.method_8649(item);
        return item;
    }

    @Test
    void magnetLeavesDropsMeantForOrThrownByAnotherPlayer() {
        // The policy is called directly with two random ids; the four cases differ only in which
        // id fills the second and third arguments and in the last flag.
        UUID me = UUID.randomUUID(), them = UUID.randomUUID();
        assertTrue(ItemMagnetPickupPolicy.mayAttract(me, me, them, false, true));
        assertFalse(ItemMagnetPickupPolicy.mayAttract(me, them, null, false, false));
        assertTrue(ItemMagnetPickupPolicy.mayAttract(me, null, me, false, true));
        assertFalse(ItemMagnetPickupPolicy.mayAttract(me, null, them, false, false));
    }

    @Test
    void repairKitMendsAQuarterOfTheOffhandTool() {
        class_1799 kit = stack("repair_kit");
        kit.method_7939(2);
        class_3222 player = TestGame.player(TestGame.spot(), kit);
        class_1799 axe = new class_1799(class_1802.field_8475);
        // Damage 100 on the offhand tool; one use must take off a quarter of its max damage,
        // rounded down by integer division, and spend one of the two kits.
        axe.method_7974(100);
        player.method_6122(class_1268.field_5810, axe);
        assertEquals(class_1269.field_5812, TestGame.useItem(player));
        assertEquals(100 - axe.method_7936() / 4, axe.method_7919());
        assertEquals(1, kit.method_7947());
    }

    @Test
    void buildersWandFillsAThreeByThreeFromTheInventoryAndRefusesARotatedLog() {
        class_2338 pos = TestGame.spot();
        LEVEL.method_8652(pos, PLANKS, 3);
        class_3222 player = TestGame.player(pos.method_10069(4, 0, 0), stack("builders_wand"));
        // Twenty planks land in slot 1 because the wand fills slot 0; filling the 3x3 above pos
        // takes 9, leaving 11, and wears the wand by 9, one per block.
        player.method_31548().method_7394(new class_1799(class_2246.field_10161, 20));
        assertEquals(class_1269.field_5812, TestGame.use(player, pos));
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) assertSame(PLANKS, LEVEL.method_8320(pos.method_10069(x, 1, z)));
        assertEquals(11, player.method_31548().method_5438(1).method_7947());
        assertEquals(9, player.method_6047().method_7919());

        class_2338 log = pos.method_10069(0, 0, 5);
        // A log whose axis is set to class_2350.class_2351.field_11048 is not a default state, so
        // the wand must place nothing above it and explain why.
        LEVEL.method_8652(log, class_2246.field_10431.method_9564().method_11657(class_2465.field_11459, class_2350.class_2351.field_11048), 3);
        TestGame.use(player, log);
        assertTrue(LEVEL.method_8320(log.method_10084()).method_26215());
        assertTrue(TestGame.lastMessage(player).contains("plain, default-state full block"));
    }

    @Test
    void surveyorsTapeMeasuresFromItsAnchorAndSneakUseMovesIt() {
        class_2338 pos = TestGame.spot();
        class_3222 player = TestGame.player(pos, stack("surveyors_tape"));
        // The first use anchors at pos; measuring to (3,0,2) counts blocks inclusively, 4 x 1 x 3,
        // and the distance is √(9+4) ≈ 3.61.
        TestGame.use(player, pos);
        TestGame.use(player, pos.method_10069(3, 0, 2));
        assertEquals("Measured 4 x 1 x 3 blocks, 3.61 apart.", TestGame.lastMessage(player));
        player.method_5660(true);
        // A sneaking use moves the anchor to (1,1,0); from there (3,0,2) spans 3 x 2 x 3 and
        // √(4+1+4) = 3.00.
        TestGame.use(player, pos.method_10069(1, 1, 0));
        player.method_5660(false);
        TestGame.use(player, pos.method_10069(3, 0, 2));
        assertEquals("Measured 3 x 2 x 3 blocks, 3.00 apart.", TestGame.lastMessage(player));
    }

    @Test
    void builderWrenchTurnsATrapdoorBack() {
        class_2338 pos = TestGame.spot();
        LEVEL.method_8652(pos, class_2246.field_10453.method_9564(), 3);
        class_3222 player = TestGame.player(pos.method_10069(0, 0, 3), stack("builder_wrench"));
        // A sneaking use turns the default trapdoor's facing to class_2350.field_11039 and wears
        // the wrench by 1.
        player.method_5660(true);
        assertEquals(class_1269.field_5812, TestGame.use(player, pos));
        assertEquals(class_2350.field_11039, LEVEL.method_8320(pos).method_11654(class_2383.field_11177));
        assertEquals(1, player.method_6047().method_7919());
    }

    @Test
    void harvestSickleReapsAndReplantsTheRipeCropsAround() {
        class_2338 pos = TestGame.spot();
        class_2302 wheat = (class_2302) class_2246.field_10293;
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) {
            LEVEL.method_8652(pos.method_10069(x, 0, z), class_2246.field_10362.method_9564(), 3);
            // Every crop is at age 7 except the corner at (1,1), which stays at 3 and must be left
            // untouched.
            LEVEL.method_8652(pos.method_10069(x, 1, z), wheat.method_9828(x == 1 && z == 1 ? 3 : 7), 3);
        }
        class_3222 player = TestGame.player(pos.method_10069(0, 0, 3), stack("harvest_sickle"));
        player.method_31548().method_7394(new class_1799(class_1802.field_8317, 16));
        // The eight ripe crops are reaped and replanted at age 0, so the wrench-style wear and the
        // message argument both equal 8.
        assertEquals(class_1269.field_5812, TestGame.use(player, pos));
        assertEquals(wheat.method_9828(0), LEVEL.method_8320(pos.method_10084()));
        assertEquals(wheat.method_9828(3), LEVEL.method_8320(pos.method_10069(1, 1, 1)));
        assertEquals(8, player.method_6047().method_7919());
        assertEquals(8, args(player)[0]);
    }

    @Test
    void dowsingRodPointsAtTheNearestOre() {
        class_2338 pos = TestGame.spot();
        // Iron ore at offset (3,-2,1), about 3.74 away, is nearer than coal at (9,4,-7), about
        // 12.1 away, so the rod must report the iron's signed offsets.
        LEVEL.method_8652(pos.method_10069(3, -2, 1), class_7923.field_41175.method_10223(new class_2960("iron_ore")).method_9564(), 3);
        LEVEL.method_8652(pos.method_10069(9, 4, -7), class_7923.field_41175.method_10223(new class_2960("coal_ore")).method_9564(), 3);
        class_3222 player = TestGame.player(pos, stack("dowsing_rod"));
        assertEquals(class_1269.field_5812, TestGame.useItem(player));
        Object[] found = args(player);
        assertEquals("+3 -2 +1", found[1] + " " + found[2] + " " + found[3]);
        // The use must also put the rod item on cooldown.
        assertTrue(player.method_7357().method_7904(player.method_6047().method_7909()));
    }

    @Test
    void surfaceReturnMirrorLiftsThePlayerOntoTheSurfaceAbove() {
        class_2338 pos = TestGame.spot();
        // The only block above pos is planks 10 up, so the mirror must set the player's feet on
        // top of it, 11 up.
        LEVEL.method_8652(pos.method_10086(10), PLANKS, 3);
        class_3222 player = TestGame.player(pos, stack("surface_return_mirror"));
        assertEquals(class_1269.field_5812, TestGame.useItem(player));
        assertEquals(pos.method_10086(11), player.method_24515());
    }

    @Test
    void placementWandLaysARowFromTheOffhandToWhereThePlayerFaces() {
        class_2338 pos = TestGame.spot();
        LEVEL.method_8652(pos, PLANKS, 3);
        // Five planks in the offhand; the use on pos must lay them at pos+(0,1,0..4) and leave the
        // offhand empty.
        class_3222 player = TestGame.player(pos.method_10069(0, 0, -3), stack("placement_wand"));
        player.method_6122(class_1268.field_5810, new class_1799(class_2246.field_10161, 5));
        assertEquals(class_1269.field_5812, TestGame.use(player, pos));
        for (int d = 0; d < 5; d++) assertSame(PLANKS, LEVEL.method_8320(pos.method_10069(0, 1, d)), "block " + d);
        assertTrue(player.method_6079().method_7960());
    }

    @Test
    void multimeterReadsAPoweredBlockAndMonitorsItWhileHeld() {
        class_2338 pos = TestGame.spot();
        LEVEL.method_8652(pos, PLANKS, 3);
        // Powers the block east of pos at strength 9, so the first reading's lines at message
        // indexes 1 and 2 must show 9 as the best signal and for the east side.
        TestGame.power(pos.method_10078(), 9);
        class_3222 player = TestGame.player(pos.method_10069(0, 0, 3), stack("redstone_multimeter"));
        TestGame.use(player, pos);
        assertTrue(player.messages().get(1).getString().startsWith("Best neighbor signal: 9"));
        assertTrue(player.messages().get(2).getString().contains("E 9/0"));
        // A sneaking use starts monitoring; after the power rises to 12, one tick later the
        // monitor must report it.
        player.method_5660(true);
        TestGame.use(player, pos);
        TestGame.power(pos.method_10078(), 12);
        TestGame.tick(1);
        assertTrue(TestGame.lastMessage(player).contains("Best 12"));
        // Emptying the main hand stops monitoring with a message, and later power changes must add
        // no messages at all.
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        TestGame.tick(1);
        assertEquals("Monitoring stopped", TestGame.lastMessage(player));
        int said = player.messages().size();
        TestGame.power(pos.method_10078(), 4);
        TestGame.tick(1);
        assertEquals(said, player.messages().size());
    }
    @Test
    void modularUtilityToolWorksInEachOfItsSixModes() {
        // The six modes are used in order, each reached by one nextMode call: rotate the log's
        // axis, report its state, measure to a point 2 east, rearrange the chest so the axe moves
        // from slot 5 to slot 0, read the west neighbour's power of 7, and a sixth mode whose
        // first two arguments must be 0 and 15.
        class_2338 pos = TestGame.spot(), chest = pos.method_10069(2, 0, 0);
        LEVEL.method_8652(pos, class_2246.field_10431.method_9564(), 3);
        LEVEL.method_8652(chest, class_2246.field_10034.method_9564(), 3);
        class_1263 box = (class_1263) LEVEL.method_8321(chest);
        box.method_5447(0, new class_1799(class_2246.field_10161));
        box.method_5447(5, new class_1799(class_1802.field_8475));
        TestGame.power(pos.method_10067(), 7);
        class_3222 player = TestGame.player(pos.method_10069(0, 0, 3), stack("modular_utility_tool"));
        TestGame.use(player, pos);
        assertEquals(class_2350.class_2351.field_11051, LEVEL.method_8320(pos).method_11654(class_2465.field_11459));
        nextMode(player, pos);
        TestGame.use(player, pos);
        assertEquals("axis=z", args(player)[1]);
        nextMode(player, pos);
        TestGame.use(player, pos);
        TestGame.use(player, pos.method_10069(2, 0, 0));
        // Measuring from pos to pos+(2,0,0) gives 3 x 1 x 1 blocks and a distance of 2.00, in that
        // argument order.
        assertEquals(List.of(3, 1, 1, "2.00"), List.of(args(player)));
        nextMode(player, pos);
        TestGame.use(player, chest);
        assertTrue(box.method_5438(0).method_31574(class_1802.field_8475) && box.method_5438(5).method_7960());
        nextMode(player, pos);
        TestGame.use(player, pos);
        assertEquals(7, args(player)[1]);
        nextMode(player, pos);
        TestGame.use(player, pos);
        assertEquals(List.of(0, 15), List.of(args(player)[0], args(player)[1]));
    }

    /**
     * Sneaking is switched on for one use only, so the uses that follow act in the new mode
     * instead of advancing it again.
     */
    static void nextMode(class_3222 player, class_2338 pos) {
        player.method_5660(true);
        TestGame.use(player, pos);
        player.method_5660(false);
    }
}
