/*
 * Exercises the mod's world conveniences the way the game reaches them. Tests use items on blocks,
 * interact with entities, break blocks through the player's field_13974 handler, and tick the
 * level. Assertions cover chat messages, block states, entities and inventory slots. Two helpers
 * here are shared with other test classes: block() looks a block up by id, and dropped() totals
 * the dropped items near a position.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.TestGame;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1498;
import net.minecraft.class_1533;
import net.minecraft.class_1534;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1810;
import net.minecraft.class_1834;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2397;
import net.minecraft.class_2428;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_5250;
import net.minecraft.class_5321;
import net.minecraft.class_5556;
import net.minecraft.class_7924;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** H3-H6, H8, H11, H12, H14: the world conveniences through the started mod, as the game calls them. */
class WorldConveniencesTest {
    private static final class_3218 LEVEL = TestGame.level();

    private static class_3222 sneaker(class_2338 pos, class_1799 held) {
        // Unlike the player helper in VanillaChoresTest, this places the player at pos itself.
        class_3222 player = TestGame.player(pos, held);
        player.method_5660(true);
        return player;
    }

    /**
     * An id without a colon, as "repeater", is parsed by class_2960 into its default namespace.
     */
    static class_2248 block(String id) { return class_7923.field_41175.method_10223(new class_2960(id)); }

