/*
 * Checks that one sneaking use fans out over nearby targets, in the shared level that TestGame
 * provides. Each test takes a spot from TestGame.spot() and lays blocks there, often as a 3x3
 * square through square(). It then fires a single use with a stack held by sneaker() and checks
 * the blocks with squareIs() or direct reads. Finally it checks the durability or count left on
 * the held stack, and sometimes the item entities counted by dropped(). The asserted numbers tie
 * the cost to the work done, such as one point of damage per changed block or one item per placed
 * crop.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.TestGame;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1472;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2421;
import net.minecraft.class_2488;
import net.minecraft.class_2625;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3222;
import net.minecraft.class_3962;
import net.minecraft.class_4969;
import net.minecraft.class_5544;
import net.minecraft.class_1299;

import org.junit.jupiter.api.Test;

/** Sneak-use batch helpers, part B (jobs G10 to G18): each used as the game fires a player's use. */
class BatchHelpersBTest {
    /**
     * Fetched once when the class loads and shared by every test, so blocks and dropped entities
     * from one test stay in the level for the next.
     */
    private static final class_1937 LEVEL = TestGame.level();

    /** A sneaking survival player at the spot, holding the stack. */
    private static class_3222 sneaker(class_2338 at, class_1799 held) {
        // The player stands at at.method_10086(3) rather than on the target position, so placing
        // or tilling at the target is not blocked by the player.
        class_3222 player = TestGame.player(at.method_10086(3), held);
        // Sets the sneaking flag; the batch helpers are expected to act only on a sneaking use, so
        // without this each test would see just the single-block result.
        player.method_5660(true);
        return player;
    }

