/*
 * Exercises the mod's interaction chores through TestGame.use with a player standing three blocks
 * above the target. Each check covers the returned result, changed block states, dropped items and
 * the held stack. The local helpers place blocks with flag 3 and test which block stands at a
 * position. block() and dropped() come from WorldConveniencesTest, and count() comes from
 * SurvivalWorkshopTest. Each test takes its own TestGame.spot() and places every block it needs
 * there.
 */
package net.callarel.industrialsteel;

import static net.callarel.industrialsteel.SurvivalWorkshopTest.count;
import static net.callarel.industrialsteel.WorldConveniencesTest.block;
import static net.callarel.industrialsteel.WorldConveniencesTest.dropped;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.jaldanex.content.ColorFamily;
import dev.jaldanex.content.ModBlocks;
import dev.jaldanex.content.ModDyeColors;

import game.TestGame;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2462;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2750;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5556;

import org.junit.jupiter.api.Test;

/**
 * H13: VanillaInteractionQoLExpansion's chores, VanillaQoLInteractions' replanting, WorkshopQoLExpansion's anvil repair
 * and cauldron concrete.
 */
class VanillaChoresTest {
    private static final class_3218 LEVEL = TestGame.level();

    private static class_3222 player(class_2338 pos, class_1799 held, boolean sneaking) {
        // The player stands three blocks above pos, and sneaking is set before any use so that
        // sneak-only handlers can be reached.
        class_3222 player = TestGame.player(pos.method_10086(3), held);
        player.method_5660(sneaking);
        return player;
    }

    private static void set(class_2338 pos, class_2680 state) { LEVEL.method_8652(pos, state, 3); }

    /**
     * True when the state at pos belongs to the block, whatever its properties.
     */
    private static boolean is(class_2338 pos, class_2248 block) { return LEVEL.method_8320(pos).method_27852(block); }

    /** The batch helpers take a sneak-use whose clicked block they can work; the area chores reach the blocks around. */
    @Test
    void areaToolsWorkTheBlocksAroundTheClickedOne() {
        class_2338 pos = TestGame.spot();
        set(pos, class_2246.field_10360.method_9564());
        set(pos.method_10078(), class_2246.field_27118.method_9564());
        // The sneak-use targets pos itself, yet the assertion checks its neighbour, which shows
        // the chore reaching blocks around the clicked one.
        class_3222 player = player(pos, new class_1799(class_1802.field_8475), true);
        assertEquals(class_1269.field_5812, TestGame.use(player, pos));
        assertTrue(is(pos.method_10078(), class_2246.field_27119));
        // Working that one neighbour costs the held tool one point of damage.
        assertEquals(1, player.method_6047().method_7919());

        // The second item starts as a stack of 3 and one is used up, which leaves the 2 asserted.
        player.method_6122(net.minecraft.class_1268.field_5808, new class_1799(class_1802.field_20414, 3));
        assertEquals(class_1269.field_5812, TestGame.use(player, pos));
        assertTrue(is(pos.method_10078(), class_2246.field_27133));
        assertEquals(2, player.method_6047().method_7947());

        set(pos.method_10067(), class_2246.field_10219.method_9564());
        // The third item converts the block placed on the other side of pos.
        player.method_6122(net.minecraft.class_1268.field_5808, new class_1799(class_1802.field_8609));
        assertEquals(class_1269.field_5812, TestGame.use(player, pos));
        assertTrue(is(pos.method_10067(), class_2246.field_10362));
    }

    @Test
    void emptyHandHarvestsColumnsAndBerriesAndTunesBack() {
        class_2338 pos = TestGame.spot();
        class_3222 player = player(pos, class_1799.field_8037, false);
        set(pos.method_10086(3), class_2246.field_10360.method_9564());
        set(pos.method_10086(2), block("cave_vines_plant").method_9564().method_11657(class_2741.field_28716, true));
        set(pos.method_10084(), block("cave_vines").method_9564().method_11657(class_2741.field_28716, true));
        // Using the lower vine clears the berry property on both segments, and two of the item are
        // counted as dropped nearby.
        assertEquals(class_1269.field_5812, TestGame.use(player, pos.method_10084()));
        assertTrue(!LEVEL.method_8320(pos.method_10084()).method_11654(class_2741.field_28716)
                && !LEVEL.method_8320(pos.method_10086(2)).method_11654(class_2741.field_28716));
        assertEquals(2, dropped(LEVEL, pos.method_10084(), class_1802.field_28659));

        // A column with two blocks of one kind topped by a third block. Using the middle block
        // turns the bottom into the top kind and clears both blocks above.
        class_2338 kelp = pos.method_10069(3, 0, 0);
        set(kelp.method_10074(), class_2246.field_10566.method_9564());
        set(kelp, class_2246.field_10463.method_9564());
        set(kelp.method_10084(), class_2246.field_10463.method_9564());
        set(kelp.method_10086(2), class_2246.field_9993.method_9564());
        assertEquals(class_1269.field_5812, TestGame.use(player, kelp.method_10084()));
        assertTrue(is(kelp, class_2246.field_9993) && LEVEL.method_8320(kelp.method_10084()).method_26215()
                && LEVEL.method_8320(kelp.method_10086(2)).method_26215());

        class_2338 repeater = pos.method_10069(6, 0, 0);
        set(repeater, block("repeater").method_9564().method_11657(class_2462.field_11451, 2));
        player.method_5660(true);
        assertEquals(class_1269.field_5812, TestGame.use(player, repeater));
        assertEquals(1, LEVEL.method_8320(repeater).method_11654(class_2462.field_11451));
    }