    /** How many of the item lie dropped within three blocks of the position. */
    static int dropped(class_3218 level, class_2338 pos, class_1792 item) {
        // Compares squared distance from the block centre with 9.0, which is a radius of 3. Counts
        // are summed over all matching item entities, so a drop split into several entities still
        // adds up.
        return level.entities().stream().filter(e -> e instanceof class_1542 drop && drop.method_6983().method_31574(item)
                && e.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) <= 9.0)
                .mapToInt(e -> ((class_1542) e).method_6983().method_7947()).sum();
    }

    @Test
    void wornToolWarnsOncePerStage() {
        class_3222 player = TestGame.player(TestGame.spot(), new class_1799(class_1802.field_8475));
        // method_7974 sets the damage, so it becomes 201, 226, 238 and then 239, with 20 ticks
        // after each. Only three messages result, so one of these steps adds no warning.
        for (int damage : new int[] {201, 226, 238, 239}) {
            player.method_6047().method_7974(damage);
            TestGame.tick(20);
        }
        assertEquals(3, player.messages().size());
        // The first and third warnings carry different formatting, which marks the stage.
        assertTrue(((class_5250) player.messages().get(0)).formatting().contains(class_124.field_1054));
        assertTrue(((class_5250) player.messages().get(2)).formatting().contains(class_124.field_1061));
    }

    @Test
    void spyglassSurveysAHorse() {
        class_2338 pos = TestGame.spot();
        class_1498 horse = class_1299.field_6139.method_5883(LEVEL);
        horse.method_5814(pos.method_10263() + 3.5, pos.method_10264(), pos.method_10260() + 0.5);
        LEVEL.method_8649(horse);
        class_3222 player = sneaker(pos, new class_1799(class_1802.field_27070));
        assertEquals(class_1269.field_5812, player.method_7287(horse, class_1268.field_5808));
        // The survey is spread over several messages; only the second and fourth are checked.
        assertEquals("Health 53.0 / 53.0 (100%) | Armor 0", player.messages().get(1).getString());
        assertEquals("Horse: 9.5 blocks/s | 2.9-block jump | Untamed", player.messages().get(3).getString());
    }

    @Test
    void brokenLogLeavesUnsupportedLeavesToDecay() {
        class_2338 log = TestGame.spot();
        class_2680 leaves = class_2246.field_10503.method_9564();
        LEVEL.method_8652(log, class_2246.field_10431.method_9564(), 3);
        // Leaves at distances 1 and 2 from the log, plus one above the log with
        // class_2397.field_11200 set true. After the break and 60 ticks, the two side leaves are
        // gone and the flagged one stays.
        LEVEL.method_8652(log.method_10078(), leaves.method_11657(class_2397.field_11199, 1), 3);
        LEVEL.method_8652(log.method_10078().method_10078(), leaves.method_11657(class_2397.field_11199, 2), 3);
        LEVEL.method_8652(log.method_10084(), leaves.method_11657(class_2397.field_11199, 1).method_11657(class_2397.field_11200, true), 3);
        // Breaks the log as a player would; the call must report success.
        assertTrue(TestGame.player(log.method_10086(2), class_1799.field_8037).field_13974.method_14266(log));
        TestGame.tick(60);
        assertTrue(LEVEL.method_8320(log.method_10078()).method_26215());
        assertTrue(LEVEL.method_8320(log.method_10078().method_10078()).method_26215());
        assertTrue(LEVEL.method_8320(log.method_10084()).method_27852(class_2246.field_10503));
    }

    @Test
    void stainedGlassWashesInACauldron() {
        class_2338 pos = TestGame.spot();
        LEVEL.method_8652(pos, class_2246.field_27097.method_9564().method_11657(class_5556.field_27206, 3), 3);
        class_3222 player = sneaker(pos.method_10084(), new class_1799(class_2246.field_10087, 20));
        assertEquals(class_1269.field_5812, TestGame.use(player, pos));
        // One use washes the whole stack of 20 into class_1802.field_8280 and lowers the level
        // from 3 to 1.
        assertEquals(1, LEVEL.method_8320(pos).method_11654(class_5556.field_27206));
        assertTrue(player.method_6047().method_31574(class_1802.field_8280) && player.method_6047().method_7947() == 20);
    }

    @Test
    void usedUpHandIsRefilledAndFramesTurnBack() {
        class_2338 pos = TestGame.spot();
        class_3222 player = TestGame.player(pos, new class_1799(class_1802.field_8620));
        // Slot 9 holds a spare of 10 for the main hand. Slots 10 and 11 hold the same tool at
        // damage 100 and 10, and the tool in the other slot sits at damage 249.
        player.method_31548().method_5447(9, new class_1799(class_1802.field_8620, 10));
        player.method_5673(net.minecraft.class_1304.field_6171, new class_1799(class_1802.field_8475));
        player.method_6079().method_7974(249);
        for (int slot : new int[] {10, 11}) {
            player.method_31548().method_5447(slot, new class_1799(class_1802.field_8475));
            player.method_31548().method_5438(slot).method_7974(slot == 10 ? 100 : 10);
        }
        // A tick runs before the held stacks are shrunk and another after, and the refill is
        // checked after the second.
        TestGame.tick(1);
        player.method_6047().method_7934(1);
        player.method_6079().method_7934(1);
        TestGame.tick(1);
        assertEquals(10, player.method_6047().method_7947());
        assertEquals(10, player.method_6079().method_7919());
        // The main hand now holds the 10 from slot 9, and the other hand holds the tool from slot
        // 11 at damage 10. Slot 10, at damage 100, is left where it is.
        assertTrue(player.method_31548().method_5438(9).method_7960() && player.method_31548().method_5438(11).method_7960());

        class_1533 frame = new class_1533(LEVEL, pos.method_10072(), class_2350.field_11035);
        frame.method_6935(new class_1799(class_1802.field_8620));
        LEVEL.method_8649(frame);
        player.method_5660(true);
        // With selected slot 1 and then slot 0, each sneaking use turns the frame one step back.
        // The rotation goes to 7, which wraps below zero, and then to 6.
        player.method_31548().field_7545 = 1;
        assertEquals(class_1269.field_5812, player.method_7287(frame, class_1268.field_5808));
        assertEquals(7, frame.method_6934());
        player.method_31548().field_7545 = 0;
        assertEquals(class_1269.field_5812, player.method_7287(frame, class_1268.field_5808));
        assertEquals(6, frame.method_6934());
    }

    @Test
    void paintBrushCyclesAPaintingToTheNextOfItsSize() {
        class_2338 pos = TestGame.spot();
        LEVEL.method_8652(pos.method_10095(), class_2246.field_10360.method_9564(), 3);
        // The painting variant is looked up by key. The use removes this painting and spawns one
        // at the same position with the variant asserted below.
        class_1534 painting = new class_1534(LEVEL, pos, class_2350.field_11035, class_7923.field_41182.method_40264(
                class_5321.method_29179(class_7924.field_41209, new class_2960("kebab"))).orElseThrow());
        LEVEL.method_8649(painting);
        class_3222 player = sneaker(pos.method_10072(), new class_1799(ExpansionFeatures.PAINT_BRUSH));
        assertEquals(class_1269.field_5812, player.method_7287(painting, class_1268.field_5808));
        assertTrue(painting.method_31481());
        assertEquals(List.of("minecraft:plant"), LEVEL.entities().stream().filter(e -> e instanceof class_1534 && !e.method_31481()
                && e.method_24515().equals(pos)).map(e -> ((class_1534) e).method_43404().method_40230().orElseThrow().method_29177().toString()).toList());
    }

    @Test
    void sneakUseLowersANoteAndHarvestsACaneColumn() {
        class_2338 pos = TestGame.spot();
        LEVEL.method_8652(pos, class_2246.field_10179.method_9564().method_11657(class_2428.field_11324, 5), 3);
        class_3222 player = sneaker(pos.method_10084(), class_1799.field_8037);
        assertEquals(class_1269.field_5812, TestGame.use(player, pos));
        assertEquals(4, LEVEL.method_8320(pos).method_11654(class_2428.field_11324));
        // The note drops from 5 to 4, and one statistic is counted for the player.
        assertEquals(1, player.stat(class_3468.field_15419.method_14956(class_3468.field_15393)));

        class_2338 root = pos.method_10069(3, 1, 0);
        LEVEL.method_8652(root.method_10074(), class_2246.field_10566.method_9564(), 3);
        // Three blocks stacked on dirt. Using the second block keeps the base, clears the two
        // above it and drops those 2.
        for (int y = 0; y < 3; y++) LEVEL.method_8652(root.method_10086(y), class_2246.field_10424.method_9564(), 3);
        assertEquals(class_1269.field_5812, TestGame.use(player, root.method_10084()));
        assertTrue(LEVEL.method_8320(root).method_27852(class_2246.field_10424));
        assertTrue(LEVEL.method_8320(root.method_10084()).method_26215() && LEVEL.method_8320(root.method_10086(2)).method_26215());
        assertEquals(2, dropped(LEVEL, root.method_10084(), class_2246.field_10424.method_8389()));
    }

    @Test
    void sneakBreakingAnOreMinesItsVeinUpTo24() {
        class_2338 pos = TestGame.spot();
        class_2680 iron = block("iron_ore").method_9564();
        // The box from pos to pos + (4, 2, 1) is 5 × 3 × 2 = 30 iron ore. One different ore at +5
        // makes 31 blocks in the counted box, and coal at -1 lies outside it.
        for (class_2338 at : class_2338.method_10097(pos, pos.method_10069(4, 2, 1))) LEVEL.method_8652(at, iron, 3);
        LEVEL.method_8652(pos.method_10069(5, 0, 0), block("deepslate_iron_ore").method_9564(), 3);
        LEVEL.method_8652(pos.method_10069(-1, 0, 0), block("coal_ore").method_9564(), 3);
        // The held tool is built directly from class_1810 and class_1834.field_8923 rather than
        // taken from the registry.
        class_3222 player = sneaker(pos.method_10086(4), new class_1799(new class_1810(class_1834.field_8923, 1, -2.8F,
                new class_1792.class_1793())));
        assertTrue(player.field_13974.method_14266(pos));
        int left = 0;
        for (class_2338 at : class_2338.method_10097(pos, pos.method_10069(5, 2, 1))) if (!LEVEL.method_8320(at).method_26215()) left++;
        // Of the 31 ore blocks in the counted box, 24 are mined and 7 remain.
        assertEquals(31 - 24, left);
        assertTrue(LEVEL.method_8320(pos.method_10069(-1, 0, 0)).method_27852(block("coal_ore")));
    }
}
