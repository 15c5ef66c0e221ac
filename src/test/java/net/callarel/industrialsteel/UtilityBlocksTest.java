/*
 * Places the mod's utility blocks in the test level and drives them through TestGame.power, tick
 * and use. It then asserts the resulting block states, entity positions, recorded sounds and
 * weather. Every test takes fresh positions from TestGame.spot(). The weather test writes back the
 * clear and rain timers it changed, so later tests see the weather they set.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.TestGame;
import net.minecraft.class_1263;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_31;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4048;
import org.junit.jupiter.api.Test;

/** F4-F8: lattice, speaker, drone, weather pylon and gravity pad, driven by redstone and use in a level. */
class UtilityBlocksTest {
    private final class_3218 level = TestGame.level();

    private int age(class_2338 pos) {
        // Reads the AGE property of the lattice segment at pos; it is used to check each grown
        // segment in turn.
        return level.method_8320(pos).method_11654(AdaptiveLatticeBlock.AGE);
    }

    @Test
    void poweredLatticeGrowsForwardToAgeSevenAndStopsUnpowered() {
        class_2338 pos = TestGame.spot();
        level.method_8652(pos, ExpansionFinalFeatures.ADAPTIVE_LATTICE.method_9564().method_11657(AdaptiveLatticeBlock.FACING, class_2350.field_11034), 3);
        TestGame.power(pos.method_10067(), 15);
        // 31 ticks is the 1 + 5 * 6 budget for segments at offsets 1 to 7 to appear with ages
        // equal to their distance. Offset 8 must still be air afterwards, so growth stops at age
        // seven.
        TestGame.tick(1 + 5 * 6);
        for (int age = 1; age <= 7; age++) assertEquals(age, age(pos.method_10079(class_2350.field_11034, age)));
        assertTrue(level.method_8320(pos.method_10079(class_2350.field_11034, 8)).method_26215());

        class_2338 other = TestGame.spot();
        level.method_8652(other, level.method_8320(pos), 3);
        TestGame.power(other.method_10067(), 15);
        TestGame.tick(1);
        // Power lasts for a single tick and is then off for ten ticks. Only the first segment
        // appears, so growth needs power to go on.
        TestGame.power(other.method_10067(), 0);
        TestGame.tick(10);
        assertEquals(1, age(other.method_10078()));
        assertTrue(level.method_8320(other.method_10079(class_2350.field_11034, 2)).method_26215());
    }

    @Test
    void speakerPlaysItsTunedNoteOnceOnARisingEdge() {
        class_2338 pos = TestGame.spot();
        level.method_8652(pos, ExpansionFinalFeatures.TUNABLE_SPEAKER.method_9564(), 3);
        class_3222 player = TestGame.player(pos.method_10084(), new class_1799(ExpansionFinalFeatures.TUNING_FORK));
        TestGame.use(player, pos);
        // One use with the tuning fork moves NOTE to 1, and the newest chat message names G3.
        assertEquals(1, level.method_8320(pos).method_11654(TunableSpeakerBlock.NOTE));
        assertTrue(player.messages().get(player.messages().size() - 1).toString().contains("G3"));

        TestGame.power(pos.method_10067(), 15);
        TestGame.tick(5);
        // Keeps only speaker notes at volume 1.2 centred on this block's x, so sounds recorded by
        // other blocks or tests are not counted.
        var notes = level.sounds().stream().filter(s -> s.sound() == UtilityFeatureSounds.SPEAKER_NOTE && s.volume() == 1.2F
                && s.x() == pos.method_10263() + 0.5).toList();
        // Five powered ticks yield exactly one note: the speaker sounds on the rising edge, not on
        // every powered tick.
        assertEquals(1, notes.size());
        // 2^(-11/12) is about 0.5297, eleven semitones below a pitch of 1.0.
        assertEquals(Math.pow(2, -11 / 12.0), notes.get(0).pitch(), 1e-6);
    }

