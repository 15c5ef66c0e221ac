/*
 * Tests the chromatic portals from start to finish. The cases cover filling a prismara crystal
 * frame with mushroom dye buckets and mixing their colours, the portal collapsing when the frame
 * breaks, travel into the chromatic realm and back, the portal tuner's one-way mode, the realm's
 * reliquary and framed conduits, and which structure sets the realm's chunk map keeps. Tests build
 * in LEVEL at TestGame.spot() and then check blocks and player state in LEVEL or REALM. A return
 * trip needs the player to step out of the arrival portal and back in; waiting out the cooldown
 * alone is not enough.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.TestGame;

import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** E1-E4: chromatic portals, travel to the realm and back, relics and conduits, and the realm's structure sets. */
class ChromaticPortalTest {
    private static final class_3218 LEVEL = TestGame.level();
    private static final class_3218 REALM = TestGame.server().method_3847(ChromaticPalette.CHROMATIC_REALM);

    private static class_1799 bucket(MushroomVariant dye) {
        // Each mushroom variant's output bucket is the item that dyes a frame.
        return new class_1799(IndustrialSteelMod.MUSHROOMS.get(dye).outputBucket);
    }

    private static class_2248 block(class_3218 level, class_2338 pos) {
        return level.method_8320(pos).method_26204();
    }

    @Test
    void dyeBucketsFillAndTintAFrameThatCollapsesWhenBroken() {
        class_2338 base = TestGame.spot();
        // This builds a frame 4 wide and 5 tall in the x-y plane at z = 0. Crystal forms the rim,
        // and the inside, x 0..1 by y 1..3, is left for the portal.
        for (int x = -1; x <= 2; x++) for (int y = 0; y <= 4; y++) {
            if (x == -1 || x == 2 || y == 0 || y == 4) LEVEL.method_8652(base.method_10069(x, y, 0), IndustrialSteelMod.PRISMARA_CRYSTAL.method_9564(), 3);
        }
        class_3222 player = TestGame.player(base.method_10069(0, 0, 3), bucket(MushroomVariant.SUNFLARE));
        // Using the sunflare bucket on the frame's bottom block fills the interior with the
        // single-colour portal and replaces the held bucket.
        assertEquals(class_1269.field_5812, TestGame.use(player, base));
        assertSame(IndustrialSteelMod.portalFor(ChromaticPalette.single(MushroomVariant.SUNFLARE)), block(LEVEL, base.method_10069(1, 3, 0)));
        assertSame(class_1802.field_8550, player.method_6047().method_7909());

        player.method_6122(class_1268.field_5808, bucket(MushroomVariant.SKYVEIL));
        // Using a second colour on a portal block mixes the two into one palette, here with id
        // orange_light_blue.
        assertEquals(class_1269.field_5812, TestGame.use(player, base.method_10084()));
        assertEquals("orange_light_blue", ((ChromaticPortalBlock) block(LEVEL, base.method_10069(1, 3, 0))).palette().id());

        player.method_6122(class_1268.field_5808, bucket(MushroomVariant.TIDEMIST));
        // A third bucket is refused and the portal keeps the two-colour palette.
        assertEquals(class_1269.field_5814, TestGame.use(player, base.method_10084()));
        assertEquals("orange_light_blue", ((ChromaticPortalBlock) block(LEVEL, base.method_10084())).palette().id());

        // Clearing one rim block, the left column at y = 2, empties all six interior blocks.
        LEVEL.method_8652(base.method_10069(-1, 2, 0), class_2246.field_10124.method_9564(), 3);
        for (int x = 0; x <= 1; x++) for (int y = 1; y <= 3; y++) assertTrue(LEVEL.method_8320(base.method_10069(x, y, 0)).method_26215());
    }

    @Test
    void touchingAPortalTravelsToTheRealmAndBackToTheOrigin() {
        class_2338 base = TestGame.spot();
        ChromaticPalette palette = ChromaticPalette.single(MushroomVariant.SUNFLARE);
        // The portal is built at base, so a player placed at base + 1 stands in it and one tick
        // sends them to the realm.
        ChromaticPortalManager.buildArrivalPortal(LEVEL, base, palette);
        class_2338 entry = base.method_10084();
        class_3222 player = TestGame.player(entry, class_1799.field_8037);
        TestGame.tick(1);
        assertSame(REALM, player.method_37908());
        class_2338 arrival = player.method_24515();
        // Arrival puts the player inside a portal of the same palette, and travel starts the
        // survival cooldown.
        assertSame(IndustrialSteelMod.portalFor(palette), block(REALM, arrival));
        assertEquals(ChromaticPortalTravel.SURVIVAL_COOLDOWN_TICKS, player.portalCooldown());

        // After the cooldown, standing still in the arrival portal still does not send the player
        // back.
        TestGame.tick(ChromaticPortalTravel.SURVIVAL_COOLDOWN_TICKS + 1);
        assertSame(REALM, player.method_37908(), "latched while standing in the arrival portal");
        // Stepping four blocks away along z and back in re-arms the portal. The return then lands
        // on the original entry block.
        player.method_5814(arrival.method_10263() + 0.5, arrival.method_10264(), arrival.method_10260() + 4.5);
        TestGame.tick(1);
        player.method_5814(arrival.method_10263() + 0.5, arrival.method_10264(), arrival.method_10260() + 0.5);
        TestGame.tick(1);
        assertSame(LEVEL, player.method_37908());
        assertEquals(entry, player.method_24515());
    }

