/*
 * Checks the gravel sifting tray, the cushioned landing mat, the copper watering can and the field
 * bandage as a survival player uses them. Blocks and items are fetched from the registries by
 * their ideas ids, placed or handed to test players at fresh spots in the shared level, and used
 * through TestGame. Assertions then read the game's own results: inventory counts, block state
 * properties, a value stored on the can's stack, and health.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.TestGame;

import net.minecraft.class_1430;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5556;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** I11: the sifting tray, landing mat, watering can and bandage work as a survival player uses them. */
class SurvivalWorkshopTest {
    private static final class_3218 LEVEL = TestGame.level();

    private static class_2960 id(String path) { return new class_2960("ideas", path); }

    /**
     * Total count of item across the stacks in the inventory's field_7547 list.
     */
    static int count(class_3222 player, class_1792 item) {
        return player.method_31548().field_7547.stream().filter(s -> s.method_31574(item)).mapToInt(class_1799::method_7947).sum();
    }

    /** Health a cow loses falling ten blocks onto a floor of the block. */
    private static float fallOnto(class_2248 block) {
        class_2338 pos = TestGame.spot();
        // A 5x5 floor, so the cow lands on the block under test even if it drifts a little while
        // falling.
        for (int dx = -2; dx <= 2; dx++) for (int dz = -2; dz <= 2; dz++) LEVEL.method_8501(pos.method_10069(dx, 0, dz), block.method_9564());
        class_1430 cow = class_1299.field_6085.method_5883(LEVEL);
        // The floor's top surface is at y+1, so starting the cow at y+11 gives a ten-block fall.
        cow.method_5814(pos.method_10263() + 0.5, pos.method_10264() + 11, pos.method_10260() + 0.5);
        LEVEL.method_8649(cow);
        // Forty ticks is enough time for the ten-block fall to finish and the damage to apply.
        TestGame.tick(40);
        return cow.method_6063() - cow.method_6032();
    }

    @Test
    void trayMatCanAndBandageDoTheirWork() {
        class_2338 pos = TestGame.spot();
        LEVEL.method_8501(pos, class_7923.field_41175.method_10223(id("gravel_sifting_tray")).method_9564());
        class_3222 player = TestGame.player(pos.method_10084(), new class_1799(class_1802.field_8110, 8));
        // The player sneaks for this use of the tray.
        player.method_5660(true);
        TestGame.use(player, pos);
        // All 8 gravel are used and 2 items come back, one per 4 gravel, the amount the second
        // test's refusal message names.
        assertEquals(0, count(player, class_1802.field_8110));
        assertEquals(2, count(player, class_1802.field_8145));

        // The mat lets the cow lose only 2 health, while the same fall onto class_2246.field_10566
        // costs at least 6.
        assertEquals(2.0F, fallOnto(class_7923.field_41175.method_10223(id("cushioned_landing_mat"))));
        assertTrue(fallOnto(class_2246.field_10566) >= 6.0F);

        class_2338 well = TestGame.spot(), field = well.method_10069(4, 0, 0);
        // The well block starts at level 3 in class_5556.field_27206; one use with the can must
        // lower it to 2.
        LEVEL.method_8501(well, class_2246.field_27097.method_9564().method_11657(class_5556.field_27206, 3));
        for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) LEVEL.method_8501(field.method_10069(dx, 0, dz), class_2246.field_10362.method_9564());
        class_3222 farmer = TestGame.player(well.method_10084(), new class_1799(class_7923.field_41178.method_10223(id("copper_watering_can"))));
        TestGame.use(farmer, well);
        assertEquals(2, LEVEL.method_8320(well).method_11654(class_5556.field_27206));
        TestGame.tick(7);
        // Watering the 3x3 field must bring its corner block at (1,-1) to 7 in
        // class_2741.field_12510 and take 9 units from the can's stored 64, one per block.
        TestGame.use(farmer, field);
        assertEquals(7, LEVEL.method_8320(field.method_10069(1, 0, -1)).method_11654(class_2741.field_12510));
        assertEquals(64 - 9, farmer.method_6047().method_7969().method_10550("ideas_watering_can_units"));

        class_3222 hurt = TestGame.player(TestGame.spot(), new class_1799(class_7923.field_41178.method_10223(id("field_bandage")), 2));
        // At 10 health two uses in a row heal 4 in total and spend only one of the two bandages,
        // so the second use has no effect.
        hurt.method_6033(10.0F);
        TestGame.useItem(hurt);
        TestGame.useItem(hurt);
        assertEquals(14.0F, hurt.method_6032());
        assertEquals(1, hurt.method_6047().method_7947());
    }

    @Test
    void trayRefusingTooLittleGravelPlacesNone() {
        class_2338 pos = TestGame.spot();
        LEVEL.method_8501(pos, class_7923.field_41175.method_10223(id("gravel_sifting_tray")).method_9564());
        class_3222 player = TestGame.player(pos.method_10069(0, 1, 2), new class_1799(class_1802.field_8110, 3));
        // Three gravel is one short of the four a sift needs; the tray must refuse, place nothing
        // above itself and leave all 3 in the inventory.
        TestGame.use(player, pos);
        assertEquals("Sifting takes 4 gravel", TestGame.lastMessage(player));
        assertTrue(LEVEL.method_8320(pos.method_10084()).method_26215());
        assertEquals(3, count(player, class_1802.field_8110));
    }
}
