/*
 * Tests the capybara and the wetland forage bundle in the running mod, using TestGame's shared
 * level, spawned mobs and simulated player use. Each test builds a fresh pen at TestGame.spot(),
 * places mobs with spawn and gives the player a full stack from bundles. It then drives use and
 * ticks, and checks spawn placement, health, taming, sitting, effects, navigation targets and swim
 * speed. The pool geometry from pen matters: pools lie along z = 0 at the given x offsets, so a
 * mob's distance in x from the spot decides how near it is to water.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.TestGame;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1317;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

import org.junit.jupiter.api.Test;

/** M1: the capybara and the wetland forage bundle through the started mod. */
class CapybaraTest {
    /**
     * Both tests write into this one level, so each relies on TestGame.spot() handing it a
     * separate area.
     */
    private static final class_3218 LEVEL = TestGame.level();

    /** A grass floor around the spot; a pool in each given column, five deep, walled and roofed. */
    private static class_2338 pen(int... pools) {
        class_2338 pos = TestGame.spot();
        // The grass floor lies one block below the spot and runs x from -16 to 27 and z from -16
        // to 16, which covers a pool at x = 12 together with its ring.
        for (int x = -16; x < 28; x++) for (int z = -16; z <= 16; z++) LEVEL.method_8501(pos.method_10069(x, -1, z), class_2246.field_10219.method_9564());
        for (int x : pools) {
            for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) for (int y = 0; y <= 1; y++)
                LEVEL.method_8501(pos.method_10069(x + dx, y, dz), class_2246.field_10219.method_9564());
            // The water runs from y = -3 to 1 in the centre column and replaces the floor block at
            // y = -1 and the ring blocks there. For pen(0) the water therefore sits at the spot
            // itself.
            for (int y = -3; y <= 1; y++) LEVEL.method_8501(pos.method_10069(x, y, 0), class_2246.field_10382.method_9564());
            // The grass block at y = 2 roofs the water column, giving the "roofed" pool.
            LEVEL.method_8501(pos.method_10069(x, 2, 0), class_2246.field_10219.method_9564());
        }
        return pos;
    }

    private static <T extends class_1308> T spawn(class_1299<T> type, class_2338 pos) {
        T mob = type.method_5883(LEVEL);
        // Adding 0.5 to x and z centres the mob on the block, and its feet rest at the block's own
        // y.
        mob.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        LEVEL.method_8649(mob);
        return mob;
    }

    private static class_1799 bundles() {
        // Each call returns a new 64-stack, so one test's use does not change another's count.
        // That 64 is why the forage test expects 63 after one use.
        return new class_1799(IndustrialSteelMod.WETLAND_FORAGE_BUNDLE, 64);
    }

    @Test
    void spawnsByWaterIsTamedHealedToldToSitAndInWaterCalmsThoseAround() {
        // The pool is at the spot, so the spawn check below passes five blocks east of the water
        // and fails twelve blocks east.
        class_2338 pos = pen(0);
        assertTrue(class_1317.method_20638(IndustrialSteelMod.CAPYBARA, LEVEL, class_3730.field_16459, pos.method_10069(5, 0, 0), LEVEL.method_8409()));
        assertFalse(class_1317.method_20638(IndustrialSteelMod.CAPYBARA, LEVEL, class_3730.field_16459, pos.method_10069(12, 0, 0), LEVEL.method_8409()));

        Capybara capybara = spawn(IndustrialSteelMod.CAPYBARA, pos);
        // Full health of 22 is the baseline for the healing checks that follow.
        assertEquals(22.0F, capybara.method_6063());
        class_3222 player = TestGame.player(pos.method_10069(2, 0, 0), bundles());
        // Every feed must report success. The loop ends once the capybara is tamed, capped at 40
        // uses so the test cannot loop forever.
        for (int i = 0; i < 40 && !capybara.method_6181(); i++) assertEquals(class_1269.field_5812, player.method_7287(capybara, class_1268.field_5808));
        // Tamed, and owned by the player who fed it.
        assertTrue(capybara.method_6181() && capybara.method_6171(player));

        // This brings health from 22 down to 12, so the next feed has room to heal. A result above
        // 12 together with exactly one bundle spent shows that feeding a tamed capybara heals it.
        capybara.method_5643(LEVEL.method_48963().method_48830(), 10.0F);
        int left = player.method_6047().method_7947();
        player.method_7287(capybara, class_1268.field_5808);
        assertTrue(capybara.method_6032() > 12.0F);
        assertEquals(left - 1, player.method_6047().method_7947());

        // With an empty hand, using the tamed capybara makes it sit instead of feeding it.
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        player.method_7287(capybara, class_1268.field_5808);
        assertTrue(capybara.method_24345());

        // Sitting in its pool, it calms players and heals capybaras around.
        Capybara friend = spawn(IndustrialSteelMod.CAPYBARA, pos.method_10069(3, 0, 0));
        // As with the mate further down, the flag keeps the friend still. Its health goes from 22
        // to 17, so a reading above 17 after 80 ticks shows it was healed by the capybara sitting
        // in the pool two blocks away.
        friend.method_5977(true);
        friend.method_5643(LEVEL.method_48963().method_48830(), 5.0F);
        TestGame.tick(80);
        assertTrue(player.method_6059(class_1294.field_5924));
        assertTrue(friend.method_6032() > 17.0F);
    }

    @Test
    void forageBundleCallsCapybarasThatHerdSeekWaterAndSwimFaster() {
        // With the pool at x = 12, the spot is dry ground and the water lies twelve blocks east.
        class_2338 pos = pen(12);
        class_3222 player = TestGame.player(pos, bundles());
        // With no capybara near, using the bundle returns a different result from the success seen
        // once one is near.
        assertEquals(class_1269.field_5814, player.field_13974.method_14256(player, LEVEL, player.method_6047(), class_1268.field_5808));
        Capybara near = spawn(IndustrialSteelMod.CAPYBARA, pos.method_10069(6, 0, 0));
        near.method_5643(LEVEL.method_48963().method_48830(), 6.0F);
        // The capybara six blocks east is at 22 - 6 = 16, and this use leaves it at 20. The use
        // also points its path at the player's block centre, x + 0.5, and spends one bundle,
        // taking the stack from 64 to 63.
        assertEquals(class_1269.field_5812, player.field_13974.method_14256(player, LEVEL, player.method_6047(), class_1268.field_5808));
        assertEquals(20.0F, near.method_6032());
        assertEquals(pos.method_10263() + 0.5, near.method_5942().target().field_1352, 0.01);
        assertEquals(63, player.method_6047().method_7947());

        // Hurt, it calls the alarm and makes for the water at x + 12.
        near.method_5643(LEVEL.method_48963().method_48830(), 1.0F);
        // One tick is enough for the alarm sound and a new path; x + 12.5 is the centre of the
        // pool column.
        TestGame.tick(1);
        assertTrue(LEVEL.sounds().stream().anyMatch(s -> s.sound() == CreatureFoleySounds.CAPYBARA_ALARM));
        assertEquals(pos.method_10263() + 12.5, near.method_5942().target().field_1352, 0.01);

        // The first capybara is removed so it takes no part in the herd check.
        near.method_31472();
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        // A walled yard, short of the pool, keeps the two within the herd goal's reach; the mate stands still.
        for (int x = -4; x <= 10; x++) for (int z = -5; z <= 5; z++) for (int y = 0; y <= 1; y++)
            if (x == -4 || x == 10 || z == -5 || z == 5) LEVEL.method_8501(pos.method_10069(x, y, z), class_2246.field_10219.method_9564());
        // far and mate start at (-2, 2) and (8, -2), a squared distance of 100 + 16 = 116. The
        // loop ticks until that falls to 25 or less, that is within five blocks, for at most 400
        // ticks.
        Capybara far = spawn(IndustrialSteelMod.CAPYBARA, pos.method_10069(-2, 0, 2));
        Capybara mate = spawn(IndustrialSteelMod.CAPYBARA, pos.method_10069(8, 0, -2));
        mate.method_5977(true);
        for (int i = 0; i < 400 && far.method_5858(mate) > 25; i++) TestGame.tick(1);
        assertTrue(far.method_5858(mate) <= 25, "the herd keeps together");

        // The swimmer at y - 1 and the cow at y - 2 are both inside the water column at x + 12.
        Capybara swimmer = spawn(IndustrialSteelMod.CAPYBARA, pos.method_10069(12, -1, 0));
        var cow = spawn(class_1299.field_6085, pos.method_10069(12, -2, 0));
        // Both mobs get the same flag and the same two float settings, so any difference in their
        // velocity after one tick comes from how each type moves in water.
        for (class_1308 mob : new class_1308[] {swimmer, cow}) {
            mob.method_5977(true);
            mob.method_6125(0.25F);
            mob.method_5930(1.0F);
        }
        TestGame.tick(1);
        // The swimmer's z velocity must be more than three times the size of the cow's.
        assertTrue(swimmer.method_18798().field_1350 > 3 * Math.abs(cow.method_18798().field_1350));
    }
}
