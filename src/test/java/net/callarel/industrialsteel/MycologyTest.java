/*
 * Exercises variant mooshrooms, the output liquids and the earthstar, with each test working at a
 * fresh TestGame.spot() in the shared level. dropped() counts nearby item entities, and pit()
 * surrounds a position with podzol so that a liquid placed there stays put. The tests read results
 * through these helpers and through block states and recorded sounds. Later steps inside a test
 * depend on earlier ones; for example, the earthstar grown at the start is the one brushed at the
 * end.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.TestGame;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_5268;
import net.minecraft.class_5556;

import org.junit.jupiter.api.Test;

/** D4, D6, D7, D8: mooshrooms, liquids, the earthstar, through the started mod. */
class MycologyTest {
    private static final class_3218 LEVEL = TestGame.level();

    /**
     * Sums the counts of item entities that are not removed, hold the item, and stand within
     * squared distance 9 of pos, which allows up to three blocks straight along one axis.
     */
    private static int dropped(class_2338 pos, class_1792 item) {
        return LEVEL.entities().stream().filter(e -> e instanceof class_1542 drop && !e.method_31481()
                && drop.method_6983().method_31574(item) && e.method_24515().method_10262(pos) <= 9)
                .mapToInt(e -> ((class_1542) e).method_6983().method_7947()).sum();
    }

    /** Podzol below and beside the position, so a liquid put there stays in place. */
    private static void pit(class_2338 pos) {
        // Places podzol below the position and at its four horizontal neighbours, leaving the
        // block above open.
        for (int[] d : new int[][] {{0, -1, 0}, {1, 0, 0}, {-1, 0, 0}, {0, 0, 1}, {0, 0, -1}}) {
            LEVEL.method_8652(pos.method_10069(d[0], d[1], d[2]), class_2246.field_10520.method_9564(), 3);
        }
    }

