/*
 * Drives one glowstick through its whole life in the shared test level. The player bends a stick
 * by using it and releasing it, and the stick then lights a block above a holder who stands still
 * or moves. Throwing the stick moves that light to the dropped item, and after
 * GlowstickItem.ACTIVE_TICKS both sticks burn out and their lights clear. use() sends a main-hand
 * use through the player's interaction handler, as the game would. The steps build on each other,
 * so their order matters: the stick lit first is the one thrown, and it burns out together with
 * the second stick bent later.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.TestGame;

import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_31;

import org.junit.jupiter.api.Test;

/** D10: glowsticks bent and lit, thrown, lighting their holder and their drop, and burning out after 12000 ticks. */
class GlowstickTest {
    private static final class_3218 LEVEL = TestGame.level();

    /**
     * Passes whatever stack is in the main hand at the time of the call, so each call acts on the
     * stick that the earlier steps left there.
     */
    private static void use(class_3222 player) {
        player.field_13974.method_14256(player, LEVEL, player.method_6047(), class_1268.field_5808);
    }

    @Test
    void bentGlowstickLightsIsThrownLightsItsDropAndBurnsOut() {
        class_2338 pos = TestGame.spot();
        class_3222 player = TestGame.player(pos, new class_1799(IndustrialSteelMod.VIRIDILUME_GLOWSTICK, 2));
        use(player);
        // Using the stick only starts a hold; the stick is bent after ten ticks and a release.
        assertTrue(player.method_6115());
        TestGame.tick(10);
        player.method_6075();
        class_1799 lit = player.method_6047();
        // After bending, the hand holds a single lit stick out of the two. The other stick is bent
        // later, after field_7545 is set to 1.
        assertEquals(1, lit.method_7947());
        assertTrue(GlowstickItem.isActive(lit, LEVEL));
        for (int update = 0; update < 3; update++) { // a still holder keeps one light in place
            TestGame.tick(5);
            // The light goes one block above the holder's position, and each update also checks
            // the holder's own block.
            assertTrue(LEVEL.method_8320(pos.method_10084()).method_27852(class_2246.field_31037));
            assertTrue(LEVEL.method_8320(pos).method_26215());
        }
        TestGame.server().method_3782(); // the game quits and its save is opened again
        // Right after the reload, the light is absent, so the save does not keep it. The next
        // update, five ticks later, puts it back.
        assertFalse(LEVEL.method_8320(pos.method_10084()).method_27852(class_2246.field_31037));
        TestGame.tick(5);
        assertTrue(LEVEL.method_8320(pos.method_10084()).method_27852(class_2246.field_31037));
        // The new x and z put the holder at the centre of the block one step along z, so the light
        // moves to pos plus (0,1,1) and the old spot clears.
        player.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 1.5); // and it follows a move
        TestGame.tick(5);
        assertTrue(LEVEL.method_8320(pos.method_10069(0, 1, 1)).method_27852(class_2246.field_31037));
        assertFalse(LEVEL.method_8320(pos.method_10084()).method_27852(class_2246.field_31037));

        use(player);
        assertTrue(player.method_6047().method_7960());
        // The test takes the last entity in the level as the thrown stick, so no other entity may
        // be added between the use and this line.
        class_1542 thrown = (class_1542) LEVEL.entities().get(LEVEL.entities().size() - 1);
        assertSame(IndustrialSteelMod.VIRIDILUME_GLOWSTICK, thrown.method_6983().method_7909());
        // The drop is moved to the centre of the block three steps along x, so its light is
        // expected at pos plus (3,1,0).
        thrown.method_5814(pos.method_10263() + 3.5, pos.method_10264(), pos.method_10260() + 0.5);
        TestGame.tick(5);
        assertFalse(LEVEL.method_8320(pos.method_10084()).method_27852(class_2246.field_31037));
        class_2338 dropLight = pos.method_10069(3, 1, 0);
        assertTrue(LEVEL.method_8320(dropLight).method_27852(class_2246.field_31037));

        player.method_31548().field_7545 = 1;
        use(player);
        player.method_6075();
        // The rain state is saved before the long run of ticks and restored afterwards, because
        // ticking that long can change the weather in the level that every test shares.
        class_31 weather = (class_31) LEVEL.method_8401();
        boolean raining = weather.method_156();
        int rainTime = weather.method_190();
        // A single wait of ACTIVE_TICKS burns out both sticks: the held one just bent and the
        // drop, which was lit earlier.
        TestGame.tick(GlowstickItem.ACTIVE_TICKS);
        weather.method_157(raining);
        weather.method_164(rainTime);
        assertSame(IndustrialSteelMod.EMPTY_GLOWSTICK, player.method_6047().method_7909());
        assertSame(IndustrialSteelMod.EMPTY_GLOWSTICK, thrown.method_6983().method_7909());
        // One more update after burning out clears both the drop's light and the light above pos.
        TestGame.tick(5);
        assertFalse(LEVEL.method_8320(dropLight).method_27852(class_2246.field_31037));
        assertFalse(LEVEL.method_8320(pos.method_10084()).method_27852(class_2246.field_31037));
    }
}
