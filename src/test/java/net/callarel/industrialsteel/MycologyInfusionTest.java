/*
 * Checks the mushroom content from registration through play. Each of the 20 variants must have
 * its blocks, items, fluids, entity and particle registered under the ideas namespace, with the
 * ids that its MushroomVariant gives. Moonveil powder turns a full cauldron into the infusion
 * cauldron, buckets move the infusion in and out, and the output bucket sets OUTPUT on a plain
 * cauldron. Viridilume infusion bottles fed to a mooshroom replace it with the variant mooshroom.
 * Every action goes through TestGame.use or the player's interact call in the shared test level.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.TestGame;

import net.minecraft.class_1268;
import net.minecraft.class_1438;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5556;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** D1-D3: the mushroom chains, cauldron infusion and mooshroom feeding, as the game calls them. */
class MycologyInfusionTest {
    private static final class_3218 LEVEL = TestGame.level();

    /**
     * Looks up the path in the ideas namespace of the given registry. Comparing it with assertSame
     * shows that the stored field is the registered object itself.
     */
    private static <T> T get(class_2378<T> registry, String path) {
        return registry.method_10223(new class_2960("ideas", path));
    }

    @Test
    void twentyMushroomChainsRegister() {
        assertEquals(20, IndustrialSteelMod.MUSHROOMS.size());
        for (MushroomContent c : IndustrialSteelMod.MUSHROOMS.values()) {
            MushroomVariant v = c.variant;
            assertSame(c.mushroom, get(class_7923.field_41175, v.mushroomId()));
            assertSame(c.dried, get(class_7923.field_41178, v.driedId()));
            assertSame(c.powder, get(class_7923.field_41178, v.powderId()));
            assertSame(c.infusionSource, get(class_7923.field_41173, v.infusionId()));
            // The flowing fluid's id is built as "flowing_" plus the infusion id.
            assertSame(c.infusionFlowing, get(class_7923.field_41173, "flowing_" + v.infusionId()));
            assertSame(c.outputSource, get(class_7923.field_41173, v.outputId()));
            assertSame(c.infusion, get(class_7923.field_41175, v.infusionId()));
            assertSame(c.outputLiquid, get(class_7923.field_41175, v.outputId()));
            assertSame(c.infusionBucket, get(class_7923.field_41178, v.infusionBucketId()));
            assertSame(c.outputBucket, get(class_7923.field_41178, v.outputBucketId()));
            assertSame(c.infusionBottle, get(class_7923.field_41178, v.infusionBottleId()));
            // The cauldron and the wall torch are checked only by their type.
            assertTrue(get(class_7923.field_41175, v.cauldronId()) instanceof ColoredCauldronBlock);
            assertSame(c.torch, get(class_7923.field_41175, v.torchId()));
            // The wall torch id is derived from the torch id by replacing "_torch" with
            // "_wall_torch", so "x_torch" becomes "x_wall_torch".
            assertTrue(get(class_7923.field_41175, v.torchId().replace("_torch", "_wall_torch")) instanceof ColoredWallTorchBlock);
            assertSame(c.mooshroom, get(class_7923.field_41177, v.entityId()));
            assertSame(c.torchParticle, get(class_7923.field_41180, v.id() + "_flame"));
        }
    }

    @Test
    void powderInfusesWaterAndBucketsMoveInfusion() {
        MushroomContent moonveil = IndustrialSteelMod.MUSHROOMS.get(MushroomVariant.MOONVEIL);
        class_2338 pos = TestGame.spot();
        // The cauldron is set with field_27206 at 3, the full state that the powder acts on.
        LEVEL.method_8652(pos, class_2246.field_27097.method_9564().method_11657(class_5556.field_27206, 3), 3);
        class_3222 player = TestGame.player(pos.method_10086(2), new class_1799(moonveil.powder, 2));
        // One use of the powder converts the cauldron and leaves one of the two powders in the
        // hand.
        TestGame.use(player, pos);
        assertSame(moonveil.cauldron, LEVEL.method_8320(pos).method_26204());
        assertEquals(1, player.method_6047().method_7947());

        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8550));
        // With field_8550 in hand, using the cauldron takes the infusion out: the block becomes
        // field_10593 and the hand holds infusionBucket.
        TestGame.use(player, pos);
        assertSame(class_2246.field_10593, LEVEL.method_8320(pos).method_26204());
        assertSame(moonveil.infusionBucket, player.method_6047().method_7909());

        // Pouring the infusion back restores the infusion cauldron at level 3 with OUTPUT false
        // and returns field_8550 to the hand, so the round trip loses nothing.
        TestGame.use(player, pos);
        class_2680 full = LEVEL.method_8320(pos);
        assertSame(moonveil.cauldron, full.method_26204());
        assertEquals(3, full.method_11654(class_5556.field_27206));
        assertFalse(full.method_11654(ColoredCauldronBlock.OUTPUT));
        assertSame(class_1802.field_8550, player.method_6047().method_7909());

        // A plain cauldron takes the output bucket and sets OUTPUT to true. A second use then
        // takes the output back into outputBucket.
        LEVEL.method_8652(pos, class_2246.field_10593.method_9564(), 3);
        player.method_6122(class_1268.field_5808, new class_1799(moonveil.outputBucket));
        TestGame.use(player, pos);
        assertTrue(LEVEL.method_8320(pos).method_11654(ColoredCauldronBlock.OUTPUT));
        TestGame.use(player, pos);
        assertSame(moonveil.outputBucket, player.method_6047().method_7909());
    }

    @Test
    void infusionBottlesTurnAMooshroomIntoTheVariant() {
        MushroomContent neon = IndustrialSteelMod.MUSHROOMS.get(MushroomVariant.VIRIDILUME);
        class_2338 pos = TestGame.spot();
        // The mooshroom is created, placed at the centre of the block, and only then added to the
        // level.
        class_1438 mooshroom = net.minecraft.class_1299.field_6143.method_5883(LEVEL);
        mooshroom.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        LEVEL.method_8649(mooshroom);
        class_3222 player = TestGame.player(pos, new class_1799(neon.infusionBottle, 16));
        int fed = 0;
        // Feeding stops once the original mooshroom is removed, or after ten tries. The number of
        // feeds needed is allowed to vary between 3 and 7.
        while (!mooshroom.method_31481() && fed < 10) {
            player.method_7287(mooshroom, class_1268.field_5808);
            fed++;
        }
        assertTrue(fed >= 3 && fed <= 7, "fed " + fed);
        // Each feed uses up exactly one of the 16 bottles.
        assertEquals(16 - fed, player.method_6047().method_7947());
        // Exactly one variant mooshroom stands at the old mooshroom's block position.
        assertEquals(1, LEVEL.entities().stream().filter(e -> e.method_5864() == neon.mooshroom
                && e.method_24515().equals(mooshroom.method_24515())).count());
    }
}
