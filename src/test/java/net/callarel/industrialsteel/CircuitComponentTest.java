/*
 * Tests circuit component blocks on real redstone. Each test places a component at a fresh spot,
 * powers its sides with TestGame.power, ticks, and reads the result from the block state's POWER
 * property. With the default facing of north, rear is south, left is west and right is east. Other
 * checks cover what use and sneak use report to the player, the pending output of a delayed
 * component surviving a save and load of its block entity, and every Mode having a registered
 * block whose block item places it.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.TestGame;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

/** F1, F2, F9: circuit components on real redstone. A placed component faces north: rear south, left west, right east. */
class CircuitComponentTest {
    private static class_2338 place(String id) {
        class_2338 pos = TestGame.spot();
        // Each call takes a new spot, so tests never share blocks.
        TestGame.level().method_8652(pos, class_7923.field_41175.method_10223(new class_2960("ideas", id)).method_9564(), 3);
        return pos;
    }

    private static int out(class_2338 pos) {
        // This reads the component's own POWER state, not the signal measured at a neighbouring
        // block.
        return TestGame.level().method_8320(pos).method_11654(CircuitComponentBlock.POWER);
    }

    private static String lastMessage(class_3222 player) {
        // Returns the player's most recent message; it fails if none has been sent.
        return player.messages().get(player.messages().size() - 1).getString();
    }

    @Test
    void andGateNeedsBothSidesUseReadsOutSneakUseRotates() {
        class_2338 pos = place("and_gate");
        TestGame.power(pos.method_10067(), 15);
        TestGame.tick(1);
        // With only the left side powered, the AND output stays 0.
        assertEquals(0, out(pos));
        TestGame.power(pos.method_10078(), 15);
        TestGame.tick(1);
        // With both sides at 15, the block in front to the north receives 15.
        assertEquals(15, TestGame.level().method_49804(pos.method_10095()));

        class_3222 player = TestGame.player(pos.method_10084(), class_1799.field_8037);
        TestGame.use(player, pos);
        // A plain use reports the output followed by the rear, left and right inputs.
        assertEquals("Output 15 (back 0, left 15, right 15)", lastMessage(player));
        player.method_5660(true);
        TestGame.use(player, pos);
        // A sneaking use turns the gate one step, from north to east.
        assertEquals(class_2350.field_11034, TestGame.level().method_8320(pos).method_11654(CircuitComponentBlock.FACING));
        assertEquals("Now facing East", lastMessage(player));
        TestGame.tick(1); // facing east, the powered sides are now front and rear
        assertEquals(0, out(pos));
    }

    @Test
    void sneakRotatingALitModuleReleasesWhatItPoweredThroughABlock() {
        class_2338 pos = place("signal_buffer");
        // The buffer is powered at 15 from its rear and drives the block in front of it, which in
        // turn powers a second buffer two blocks north. Two ticks let the signal pass through
        // both.
        TestGame.power(pos.method_10072(), 15);
        class_2338 beyond = pos.method_10079(class_2350.field_11043, 2);
        TestGame.level().method_8652(pos.method_10095(), class_2246.field_10566.method_9564(), 3);
        TestGame.level().method_8652(beyond, class_7923.field_41175.method_10223(new class_2960("ideas", "signal_buffer")).method_9564(), 3);
        TestGame.tick(2);
        assertEquals(15, out(beyond));

        class_3222 player = TestGame.player(pos.method_10084(), class_1799.field_8037);
        player.method_5660(true);
        // Rotating the lit buffer must release the block it powered, so within two ticks the far
        // buffer drops to 0.
        TestGame.use(player, pos);
        TestGame.tick(2);
        assertEquals(0, out(beyond));
    }

    @Test
    void analogSubtractorTakesRightFromLeft() {
        class_2338 pos = place("analog_subtractor");
        TestGame.power(pos.method_10067(), 12);
        TestGame.power(pos.method_10078(), 5);
        TestGame.tick(1);
        // The output is left minus right, 12 - 5 = 7.
        assertEquals(7, out(pos));
    }

