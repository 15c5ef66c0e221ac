/*
 * Uses the pocket room key three times on one player: into the pocket realm, back to the starting
 * spot, and in again. A block placed in the room on the first visit is still there on the third,
 * so the room is kept between visits. Each use after the first comes after a 31-tick wait.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import game.TestGame;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/** I12: the key takes the player to their own room in ideas:pocket_realm, built once, and back to where they left. */
class PocketRoomTest {
    @Test
    void keyEntersTheRoomBuiltOnceAndReturnsToTheOrigin() {
        class_3218 realm = TestGame.server().method_3847(PocketRoomManager.POCKET_REALM);
        class_2338 pos = TestGame.spot();
        class_3222 player = TestGame.player(pos, new class_1799(ExpansionFeatures.POCKET_ROOM_KEY));
        TestGame.useItem(player);
        assertSame(realm, player.method_37908());
        // The block under the arrival position must be field_23261, the room floor.
        class_2338 floor = player.method_24515().method_10074();
        assertSame(class_2246.field_23261, realm.method_8320(floor).method_26204());
        // Marks the floor two steps along x and z, so the third visit can check that the room is
        // the same one.
        realm.method_8501(floor.method_10069(2, 0, 2), class_2246.field_10566.method_9564());

        TestGame.tick(31);
        TestGame.useItem(player);
        assertSame(TestGame.level(), player.method_37908());
        // The return puts the player at the centre of the starting block in x and at its exact y.
        assertEquals(pos.method_10263() + 0.5, player.method_23317());
        assertEquals(pos.method_10264(), player.method_23318());

        TestGame.tick(31);
        TestGame.useItem(player);
        assertSame(realm, player.method_37908());
        // The marker is still there, so the room was not rebuilt.
        assertSame(class_2246.field_10566, realm.method_8320(floor.method_10069(2, 0, 2)).method_26204());
    }
}
