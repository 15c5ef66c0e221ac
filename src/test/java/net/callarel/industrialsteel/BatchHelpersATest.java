/*
 * Tests that a sneaking player's use on one block or animal applies to every target in the 3x3
 * square or pen around it, and that the costs add up: stack counts, tool damage and drops. Each
 * test takes its own TestGame.spot, fills the square, makes a sneaking player holding the stack,
 * and fires the use as the game would. Results are read back with all for block states and with
 * dropped for items on the ground.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.TestGame;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1429;
import net.minecraft.class_1531;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2379;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2302;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3830;
import net.minecraft.class_3965;
import net.minecraft.class_4481;
import net.minecraft.class_5556;
import net.minecraft.class_7714;

import org.junit.jupiter.api.Test;

/** G1-G9, G19: each sneak-use batch helper through the started mod, fired as the game fires a use. */
class BatchHelpersATest {
    /**
     * Shared by all tests; spots 1000 blocks apart keep their squares and drops apart.
     */
    private static final class_3218 LEVEL = TestGame.level();

    /** The 3x3 around the centre, in the horizontal plane. */
    private static List<class_2338> square(class_2338 center) {
        List<class_2338> out = new ArrayList<>();
        // Nine positions, centre included, all at the centre's height.
        for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) out.add(center.method_10069(dx, 0, dz));
        return out;
    }

    private static void fill(class_2338 center, class_2680 state) {
        // Every one of the nine positions is set, including the centre the use hits.
        for (class_2338 pos : square(center)) LEVEL.method_8652(pos, state, 3);
    }

    private static class_3222 sneaker(class_2338 pos, class_1799 held) {
        class_3222 player = TestGame.player(pos, held);
        // Sneaking is set before any use, since the helpers act on sneak-use.
        player.method_5660(true);
        return player;
    }

    /** How many of the item lie dropped within two blocks of the position. */
    private static int dropped(class_2338 pos, class_1792 item) {
        // The window is two blocks either way in x and z, with y unchecked. That is one block
        // beyond the square's edge, so drops scattered a little still count. The sum is of stack
        // counts, not drop entities.
        return LEVEL.entities().stream().filter(e -> e instanceof class_1542 drop && drop.method_6983().method_31574(item)
                && e.method_24515().method_10263() - pos.method_10263() <= 2 && pos.method_10263() - e.method_24515().method_10263() <= 2
                && Math.abs(e.method_24515().method_10260() - pos.method_10260()) <= 2)
                .mapToInt(e -> ((class_1542) e).method_6983().method_7947()).sum();
    }

    private static boolean all(class_2338 center, java.util.function.Predicate<class_2680> test) {
        // True only when all nine states pass the test.
        return square(center).stream().map(LEVEL::method_8320).allMatch(test);
    }

    @Test
    void feedingOneAnimalFeedsThePen() {
        class_2338 pos = TestGame.spot();
        // Three cows one block apart along x.
        List<class_1429> cows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            class_1429 cow = class_1299.field_6085.method_5883(LEVEL);
            cow.method_5814(pos.method_10263() + 0.5 + i, pos.method_10264(), pos.method_10260() + 0.5);
            LEVEL.method_8649(cow);
            cows.add(cow);
        }
        class_3222 player = sneaker(pos, new class_1799(class_1802.field_8861, 5));
        // Only the first cow is interacted with.
        assertEquals(class_1269.field_5812, player.method_7287(cows.get(0), class_1268.field_5808));
        assertTrue(cows.stream().allMatch(class_1429::method_6479));
        // One item per cow: 5 - 3 = 2.
        assertEquals(2, player.method_6047().method_7947());
    }

    @Test
    void shearingOneFullNestShearsTheSquare() {
        class_2338 pos = TestGame.spot();
        fill(pos, class_2246.field_20421.method_9564().method_11657(class_4481.field_20420, 5));
        class_3222 player = sneaker(pos, new class_1799(class_1802.field_8868));
        assertEquals(class_1269.field_5812, TestGame.use(player, pos));
        assertTrue(all(pos, s -> s.method_11654(class_4481.field_20420) == 0));
        // One point of damage per block: 9.
        assertEquals(9, player.method_6047().method_7919());
        // Three items from each of nine blocks: 27.
        assertEquals(27, dropped(pos, class_1802.field_20414));
    }

    @Test
    void pickingOneRipeBushPicksTheSquare() {
        class_2338 pos = TestGame.spot();
        fill(pos, class_2246.field_16999.method_9564().method_11657(class_3830.field_17000, 3));
        // The empty hand, field_8037, still triggers the batch.
        assertEquals(class_1269.field_5812, TestGame.use(sneaker(pos, class_1799.field_8037), pos));
        assertTrue(all(pos, s -> s.method_11654(class_3830.field_17000) == 1));
        int berries = dropped(pos, class_1802.field_16998);
        // Each of nine bushes drops two or three, so the total lies between 18 and 27.
        assertTrue(berries >= 18 && berries <= 27, "berries " + berries);
    }

    @Test
    void boneMealOnOneCropGrowsTheSquare() {
        class_2338 pos = TestGame.spot();
        // The layer below the crops is filled first, then the crops on top of it.
        fill(pos.method_10074(), class_2246.field_10362.method_9564());
        fill(pos, class_2246.field_10293.method_9564());
        class_3222 player = sneaker(pos, new class_1799(class_1802.field_8324, 64));
        TestGame.use(player, pos);
        assertTrue(all(pos, s -> s.method_11654(class_2302.field_10835) >= 2));
        // One item per crop: 64 - 9 = 55.
        assertEquals(55, player.method_6047().method_7947());
    }

    @Test
    void bottlesEmptyAFullCauldron() {
        class_2338 pos = TestGame.spot();
        LEVEL.method_8652(pos, class_2246.field_27097.method_9564().method_11657(class_5556.field_27206, 3), 3);
        class_3222 player = sneaker(pos, new class_1799(class_1802.field_8469, 5));
        assertEquals(class_1269.field_5812, TestGame.use(player, pos));
        // Three bottles take all three levels, leaving the block field_10593.
        assertEquals(class_2246.field_10593, LEVEL.method_8320(pos).method_26204());
        // 5 - 3 = 2 empty bottles stay in slot 0, and the three filled ones land in slots 1 to 3.
        assertEquals(2, player.method_6047().method_7947());
        for (int slot = 1; slot <= 3; slot++) {
            assertEquals("minecraft:water", player.method_31548().method_5438(slot).method_7969().method_10558("Potion"));
        }
    }

    @Test
    void booksGoIntoAndOutOfAWallOfShelves() {
        // Raised one block so the wall's lowest row, at dy -1, is at the spot's height.
        class_2338 center = TestGame.spot().method_10084();
        List<class_2338> wall = new ArrayList<>();
        for (int dx = -1; dx <= 1; dx++) for (int dy = -1; dy <= 1; dy++) wall.add(center.method_10069(dx, dy, 0));
        wall.forEach(p -> LEVEL.method_8652(p, class_2246.field_40276.method_9564(), 3));
        // The north face, top left slot as seen from the front
        class_3965 hit = new class_3965(new class_243(center.method_10263() + 0.8, center.method_10264() + 0.75, center.method_10260()),
                class_2350.field_11043, center, false);
        class_3222 player = sneaker(center, new class_1799(class_1802.field_8529, 10));
        player.field_13974.method_14262(player, LEVEL, player.method_6047(), class_1268.field_5808, hit);
        // One use fills slot 0 of every shelf in the wall.
        assertTrue(wall.stream().allMatch(p -> LEVEL.method_8320(p).method_11654(class_7714.SLOTS.get(0))));
        // One book per shelf: 10 - 9 = 1.
        assertEquals(1, player.method_6047().method_7947());
        // Selects hotbar slot 1 so the next use is made with that slot.
        player.method_31548().field_7545 = 1;
        player.field_13974.method_14262(player, LEVEL, player.method_6047(), class_1268.field_5808, hit);
        assertTrue(wall.stream().noneMatch(p -> LEVEL.method_8320(p).method_11654(class_7714.SLOTS.get(0))));
        // The nine books return to slot 0, joining the one left there: 1 + 9 = 10.
        assertEquals(10, player.method_31548().method_5438(0).method_7947());
    }

    @Test
    void axeScrapesAndHoneycombWaxesTheSquare() {
        class_2338 pos = TestGame.spot();
        fill(pos, class_2246.field_27118.method_9564());
        class_3222 player = sneaker(pos, new class_1799(class_1802.field_8475));
        assertEquals(class_1269.field_5812, TestGame.use(player, pos));
        assertTrue(all(pos, s -> s.method_27852(class_2246.field_27119)));
        // One point of axe damage per block: 9.
        assertEquals(9, player.method_6047().method_7919());
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_20414, 10));
        assertEquals(class_1269.field_5812, TestGame.use(player, pos));
        assertTrue(all(pos, s -> s.method_27852(class_2246.field_27133)));
        // One item per block: 10 - 9 = 1.
        assertEquals(1, player.method_6047().method_7947());
    }

    @Test
    void harvestingOneRipeCropHarvestsAndReplantsTheSquare() {
        class_2338 pos = TestGame.spot();
        fill(pos.method_10074(), class_2246.field_10362.method_9564());
        fill(pos, ((class_2302) class_2246.field_10293).method_9828(7));
        class_3222 player = sneaker(pos, class_1799.field_8037);
        // Nine of field_8317 go in slot 1, one for each crop in the square.
        player.method_31548().method_5447(1, new class_1799(class_1802.field_8317, 9));
        assertEquals(class_1269.field_5812, TestGame.use(player, pos));
        // Every crop is back at age 0, which shows it was replanted.
        assertTrue(all(pos, s -> s.method_27852(class_2246.field_10293) && s.method_11654(class_2302.field_10835) == 0));
        // One drop of field_8861 per harvested crop: 9.
        assertEquals(9, dropped(pos, class_1802.field_8861));
    }

    @Test
    void shovelPutsOutTheSquareOfCampfires() {
        class_2338 pos = TestGame.spot();
        fill(pos, class_2246.field_17350.method_9564());
        class_3222 player = sneaker(pos, new class_1799(class_1802.field_8699));
        assertEquals(class_1269.field_5812, TestGame.use(player, pos));
        assertTrue(all(pos, s -> !s.method_11654(class_2741.field_12548)));
        // One point of shovel damage per campfire: 9.
        assertEquals(9, player.method_6047().method_7919());
    }

    @Test
    void stickCyclesArmorStandPoses() {
        class_2338 pos = TestGame.spot();
        class_1531 stand = class_1299.field_6131.method_5883(LEVEL);
        stand.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        LEVEL.method_8649(stand);
        class_3222 player = sneaker(pos, new class_1799(class_1802.field_8600));
        assertEquals(class_1269.field_5812, player.method_7287(stand, class_1268.field_5808));
        // The first use switches on method_6929 and sets the first pose, checked through
        // method_6930.
        assertTrue(stand.method_6929());
        assertEquals(new class_2379(-28, 0, -18), stand.method_6930());
        // A second use moves on to another pose, checked through method_6903.
        player.method_7287(stand, class_1268.field_5808);
        assertEquals(new class_2379(-118, -8, 8), stand.method_6903());
    }
}
