/*
 * Builds crushers loaded with dried Viridilume mushrooms and checks that a run, whether started
 * from the menu button or by a powered neighbour, moves the input into a batch and yields one
 * powder per 60 ticks. crusherAt places and fills a crusher in the shared level. dropped sums the
 * item entities lying near a position after the block is broken. Both tests rely on TestGame.tick
 * advancing that same level.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.TestGame;

import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/** D5: the crusher, started from its menu's button or by redstone, crushing dried mushrooms into powder. */
class CrusherTest {
    private static final class_3218 LEVEL = TestGame.level();
    private static final MushroomContent NEON = IndustrialSteelMod.MUSHROOMS.get(MushroomVariant.VIRIDILUME);

    private static CrusherBlockEntity crusherAt(class_2338 pos, int dried) {
        LEVEL.method_8652(pos, IndustrialSteelMod.CRUSHER.method_9564(), 3);
        CrusherBlockEntity crusher = (CrusherBlockEntity) LEVEL.method_8321(pos);
        crusher.method_5447(CrusherBlockEntity.INPUT_SLOT, new class_1799(NEON.dried, dried));
        return crusher;
    }

    /**
     * Counts only item entities that are not removed, hold the given item and lie within 2 of pos
     * by the method_10262 measure, summing their stack sizes.
     */
    private static int dropped(class_2338 pos, class_1792 item) {
        return LEVEL.entities().stream().filter(e -> e instanceof class_1542 drop && !e.method_31481()
                && drop.method_6983().method_31574(item) && e.method_24515().method_10262(pos) <= 2)
                .mapToInt(e -> ((class_1542) e).method_6983().method_7947()).sum();
    }

    @Test
    void menuButtonCrushesOnePowderEvery60TicksStallsWhenFullAndDropsTheBatch() {
        class_2338 pos = TestGame.spot();
        CrusherBlockEntity crusher = crusherAt(pos, 2);
        class_3222 player = TestGame.player(pos.method_10084(), class_1799.field_8037);
        TestGame.use(player, pos);
        CrusherMenu menu = (CrusherMenu) player.field_7512;
        // Clicking button 0 starts the run and moves the whole input stack into the batch, so the
        // input slot is empty at once.
        assertTrue(menu.method_7604(player, 0));
        assertTrue(crusher.method_5438(CrusherBlockEntity.INPUT_SLOT).method_7960());
        // 59 ticks give no powder and the 60th gives the first, which fixes the time per powder at
        // 60 ticks.
        TestGame.tick(59);
        assertTrue(crusher.method_5438(CrusherBlockEntity.OUTPUT_SLOT).method_7960());
        TestGame.tick(1);
        assertEquals(1, crusher.method_5438(CrusherBlockEntity.OUTPUT_SLOT).method_7947());
        class_2680 state = LEVEL.method_8320(pos);
        // One powder in the output gives a comparator signal of 8. A copy loaded from the
        // crusher's written data must report the same signal and the same output slot, so both
        // survive a save and load.
        assertEquals(8, state.method_26176(LEVEL, pos));

        CrusherBlockEntity loaded = new CrusherBlockEntity(pos, state);
        loaded.method_11014(crusher.method_38244());
        assertEquals(8, loaded.comparatorOutput());
        assertEquals(1, loaded.getItems().get(CrusherBlockEntity.OUTPUT_SLOT).method_7947());

        // With the output filled to 64, the next 60 ticks cannot add a powder, so one item stays
        // in the batch.
        crusher.method_5447(CrusherBlockEntity.OUTPUT_SLOT, new class_1799(NEON.powder, 64));
        TestGame.tick(60);
        assertEquals(1, menu.getRemainingItems());
        // Breaking the block drops the unfinished batch as the dried item it came from, plus the
        // full output stack.
        player.field_13974.method_14266(pos);
        assertEquals(1, dropped(pos, NEON.dried));
        assertEquals(64, dropped(pos, NEON.powder));
    }

    @Test
    void redstoneStartsABatchAndHopperSidesSplitInputFromOutput() {
        class_2338 pos = TestGame.spot();
        CrusherBlockEntity crusher = crusherAt(pos, 1);
        // A block placed east of the crusher starts a batch without the menu, and 61 ticks are
        // enough for its one powder.
        LEVEL.method_8652(pos.method_10078(), class_2246.field_10002.method_9564(), 3);
        TestGame.tick(61);
        assertEquals(new class_1799(NEON.powder).method_7909(), crusher.method_5438(CrusherBlockEntity.OUTPUT_SLOT).method_7909());

        // Downward only the output slot is exposed, and from the north only the input slot.
        // Insertion from above accepts dried mushrooms and rejects the other item tried, and
        // powder can be extracted downward.
        assertArrayEquals(new int[] {CrusherBlockEntity.OUTPUT_SLOT}, crusher.method_5494(class_2350.field_11033));
        assertArrayEquals(new int[] {CrusherBlockEntity.INPUT_SLOT}, crusher.method_5494(class_2350.field_11043));
        assertTrue(crusher.method_5492(CrusherBlockEntity.INPUT_SLOT, new class_1799(NEON.dried), class_2350.field_11036));
        assertFalse(crusher.method_5492(CrusherBlockEntity.INPUT_SLOT, new class_1799(class_1802.field_8600), class_2350.field_11036));
        assertTrue(crusher.method_5493(CrusherBlockEntity.OUTPUT_SLOT, new class_1799(NEON.powder), class_2350.field_11033));
    }
}