    @Test
    void tunerRotationTurnsTravellersAndOneWayKeepsThemInTheRealm() {
        class_2338 base = TestGame.spot();
        ChromaticPortalManager.buildArrivalPortal(LEVEL, base, ChromaticPalette.single(MushroomVariant.MOONVEIL));
        class_3222 player = TestGame.player(base.method_10069(0, 1, 3),
                new class_1799(class_7923.field_41178.method_10223(new class_2960("ideas", "portal_tuner"))));
        player.method_31549().field_7477 = true;
        // One sneaking use followed by two plain uses, five ticks apart, leaves the tuner in
        // ONE_WAY mode.
        player.method_5660(true);
        player.method_6047().method_7913(LEVEL, player, class_1268.field_5808);
        player.method_5660(false);
        for (int use = 0; use < 2; use++) {
            TestGame.tick(5);
            player.method_6047().method_7913(LEVEL, player, class_1268.field_5808);
        }
        assertEquals(PortalTunerItem.Mode.ONE_WAY, PortalTunerItem.mode(player));
        player.method_5814(base.method_10263() + 0.5, base.method_10264() + 1, base.method_10260() + 0.5);
        TestGame.tick(1);
        assertSame(REALM, player.method_37908());
        // Entering while the tuner is set turns the player to 90 degrees.
        assertEquals(90.0F, player.method_36454());
        class_2338 arrival = player.method_24515();
        player.method_5814(arrival.method_10263() + 0.5, arrival.method_10264(), arrival.method_10260() + 4.5);
        TestGame.tick(1);
        player.method_5814(arrival.method_10263() + 0.5, arrival.method_10264(), arrival.method_10260() + 0.5);
        TestGame.tick(1);
        // In ONE_WAY mode, the same step out and back in leaves the player in the realm.
        assertSame(REALM, player.method_37908());
    }

    @Test
    void reliquaryInTheRealmGivesItsZonesRelicAndFramedConduitsGiveTheirEffect() {
        ChromaticPalette palette = ChromaticPalette.values().get(1);
        // realmX(0) and realmZ(0) of palette 1 place the reliquary in that palette's zone, which
        // decides the relic it gives.
        class_2338 pos = new class_2338(palette.realmX(0), 80, palette.realmZ(0));
        REALM.method_8652(pos, ChromaticRelics.RELIQUARY.method_9564(), 3);
        class_3222 player = TestGame.player(TestGame.spot(), class_1799.field_8037);
        player.method_48105(REALM, pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5, Set.of(), 0, 0);
        assertEquals(class_1269.field_5812, TestGame.use(player, pos));
        // Using the reliquary turns it into chromatic bricks and puts the zone's relic in the
        // player's inventory.
        assertSame(JaldaNexPort.CHROMATIC_BRICKS, block(REALM, pos));
        assertTrue(player.method_31548().method_7379(new class_1799(ChromaticRelics.relicFor(palette))));

        class_2338 conduit = TestGame.spot();
        // Chromatic bricks on all four horizontal sides form the frame the conduit needs.
        for (class_2338 side : new class_2338[]{conduit.method_10095(), conduit.method_10072(), conduit.method_10067(), conduit.method_10078()}) {
            LEVEL.method_8652(side, JaldaNexPort.CHROMATIC_BRICKS.method_9564(), 3);
        }
        LEVEL.method_8652(conduit, IndustrialSteelMod.BLOCKS.get("chromatic_tide_conduit").method_9564(), 3);
        class_3222 near = TestGame.player(conduit.method_10086(2), class_1799.field_8037);
        // 21 ticks give the conduit time to apply its effect to the player two blocks above.
        TestGame.tick(21);
        assertTrue(near.method_6059(class_1294.field_5923));
    }

    @Test
    void theRealmsChunkMapDropsTheStrongholdSet() {
        class_2960 strongholds = new class_2960("minecraft", "strongholds");
        // The test level's structure sets include strongholds, while the realm's chunk map leaves
        // that set out.
        assertTrue(LEVEL.chunkMap().structureState().method_46697().stream()
                .anyMatch(set -> set.method_40230().get().method_29177().equals(strongholds)));
        assertFalse(REALM.chunkMap().structureState().method_46697().stream()
                .anyMatch(set -> set.method_40230().get().method_29177().equals(strongholds)));
    }
}