    @Test
    void doubleDoorsOpenTogether() {
        class_2338 pos = TestGame.spot();
        class_2680 door = block("ideas:gold_door").method_9564();
        set(pos, door);
        set(pos.method_10078(), door.method_11657(class_2323.field_10941, class_2750.field_12586));
        assertEquals(class_1269.field_5812, TestGame.use(player(pos, class_1799.field_8037, false), pos));
        assertTrue(LEVEL.method_8320(pos).method_11654(class_2323.field_10945) && LEVEL.method_8320(pos.method_10078()).method_11654(class_2323.field_10945));
        class_3222 sneaking = player(pos, class_1799.field_8037, true); // the game leaves the door be, and so does its pair
        // Sneaking with an item in the other hand leaves both doors open, as the existing note
        // says.
        sneaking.method_6122(class_1268.field_5810, new class_1799(class_1802.field_8317));
        TestGame.use(sneaking, pos);
        assertTrue(LEVEL.method_8320(pos).method_11654(class_2323.field_10945) && LEVEL.method_8320(pos.method_10078()).method_11654(class_2323.field_10945));
    }

    @Test
    void ripeCropsReplantAndIronMendsAnAnvil() {
        class_2338 pos = TestGame.spot();
        class_3222 player = player(pos, class_1799.field_8037, false);
        // Stocks inventory slot 5 before the harvest. The ripe crop at age 7 is reset to age 0 and
        // drops at least one class_1802.field_8861.
        player.method_31548().method_5447(5, new class_1799(class_1802.field_8317));
        set(pos, class_2246.field_10293.method_9564().method_11657(class_2302.field_10835, 7));
        assertEquals(class_1269.field_5812, TestGame.use(player, pos));
        assertEquals(0, LEVEL.method_8320(pos).method_11654(class_2302.field_10835));
        assertTrue(dropped(LEVEL, pos, class_1802.field_8861) > 0);

        class_2338 anvil = pos.method_10069(3, 0, 0);
        set(anvil, class_2246.field_10414.method_9564());
        // One of the five held items is used, leaving 4, and the anvil is replaced by
        // class_2246.field_10105.
        player.method_6122(net.minecraft.class_1268.field_5808, new class_1799(class_1802.field_8620, 5));
        assertEquals(class_1269.field_5812, TestGame.use(player, anvil));
        assertTrue(is(anvil, class_2246.field_10105));
        assertEquals(4, player.method_6047().method_7947());
    }

    @Test
    void powderOnAWaterCauldronHardensSixteenALevel() {
        class_2338 pos = TestGame.spot();
        set(pos, class_2246.field_27097.method_9564().method_11657(class_5556.field_27206, 3));
        // A sneaking use converts the whole stack of 40 and replaces the cauldron with
        // class_2246.field_10593.
        class_3222 player = player(pos, new class_1799(class_2246.field_10197, 40), true);
        assertEquals(class_1269.field_5812, TestGame.use(player, pos));
        assertEquals(40, count(player, class_2246.field_10107.method_8389()));
        assertTrue(is(pos, class_2246.field_10593));

        ColorFamily maroon = ModBlocks.family(ModDyeColors.MAROON);
        set(pos, class_2246.field_27097.method_9564().method_11657(class_5556.field_27206, 3));
        // Without sneaking, one level hardens 16 of the 20 powder: 16 concrete are given, 4 powder
        // stay in hand, and the level drops from 3 to 2.
        player.method_5660(false);
        player.method_6122(net.minecraft.class_1268.field_5808, new class_1799(maroon.concretePowder(), 20));
        assertEquals(class_1269.field_5812, TestGame.use(player, pos));
        assertEquals(16, count(player, maroon.concrete().method_8389()));
        assertEquals(4, player.method_6047().method_7947());
        assertEquals(2, LEVEL.method_8320(pos).method_11654(class_5556.field_27206));
    }
}