    @Test
    void pulseFormerGivesFourTicksOnARisingEdge() {
        class_2338 pos = place("pulse_former");
        TestGame.power(pos.method_10072(), 15);
        TestGame.tick(1);
        assertEquals(15, out(pos));
        TestGame.tick(3);
        // The output rises on the first tick and is still 15 three ticks later, four ticks in all,
        // then falls on the fifth.
        assertEquals(15, out(pos));
        TestGame.tick(1);
        assertEquals(0, out(pos));
    }

    @Test
    void blockUpdateDetectorPulseReachesASignalBufferInFront() {
        class_2338 pos = place("block_update_detector");
        TestGame.level().method_8652(pos.method_10095(), class_7923.field_41175.method_10223(new class_2960("ideas", "signal_buffer")).method_9564(), 3);
        // Five ticks let things settle after the buffer is placed, before the change the detector
        // should pick up.
        TestGame.tick(5);
        // Placing a block against the detector's east side is the update it detects.
        TestGame.level().method_8652(pos.method_10078(), class_2246.field_10566.method_9564(), 3);
        TestGame.tick(1); // the buffer reads its rear on its own tick, one after the change
        assertEquals(15, out(pos.method_10095()));
    }

    @Test
    void playerDetectorCountsPlayersNearby() {
        class_2338 pos = place("player_detector");
        TestGame.player(pos.method_10078(), class_1799.field_8037);
        TestGame.player(pos.method_10067(), class_1799.field_8037);
        TestGame.tick(10);
        // One player stands east and one west, and the output equals the number of players, here
        // 2.
        assertEquals(2, out(pos));
    }

    @Test
    void fourTickDelayPutsItsInputOutLaterAndKeepsItThroughSaveAndLoad() {
        class_2338 pos = place("four_tick_delay");
        TestGame.power(pos.method_10072(), 15);
        TestGame.tick(3);
        // Input applied at tick 0 is still not out at tick 3, and appears at tick 4.
        assertEquals(0, out(pos));
        TestGame.tick(1);
        assertEquals(15, out(pos));

        TestGame.power(pos.method_10072(), 0);
        // The input falls after the output has risen; two ticks later the fall is still pending,
        // due at the fourth tick.
        TestGame.tick(2);
        // Saved and loaded back into a fresh block entity, as a chunk does: the pending fall comes out 4 ticks after the input.
        class_2680 state = TestGame.level().method_8320(pos);
        // A new block entity created by the block is loaded with the live one's saved data and
        // then replaces it in the level.
        class_2586 loaded = ((DelayedCircuitComponentBlock) state.method_26204()).method_10123(pos, state);
        loaded.method_11014(TestGame.level().method_8321(pos).method_38244());
        TestGame.level().method_8438(loaded);
        TestGame.tick(1);
        // On the third tick after the drop the output is still 15; on the fourth it is 0, so the
        // loaded data kept the pending change and its timing.
        assertEquals(15, out(pos));
        TestGame.tick(1);
        assertEquals(0, out(pos));
    }

    @Test
    void materialsAndAllCircuitBlocksAreRegistered() {
        for (String material : new String[] {"redstone_circuit_board", "logic_wafer", "analog_core", "timing_crystal", "memory_cell", "sensor_lens"}) {
            assertTrue(class_7923.field_41178.method_10250(new class_2960("ideas", material)), material);
        }
        for (CircuitComponentBlock.Mode mode : CircuitComponentBlock.Mode.values()) {
            class_2960 id = new class_2960("ideas", mode.id());
            assertInstanceOf(CircuitComponentBlock.class, class_7923.field_41175.method_10223(id));
            // Each mode's block item must place exactly the block registered under the same id.
            assertEquals(class_7923.field_41175.method_10223(id), ((class_1747) class_7923.field_41178.method_10223(id)).method_7711());
        }
        // There are 37 modes; adding or removing one changes this count.
        assertEquals(37, CircuitComponentBlock.Mode.values().length);
        // The eight-tick delay block is among the blocks the delayed block entity type accepts.
        assertTrue(DelayedCircuitBlockEntity.TYPE.method_20526(class_7923.field_41175.method_10223(new class_2960("ideas", "eight_tick_delay")).method_9564()));
    }
}