    /**
     * Writes the same state to all nine positions from dx, dz = -1 to 1 at the centre's own
     * height.
     */
    private static void square(class_2338 center, class_2680 state) {
        for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) LEVEL.method_8652(center.method_10069(dx, 0, dz), state, 3);
    }

    private static boolean squareIs(class_2338 center, class_2680 state) {
        // Uses reference comparison, so the expected state must be the exact state object, for
        // example the default state with one property changed through method_11657; the first
        // mismatch ends the check.
        for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) if (LEVEL.method_8320(center.method_10069(dx, 0, dz)) != state) return false;
        return true;
    }

    /**
     * Only item entities whose stack matches item count, and only the x coordinate is compared
     * against near (closer than 5), so other axes are ignored. Counts are summed across entities,
     * so two stacks of 2 give 4.
     */
    private static int dropped(class_1792 item, class_2338 near) {
        return LEVEL.entities().stream().filter(e -> e instanceof class_1542 i && i.method_6983().method_31574(item)
                && Math.abs(e.method_23317() - near.method_10263()) < 5).mapToInt(e -> ((class_1542) e).method_6983().method_7947()).sum();
    }

    @Test
    void groundToolTillsTheSameGroundAround() {
        class_2338 c = TestGame.spot();
        square(c, class_2246.field_10219.method_9564());
        // One corner of the nine is swapped for a different block so that the test can show the
        // helper only converts blocks matching the clicked one.
        LEVEL.method_8652(c.method_10069(1, 0, 1), class_2246.field_10114.method_9564(), 3);
        class_1799 hoe = new class_1799(class_1802.field_8609);
        TestGame.use(sneaker(c, hoe), c);
        assertEquals(class_2246.field_10362, LEVEL.method_8320(c.method_10069(-1, 0, -1)).method_26204());
        assertEquals(class_2246.field_10114, LEVEL.method_8320(c.method_10069(1, 0, 1)).method_26204());
        // Eight matching blocks were converted, so eight points of damage shows one point per
        // converted block and none for the skipped corner.
        assertEquals(8, hoe.method_7919());
    }

    @Test
    void ignitionLightsTheCandlesAround() {
        class_2338 c = TestGame.spot();
        square(c, class_2246.field_27100.method_9564());
        class_1799 flint = new class_1799(class_1802.field_8884);
        TestGame.use(sneaker(c, flint), c);
        assertTrue(squareIs(c, class_2246.field_27100.method_9564().method_11657(class_2741.field_12548, true)));
        // All nine candles in the square are lit for nine points of damage on the flint stack.
        assertEquals(9, flint.method_7919());
    }

    @Test
    void interactionFillsPlantsAndStacks() {
        class_2338 c = TestGame.spot();
        square(c, class_2246.field_10362.method_9564());
        class_1799 seeds = new class_1799(class_1802.field_8317, 3);
        TestGame.use(sneaker(c, seeds), c);
        // Centre first, then east and west: the helper's own order, not the vanilla one.
        for (int dx = -1; dx <= 1; dx++) assertEquals(class_2246.field_10293, LEVEL.method_8320(c.method_10069(dx, 1, 0)).method_26204());
        // Three seeds fill the three-block row and the stack ends at zero, so the batch stops when
        // the held count runs out.
        assertEquals(0, seeds.method_7947());

        c = TestGame.spot();
        LEVEL.method_8652(c, class_2246.field_17563.method_9564(), 3);
        class_1799 carrots = new class_1799(class_1802.field_8179, 64);
        TestGame.use(sneaker(c, carrots), c);
        // The composter starts empty and ends at level 7. At least 7 carrots must be used (64 down
        // to 57 or fewer), and because of the compost chance the exact count is not fixed.
        assertEquals(7, LEVEL.method_8320(c).method_11654(class_3962.field_17565));
        assertTrue(carrots.method_7947() <= 57);

        // Each case leaves the held count at start + used; for the snow layers, 2 + 6 = 8 layers
        // with 10 - 6 = 4 left.
        assertStacks(class_2246.field_23152.method_9564().method_11657(class_4969.field_23153, 1), new class_1799(class_1802.field_8801, 5), 4, 2);
        assertStacks(class_2246.field_27100.method_9564(), new class_1799(class_2246.field_27100, 5), 4, 2);
        assertStacks(class_2246.field_10477.method_9564().method_11657(class_2488.field_11518, 2), new class_1799(class_2246.field_10477, 10), 8, 4);
    }

    /** Sneak-using the block's own stack on it adds up to the block's maximum at once. */
    private static void assertStacks(class_2680 start, class_1799 held, int expected, int left) {
        class_2338 c = TestGame.spot();
        LEVEL.method_8652(c, start, 3);
        TestGame.use(sneaker(c, held), c);
        class_2680 now = LEVEL.method_8320(c);
        // Reads whichever count property the state has, trying the field_27174 property, then the
        // field_11518 layers, then field_23153. This lets one helper cover candles, snow and the
        // third block.
        int value = now.method_28498(class_5544.field_27174) ? now.method_11654(class_5544.field_27174)
                : now.method_28498(class_2488.field_11518) ? now.method_11654(class_2488.field_11518) : now.method_11654(class_4969.field_23153);
        assertEquals(expected, value);
        assertEquals(left, held.method_7947());
    }

    @Test
    void logStrippingStripsTheColumn() {
        class_2338 c = TestGame.spot();
        // dy + 2 runs from 0 to 4, so five logs stack upward from c, and the use below targets the
        // middle one at c.method_10086(2).
        for (int dy = -2; dy <= 2; dy++) LEVEL.method_8652(c.method_10086(dy + 2), class_2246.field_10431.method_9564(), 3);
        class_1799 axe = new class_1799(class_1802.field_8475);
        TestGame.use(sneaker(c, axe), c.method_10086(2));
        for (int dy = 0; dy < 5; dy++) assertEquals(class_2246.field_10519, LEVEL.method_8320(c.method_10086(dy)).method_26204());
        // The column is stripped in both directions from the middle, and five points of damage
        // means one per log.
        assertEquals(5, axe.method_7919());
    }

    @Test
    void plantingFillsTheSoulSandAround() {
        class_2338 c = TestGame.spot();
        square(c, class_2246.field_10114.method_9564());
        class_1799 warts = new class_1799(class_1802.field_8790, 10);
        TestGame.use(sneaker(c, warts), c);
        assertTrue(squareIs(c.method_10084(), class_2246.field_9974.method_9564()));
        // Nine warts are planted on the soul sand square, leaving 1 of the 10 held.
        assertEquals(1, warts.method_7947());
    }

    @Test
    void shearingShearsThePen() {
        class_2338 c = TestGame.spot();
        List<class_1472> sheep = new java.util.ArrayList<>();
        for (int i = 0; i < 3; i++) {
            class_1472 one = class_1299.field_6115.method_5883(LEVEL);
            // The three sheep stand one block apart along x, all within the 5-block x window that
            // dropped() checks.
            one.method_5814(c.method_10263() + i, c.method_10264(), c.method_10260());
            LEVEL.method_8649(one);
            sheep.add(one);
        }
        class_1799 shears = new class_1799(class_1802.field_8868);
        // Interacts with the first sheep only; the other two must be sheared by the batch helper,
        // costing one durability each.
        sneaker(c, shears).method_7287(sheep.get(0), class_1268.field_5808);
        assertTrue(sheep.stream().allMatch(class_1472::method_6629));
        assertEquals(3, shears.method_7919());
        assertTrue(dropped(class_2246.field_10446.method_8389(), c) >= 3);
    }

    @Test
    void signFinishingMakesTheRowGlow() {
        class_2338 c = TestGame.spot();
        for (int dx = -1; dx <= 1; dx++) LEVEL.method_8652(c.method_10069(dx, 0, 0), class_2246.field_10121.method_9564(), 3);
        class_1799 ink = new class_1799(class_1802.field_28410, 5);
        TestGame.use(sneaker(c, ink), c);
        for (int dx = -1; dx <= 1; dx++) assertTrue(((class_2625) LEVEL.method_8321(c.method_10069(dx, 0, 0))).glowing());
        assertEquals(2, ink.method_7947());
    }

    @Test
    void specialCropHarvestReplantsTheWarts() {
        class_2338 c = TestGame.spot();
        square(c, class_2246.field_10114.method_9564());
        // Every crop in the square starts at age 3, which the harvest helper must recognise as
        // ready.
        square(c.method_10084(), class_2246.field_9974.method_9564().method_11657(class_2421.field_11306, 3));
        // An empty hand is used, so the replanting must come from the harvested drops and not from
        // the held stack.
        TestGame.use(sneaker(c, class_1799.field_8037), c.method_10084());
        assertTrue(squareIs(c.method_10084(), class_2246.field_9974.method_9564()));
        // At least nine warts must remain as drops after replanting, so each block yields more
        // than the one it puts back.
        assertTrue(dropped(class_1802.field_8790, c) >= 9);
    }

    @Test
    void bulkCompostingEmptiesAndRefills() {
        class_2338 c = TestGame.spot();
        // The composter starts at level 8. One use must both empty it, dropping exactly one
        // field_8324 item, and refill it to 7 with carrots.
        LEVEL.method_8652(c, class_2246.field_17563.method_9564().method_11657(class_3962.field_17565, 8), 3);
        class_1799 carrots = new class_1799(class_1802.field_8179, 64);
        TestGame.use(sneaker(c, carrots), c);
        assertEquals(1, dropped(class_1802.field_8324, c));
        assertEquals(7, LEVEL.method_8320(c).method_11654(class_3962.field_17565));
    }
}