    @Test
    void droneCollectsIntoTheChestBelowRepelsMonstersAndLightsAsProgrammed() {
        class_2338 pos = TestGame.spot();
        level.method_8652(pos.method_10074(), class_2246.field_10034.method_9564(), 3);
        level.method_8652(pos, ExpansionFinalFeatures.UTILITY_DRONE.method_9564(), 3);
        // Three items are spawned one block above the drone. After ten ticks all three must be in
        // slot 0 of the container below.
        level.method_8649(new class_1542(level, pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5, new class_1799(class_1802.field_8620, 3)));
        TestGame.tick(10);
        assertEquals(3, ((class_1263) level.method_8321(pos.method_10074())).method_5438(0).method_7947());

        class_3222 player = TestGame.player(pos.method_10084(), new class_1799(ExpansionFinalFeatures.DRONE_PROGRAMMER));
        TestGame.use(player, pos);
        assertEquals(UtilityDroneBlock.MODE_REPULSOR, level.method_8320(pos).method_11654(UtilityDroneBlock.MODE));
        // Builds a bare monster from an anonymous subclass with an ad hoc entity type sized 0.6 by
        // 1.95.
        class_1588 monster = new class_1588(new class_1299<>(null, class_1311.field_17715, class_4048.method_18384(0.6F, 1.95F)), level) {};
        // The monster starts 3.5 blocks out along x, and the assertion needs it beyond 4, so it
        // must be pushed at least half a block further away.
        monster.method_5814(pos.method_10263() + 3.5, pos.method_10264(), pos.method_10260() + 0.5);
        level.method_8649(monster);
        TestGame.tick(10); // the drone's next tick (its pending collector tick keeps its time)
        assertTrue(monster.method_23317() > pos.method_10263() + 4, "pushed away: " + monster.method_23317());
        TestGame.use(player, pos);
        // A further use changes the mode again, and the block state then reports a light value of
        // 15.
        assertEquals(15, level.method_8320(pos).method_26213());
    }

    @Test
    void dialPicksTheModeAndARisingEdgeOnThePylonSetsTheWeather() {
        class_2338 pos = TestGame.spot();
        level.method_8652(pos, ExpansionFeatures.WEATHER_PYLON.method_9564(), 3);
        class_3222 player = TestGame.player(pos.method_10084(), new class_1799(ExpansionFeatures.WEATHER_DIAL));
        class_31 weather = (class_31) level.method_8401();
        // Saves both weather timers before the dial changes the weather; they are written back at
        // the end.
        int clearTime = weather.method_155(), rainTime = weather.method_190();
        // The first use only picks the mode; the level stays clear until the pylon sees power.
        TestGame.use(player, pos);
        assertFalse(level.method_8419());
        TestGame.power(pos.method_10067(), 15);
        // One tick after the power rises, the level rains without thunder.
        TestGame.tick(1);
        assertTrue(level.method_8419() && !level.method_8546());
        TestGame.use(player, pos); // thunder, at once while powered
        assertTrue(level.method_8546());
        TestGame.use(player, pos); // back to clear
        assertFalse(level.method_8419());
        weather.method_167(clearTime); // the clear spell would stop the rain other tests set
        weather.method_164(rainTime);
    }

    /** A cow that stands still, so only the pads move it. */
    private class_1309 cow(class_2338 pos, double dx, double dy) {
        var cow = class_1299.field_6085.method_5883(level);
        cow.method_5977(true);
        cow.method_5814(pos.method_10263() + 0.5 + dx, pos.method_10264() + dy, pos.method_10260() + 0.5);
        level.method_8649(cow);
        return cow;
    }

    @Test
    void gravityPadLaunchesAlongItsFacingHarderWhenPoweredAndCushionsLanding() {
        class_2338 up = TestGame.spot();
        level.method_8652(up, ExpansionFeatures.GRAVITY_PAD.method_9564(), 3);
        // The cow starts 0.125 above the pad at its centre.
        class_1309 launched = cow(up, 0, 0.125);
        class_2338 east = TestGame.spot();
        level.method_8652(east, ExpansionFeatures.GRAVITY_PAD.method_9564().method_11657(DirectionalGravityPadBlock.FACING, class_2350.field_11034), 3);
        TestGame.power(east.method_10074(), 15);
        // 0.5 + 0.125 + 0.45 - 0.5 puts the cow at east + 0.575, the start point that the push is
        // added to below.
        class_1309 pushed = cow(east, 0.125 + 0.45 - 0.5, 0);
        TestGame.tick(1);
        // After one tick the upward pad has raised its cow by 1.35, and the powered east pad has
        // moved its cow 2.15 along x.
        assertEquals(up.method_10264() + 0.125 + 1.35, launched.method_23318(), 1e-6);
        assertEquals(east.method_10263() + 0.575 + 2.15, pushed.method_23317(), 1e-6);

        class_2338 landing = TestGame.spot();
        level.method_8652(landing, ExpansionFeatures.GRAVITY_PAD.method_9564(), 3);
        class_1309 falling = cow(landing, 0, 1.5);
        // A built-up fall value of 10 and a downward motion of 0.6 make the landing on the pad
        // what the last two assertions check: the cow is on the ground and the two values compared
        // are equal.
        falling.field_6017 = 10;
        falling.method_18800(0, -0.6, 0);
        TestGame.tick(1);
        assertTrue(falling.method_24828());
        assertEquals(falling.method_6063(), falling.method_6032());
    }
}