    @Test
    void variantMooshroomMilksShearsAndSoundsAsItsVariant() {
        class_2338 pos = TestGame.spot();
        MushroomContent content = IndustrialSteelMod.MUSHROOMS.get(MushroomVariant.PRISMARA);
        VariantMooshroom cow = content.mooshroom.method_5883(LEVEL);
        cow.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        LEVEL.method_8649(cow);
        class_3222 player = TestGame.player(pos, new class_1799(class_1802.field_8550));
        // Starting from this index skips the sounds recorded before the interaction.
        int heard = LEVEL.sounds().size();

        // Milking with field_8550 gives the variant's output bucket.
        player.method_7287(cow, class_1268.field_5808);
        assertSame(content.outputBucket, player.method_6047().method_7909());
        cow.method_5966();
        cow.method_5783(class_3417.field_18267, 1.0F, 1.0F);
        // The next three recorded sounds must be the milk, ambient and eat sounds, in that order.
        // The third comes from playing field_18267 on the cow, which must be recorded as
        // MOOSHROOM_EAT.
        assertEquals(List.of(CreatureFoleySounds.MOOSHROOM_MILK, CreatureFoleySounds.MOOSHROOM_AMBIENT, CreatureFoleySounds.MOOSHROOM_EAT),
                LEVEL.sounds().subList(heard, heard + 3).stream().map(class_1937.PlayedSound::sound).toList());

        // Using field_8868 on the cow removes it and leaves exactly one field_6085 entity within
        // squared distance 2. It also drops five of the variant's mushroom items.
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8868));
        player.method_7287(cow, class_1268.field_5808);
        assertTrue(cow.method_31481());
        List<class_1297> cows = LEVEL.entities().stream().filter(e -> e.method_5864() == class_1299.field_6085 && e.method_24515().method_10262(pos) <= 2).toList();
        assertEquals(1, cows.size());
        assertEquals(5, dropped(pos, content.mushroom.method_8389()));
    }

    @Test
    void prismaraCrystallisesNearHeatBlendsDryAndTorchesShowTheirFlame() {
        class_2338 pos = TestGame.spot();
        class_2248 prismara = IndustrialSteelMod.MUSHROOMS.get(MushroomVariant.PRISMARA).outputLiquid;
        // The field_10092 block two steps along x is near pos but not near the copy nine blocks
        // along z, which serves as the comparison.
        LEVEL.method_8652(pos.method_10069(2, 0, 0), class_2246.field_10092.method_9564(), 3);
        pit(pos);
        pit(pos.method_10069(0, 0, 9));
        LEVEL.method_8652(pos, prismara.method_9564(), 3);
        LEVEL.method_8652(pos.method_10069(0, 0, 9), prismara.method_9564(), 3);
        // After 20 ticks, only the liquid near that block has crystallised.
        TestGame.tick(20);
        assertSame(IndustrialSteelMod.PRISMARA_CRYSTAL, LEVEL.method_8320(pos).method_26204());
        assertSame(prismara, LEVEL.method_8320(pos.method_10069(0, 0, 9)).method_26204());

        class_2338 blendPos = pos.method_10069(0, 0, -9);
        class_2680 blend = IndustrialSteelMod.MUSHROOMS.get(MushroomVariant.VIRIDILUME).outputLiquid.method_9564();
        // method_26229 is false when field_11278 is set to 2 and true for the default state, so
        // only the default state qualifies.
        assertFalse(blend.method_11657(class_2404.field_11278, 2).method_26229());
        assertTrue(blend.method_26229());
        pit(blendPos);
        LEVEL.method_8652(blendPos, blend, 3);
        // method_9514 is called directly with the level's random, and that single call turns the
        // blend into DRIED_VIRIDILUME_BLEND.
        blend.method_26204().method_9514(blend, LEVEL, blendPos, LEVEL.method_8409());
        assertSame(IndustrialSteelMod.DRIED_VIRIDILUME_BLEND, LEVEL.method_8320(blendPos).method_26204());

        MushroomContent roselume = IndustrialSteelMod.MUSHROOMS.get(MushroomVariant.ROSELUME);
        List<class_2394> shown = new ArrayList<>();
        // A client-side level whose particle method only records the particle lets the test check
        // the torch's display effect without rendering anything.
        class_1937 client = new class_1937(true, class_1937.field_25179) {
            @Override public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
                shown.add(particle);
            }
        };
        // One call must be enough for the variant's torch particle to appear among the recorded
        // particles.
        roselume.torch.method_9496(roselume.torch.method_9564(), client, pos, LEVEL.method_8409());
        assertTrue(shown.contains(roselume.torchParticle));
    }

    @Test
    void earthstarShapeFollowsRainOnItsFiveTickLoop() {
        class_2338 pos = TestGame.spot();
        class_2248 earthstar = IndustrialSteelMod.MUSHROOMS.get(MushroomVariant.EARTHSTAR).mushroom;
        class_5268 weather = (class_5268) LEVEL.method_8401();
        boolean raining = weather.method_156();
        // The weather starts dry and the saved state is put back in finally, so a failed assertion
        // cannot leave rain on in the shared level.
        weather.method_157(false);
        try {
            LEVEL.method_8652(pos, earthstar.method_9564(), 3);
            TestGame.tick(1);
            // Shape bounds multiplied by 16 give pixels. The dry earthstar reads 5 on this bound.
            // Once rain starts, five ticks are enough for it to open (CLOSED is false) and to read
            // 14 on the other bound.
            assertEquals(5.0, LEVEL.method_8320(pos).method_26218(LEVEL, pos).method_1107().field_1325 * 16, 1e-9);
            weather.method_157(true);
            TestGame.tick(5);
            assertFalse(LEVEL.method_8320(pos).method_11654(NeonMushroomBlock.CLOSED));
            assertEquals(14.0, LEVEL.method_8320(pos).method_26218(LEVEL, pos).method_1107().field_1320 * 16, 1e-9);
        } finally {
            weather.method_157(raining);
        }
        // Moonveil's default shape reads 6 pixels on the same bound, with no weather involved.
        assertEquals(6.0, IndustrialSteelMod.MUSHROOMS.get(MushroomVariant.MOONVEIL).mushroom.method_9564()
                .method_26218(LEVEL, pos).method_1107().field_1325 * 16, 1e-9);
    }

    @Test
    void earthstarSporesGrowWhileHumidAndDriedOnesRehydrateAndGetBrushed() {
        class_2338 soil = TestGame.spot();
        MushroomContent earthstar = IndustrialSteelMod.MUSHROOMS.get(MushroomVariant.EARTHSTAR);
        LEVEL.method_8652(soil, class_2246.field_10520.method_9564(), 3);
        LEVEL.method_8652(soil.method_10069(1, 0, 0), class_2246.field_27097.method_9564(), 3);
        class_3222 player = TestGame.player(soil.method_10084(), new class_1799(EarthstarLifecycle.EARTHSTAR_SPORE, 2));
        // Planting a spore on the podzol gives the first growth stage and uses up one of the two
        // spores.
        TestGame.use(player, soil);
        assertSame(EarthstarLifecycle.GROWTH_STAGES[0], LEVEL.method_8320(soil.method_10084()).method_26204());
        assertEquals(1, player.method_6047().method_7947());
        TestGame.tick(200);
        // After 200 ticks, WET_PROGRESS has only reached 1. The test therefore jumps to stage
        // index 3 with a progress of 29, and 200 more ticks finish it into the mature earthstar.
        assertEquals(1, LEVEL.method_8320(soil.method_10084()).method_11654(EarthstarGrowthBlock.WET_PROGRESS));
        LEVEL.method_8652(soil.method_10084(), EarthstarLifecycle.GROWTH_STAGES[3].method_9564().method_11657(EarthstarGrowthBlock.WET_PROGRESS, 29), 2);
        TestGame.tick(200);
        assertSame(earthstar.mushroom, LEVEL.method_8320(soil.method_10084()).method_26204());

        class_2338 wetSoil = soil.method_10069(0, 0, 3);
        // The pit surrounds the block above wetSoil, so the water placed there stays. A dried
        // earthstar placed into it is WATERLOGGED, and 60 ticks later it has become the live
        // mushroom.
        pit(wetSoil.method_10084());
        LEVEL.method_8652(wetSoil, class_2246.field_10402.method_9564(), 3);
        LEVEL.method_8652(wetSoil.method_10084(), class_2246.field_10382.method_9564(), 3);
        player.method_6122(class_1268.field_5808, new class_1799(earthstar.dried, 2));
        TestGame.use(player, wetSoil);
        assertTrue(LEVEL.method_8320(wetSoil.method_10084()).method_11654(DriedEarthstarBlock.WATERLOGGED));
        TestGame.tick(60);
        assertSame(earthstar.mushroom, LEVEL.method_8320(wetSoil.method_10084()).method_26204());

        class_2338 cauldron = soil.method_10069(0, 0, -3);
        LEVEL.method_8652(cauldron, class_2246.field_27097.method_9564().method_11657(class_5556.field_27206, 3), 3);
        // Using the remaining dried earthstar on a full cauldron lowers the cauldron to 2 and puts
        // a live earthstar into the inventory.
        TestGame.use(player, cauldron);
        assertEquals(2, LEVEL.method_8320(cauldron).method_11654(class_5556.field_27206));
        assertTrue(player.method_31548().method_7379(new class_1799(earthstar.mushroom)));

        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_42716));
        class_2338 mature = soil.method_10084();
        int brushes = 0;
        // The mature earthstar is used again and again, up to 50 tries, until spores drop. Every
        // try must return field_5812.
        while (dropped(mature, EarthstarLifecycle.EARTHSTAR_SPORE) == 0 && brushes++ < 50) {
            assertEquals(class_1269.field_5812, TestGame.use(player, mature));
        }
        assertTrue(dropped(mature, EarthstarLifecycle.EARTHSTAR_SPORE) >= 2);
        // Once the spores have dropped, at least two of them, one more use returns field_5814.
        assertEquals(class_1269.field_5814, TestGame.use(player, mature));
    }
}
