/*
 * Drives the started mod through the shared test level and the Somnara dimension to check
 * Somnara's blocks, creatures, dream gates, starlight potion and fall rescue. LEVEL and SOMNARA
 * are looked up once and shared by every test, so each test takes its own spot from
 * TestGame.spot() to keep its blocks apart. Small helpers spawn mobs centred on a block, build
 * walls of blocks, and read back player tags, messages, dropped item counts and creative-tab
 * contents. Each test sets up blocks or players, advances the game with TestGame.tick or a use,
 * and then asserts on block states, the player's dimension, tags and health.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.TestGame;

import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.registry.FlammableBlockRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1317;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

/** K1-K5: Somnara's content, gate ritual, travel, starlight potion and creatures through the started mod. */
class SomnaraTest {
    private static final class_3218 LEVEL = TestGame.level();
    /**
     * Resolved once from the server by the key ideas:somnara, so the assertSame checks on a
     * player's level compare against this exact world instance.
     */
    private static final class_3218 SOMNARA = TestGame.server().method_3847(
            class_5321.method_29179(class_7924.field_41223, new class_2960("ideas", "somnara")));
    private static final class_1799 NOTHING = class_1799.field_8037;

    /**
     * Creates the mob in LEVEL only, never in SOMNARA, and adds 0.5 on x and z so it stands in the
     * middle of the block column at pos rather than on its corner.
     */
    private static <T extends class_1308> T spawn(class_1299<T> type, class_2338 pos) {
        T mob = type.method_5883(LEVEL);
        mob.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        LEVEL.method_8649(mob);
        return mob;
    }

    /**
     * Builds a dx-wide, dy-tall wall in the x/y plane with z held fixed; for example dx=2, dy=3
     * sets six blocks, from+(0..1, 0..2, 0). A zero size sets nothing.
     */
    private static void fill(class_3218 level, class_2338 from, int dx, int dy, class_2248 block) {
        for (int x = 0; x < dx; x++) for (int y = 0; y < dy; y++) level.method_8501(from.method_10069(x, y, 0), block.method_9564());
    }

    /**
     * Matches by prefix because these tags carry values after a '|' separator, such as an expiry
     * or an origin, which the tests do not pin down.
     */
    private static boolean tagged(class_3222 player, String prefix) {
        return player.method_5752().stream().anyMatch(tag -> tag.startsWith(prefix));
    }

    /**
     * Searches the string form of each message's content, so a test can match a translation key
     * and its argument list rather than rendered words; see the starlight test.
     */
    private static boolean told(class_3222 player, String text) {
        return player.messages().stream().anyMatch(message -> message.method_10851().toString().contains(text));
    }

    /**
     * Sums stack counts over every item entity anywhere in LEVEL whose stack matches item, not
     * just those near the current test's spot.
     */
    private static int dropped(class_1792 item) {
        return LEVEL.entities().stream().filter(e -> e instanceof class_1542 drop && drop.method_6983().method_31574(item))
                .mapToInt(e -> ((class_1542) e).method_6983().method_7947()).sum();
    }

    /**
     * The tab is rebuilt by method_47306 before its item list is read, so the list reflects the
     * entries added for that tab.
     */
    private static List<class_1799> tab(class_5321<net.minecraft.class_1761> key) {
        var tab = class_7923.field_44687.method_10223(key.method_29177());
        tab.method_47306();
        return tab.method_47313();
    }

    @Test
    void somnaraContentIsRegistered() {
        class_2338 pos = TestGame.spot();
        // Using the held item on a placed aurora log must turn it into the stripped log; the
        // sapling's flammability is read from Fabric's registry and must have burn chance 60.
        LEVEL.method_8501(pos, SomnaraMod.AURORA_LOG.method_9564());
        TestGame.use(TestGame.player(pos.method_10084(), new class_1799(class_1802.field_8475)), pos);
        assertTrue(LEVEL.method_8320(pos).method_27852(SomnaraMod.STRIPPED_AURORA_LOG));
        assertEquals(60, FlammableBlockRegistry.getDefaultInstance().get(SomnaraMod.AURORA_SAPLING).getBurnChance());

        // Max health, read straight from a freshly created hare that is never added to the level.
        assertEquals(30.0F, SomnaraMod.HALO_HARE.method_5883(LEVEL).method_6063());
        class_2338 grass = pos.method_10069(3, 0, 0);
        LEVEL.method_8501(grass, class_2246.field_10219.method_9564());
        // Natural spawn placement must pass one block above the grass and fail one block above
        // pos, where the stripped log now sits.
        assertTrue(class_1317.method_20638(SomnaraMod.HALO_HARE, LEVEL, class_3730.field_16459, grass.method_10084(), LEVEL.method_8409()));
        assertFalse(class_1317.method_20638(SomnaraMod.HALO_HARE, LEVEL, class_3730.field_16459, pos.method_10084(), LEVEL.method_8409()));

        // Each of three creative tabs must list one Somnara item; tab() searches by item identity.
        assertTrue(tab(class_7706.field_40195).stream().anyMatch(s -> s.method_7909() == SomnaraMod.AURORA_SAPLING.method_8389()));
        assertTrue(tab(class_7706.field_41062).stream().anyMatch(s -> s.method_7909() == SomnaraMod.CLOUD_FLEECE));
        assertTrue(tab(class_7706.field_40205).stream().anyMatch(s -> s.method_7909() == SomnaraMod.GLIMMERMOTH_SPAWN_EGG));

        // The sapling's grower names ideas:aurora_tree, which the shipped data defines: bone meal grows it.
        class_2338 sapling = grass.method_10084();
        LEVEL.method_8501(sapling, SomnaraMod.AURORA_SAPLING.method_9564());
        class_3222 gardener = TestGame.player(pos.method_10069(0, 0, 3), new class_1799(class_1802.field_8324, 64));
        // Growth on each use is random, so the held stack is used up to 64 times and the loop
        // stops as soon as the sapling block changes; the test fails only if all 64 uses leave it
        // a sapling.
        for (int i = 0; i < 64 && LEVEL.method_8320(sapling).method_27852(SomnaraMod.AURORA_SAPLING); i++) TestGame.use(gardener, sapling);
        // The grown tree's trunk starts at the sapling's own position and its leaves are found
        // five blocks above it.
        assertTrue(LEVEL.method_8320(sapling).method_27852(SomnaraMod.AURORA_LOG));
        assertTrue(LEVEL.method_8320(sapling.method_10086(5)).method_27852(SomnaraMod.AURORA_LEAVES));
    }

    @Test
    void attunedSleeperWakesADormantGateOfTheRightShape() {
        class_2338 pos = TestGame.spot();
        // A single one-wide, three-tall column of dormant gate blocks at x+4, too narrow to count
        // as a gate interior.
        fill(LEVEL, pos.method_10069(4, 0, 0), 1, 3, SomnaraMod.DORMANT_DREAM_GATE);
        class_3222 player = TestGame.player(pos, NOTHING);
        // The player is attuned before being put to sleep at pos; the 20 ticks give the ritual its
        // chance to look for a gate.
        DreamGateRitual.attune(player);
        player.method_18403(pos);
        TestGame.tick(20);
        assertTrue(player.method_6113(), "a 1x1x3 interior stays dormant");
        // A second column at x+5 makes a 2x3 interior; after 20 more ticks its top block at
        // (5,2,0) must be active, the sleeper awake and the attunement tag spent.
        fill(LEVEL, pos.method_10069(5, 0, 0), 1, 3, SomnaraMod.DORMANT_DREAM_GATE);
        TestGame.tick(20);
        assertTrue(LEVEL.method_8320(pos.method_10069(5, 2, 0)).method_27852(SomnaraMod.ACTIVE_DREAM_GATE));
        assertFalse(player.method_6113());
        assertFalse(tagged(player, "ideas:starlight_attuned_until|"));
    }

    @Test
    void activeGateTravelsToSomnaraAndBack() {
        class_2338 pos = TestGame.spot();
        // A 2x3 active gate built at pos; the player created standing inside it is moved on the
        // first tick.
        fill(LEVEL, pos, 2, 3, SomnaraMod.ACTIVE_DREAM_GATE);
        class_3222 player = TestGame.player(pos, NOTHING);
        TestGame.tick(1);
        assertSame(SOMNARA, player.method_37908());
        assertTrue(SOMNARA.method_8320(player.method_24515()).method_27852(SomnaraMod.ACTIVE_DREAM_GATE));
        // The origin tag records the dimension and block coordinates the player left from, joined
        // by '|'; the expected text fixes y at 64 and z at 0, which holds only for spots
        // TestGame.spot() returns at that height and z.
        assertTrue(player.method_5752().contains("ideas:somnara_gate_origin|minecraft:overworld|" + pos.method_10263() + "|64|0"));
        // The latch is set on arrival; it is cleared only after the player stands three blocks
        // outside the gate for 91 ticks, and then stepping back in returns the player.
        assertTrue(player.method_5752().contains("ideas:somnara_gate_latched"));
        player.method_5814(player.method_23317(), player.method_23318(), player.method_23321() + 3);
        TestGame.tick(91);
        assertFalse(player.method_5752().contains("ideas:somnara_gate_latched"));
        player.method_5814(player.method_23317(), player.method_23318(), player.method_23321() - 3);
        TestGame.tick(1);
        assertSame(LEVEL, player.method_37908());
        // The return lands on the exact block the player left from, and the origin tag is removed
        // once used.
        assertEquals(pos, player.method_24515());
        assertFalse(tagged(player, "ideas:somnara_gate_origin|"));

        fill(LEVEL, pos.method_10069(5, 0, 0), 2, 3, SomnaraMod.ACTIVE_DREAM_GATE); // a second gate nearby leads to the first's
        class_3222 second = TestGame.player(pos.method_10069(5, 0, 0), NOTHING);
        TestGame.tick(1);
        class_2338 feet = second.method_24515();
        assertSame(SOMNARA, second.method_37908());
        // The second player must arrive standing in a gate two blocks tall with a frame block
        // under the feet.
        assertTrue(SOMNARA.method_8320(feet).method_27852(SomnaraMod.ACTIVE_DREAM_GATE)
                && SOMNARA.method_8320(feet.method_10084()).method_27852(SomnaraMod.ACTIVE_DREAM_GATE));
        assertTrue(SOMNARA.method_8320(feet.method_10074()).method_27852(SomnaraMod.DREAM_GATE_FRAME));
    }

    @Test
    void softCloudsBounceALandingWithoutDamage() {
        class_2338 pos = TestGame.spot();
        LEVEL.method_8501(pos, SomnaraMod.SOFT_CLOUD.method_9564());
        var cow = spawn(class_1299.field_6085, pos.method_10086(6));
        cow.method_5977(true); // a wandering cow could miss the one cloud
        float health = cow.method_6032();
        boolean bounced = false;
        // Watches up to 40 ticks for the first tick with upward vertical speed, which marks the
        // bounce; the cow starts six blocks above the single cloud block.
        for (int tick = 0; tick < 40 && !bounced; tick++) {
            TestGame.tick(1);
            bounced = cow.method_18798().field_1351 > 0.0;
        }
        assertTrue(bounced);
        // Unchanged health shows the landing dealt no fall damage.
        assertEquals(health, cow.method_6032());
    }

    @Test
    void fallingBelowSomnaraRescuesOrAfterADarkCloudDescends() {
        class_2338 pos = TestGame.spot();
        class_3222 player = TestGame.player(pos, NOTHING);
        // Placing the player in Somnara at y 30 counts as falling below it; one tick later the
        // player must be standing on a soft cloud.
        player.method_48105(SOMNARA, pos.method_10263() + 0.5, 30, 0.5, Set.of(), 0, 0);
        TestGame.tick(1);
        class_2338 rescued = player.method_24515();
        assertTrue(SOMNARA.method_8320(rescued.method_10074()).method_27852(SomnaraMod.SOFT_CLOUD));
        assertTrue(SOMNARA.method_8320(rescued).method_26215(), "stands on the cloud, not in it");

        // With a dark cloud put at the rescue spot, the next drop to y 30 no longer rescues onto a
        // cloud: the player lands at y 19 on luminous stone and gets the lower-layer tag.
        SOMNARA.method_8501(rescued, SomnaraMod.DARK_CLOUD.method_9564());
        TestGame.tick(1);
        player.method_5814(player.method_23317(), 30, player.method_23321());
        TestGame.tick(1);
        assertEquals(19, player.method_31478());
        assertTrue(SOMNARA.method_8320(player.method_24515().method_10074()).method_27852(SomnaraMod.LUMINOUS_SOMNARA_STONE));
        assertTrue(player.method_5752().contains("ideas:somnara_lower_layer"));
    }

    @Test
    void starlightPotionAttunesAndGuidesToTheNearestStructure() {
        class_2338 pos = TestGame.spot();
        // The ruin lies 200 blocks east and 30 below the player, so a horizontal distance of 200
        // is expected.
        class_2338 ruin = pos.method_10069(200, -30, 0);
        LEVEL.addStructureStart(new class_2960("minecraft", "trail_ruins"), ruin);
        class_3222 player = TestGame.player(pos, new class_1799(EarthstarLifecycle.STARLIGHT_POTION));
        // The potion is used through the player's interaction handler as a real right-click would;
        // 32 ticks cover the drinking time, after which the hand must hold class_1802.field_8469.
        player.field_13974.method_14256(player, LEVEL, player.method_6047(), class_1268.field_5808);
        TestGame.tick(32);
        assertSame(class_1802.field_8469, player.method_6047().method_7909());
        assertTrue(player.method_6059(class_1294.field_5925));
        assertTrue(tagged(player, "ideas:starlight_attuned_until|"));
        // The expected text is the raw form of a translatable message: direction east and a
        // distance starting with 200, the ruin's x offset, not the 202 a count including the
        // 30-block drop would give.
        assertTrue(told(player, "message.ideas.starlight.target', args=[east, 200"));
        // Standing at the ruin for 20 ticks must announce arrival and clear the sense tag.
        player.method_5814(ruin.method_10263() + 0.5, ruin.method_10264(), ruin.method_10260() + 0.5);
        TestGame.tick(20);
        assertTrue(told(player, "message.ideas.starlight.arrived"));
        assertFalse(tagged(player, "ideas:starlight_sense|"));
    }

    @Test
    void eachCreatureKindAnswersItsUse() {
        class_2338 pos = TestGame.spot();
        class_3222 player = TestGame.player(pos, new class_1799(class_1802.field_8868));
        SomnaraCreature grazer = spawn(SomnaraMod.CLOUD_GRAZER, pos.method_10069(1, 0, 0));
        // A use on the grazer must succeed, drop at least one fleece, damage the held item by
        // exactly 1 and play the grazer's interact sound, found in LEVEL.sounds().
        assertEquals(class_1269.field_5812, player.method_7287(grazer, class_1268.field_5808));
        assertTrue(dropped(SomnaraMod.CLOUD_FLEECE) >= 1);
        assertEquals(1, player.method_6047().method_7919());
        assertTrue(LEVEL.sounds().stream().anyMatch(s -> s.sound() == OriginalSounds.creature(SomnaraCreature.Kind.CLOUD_GRAZER, "interact")));

        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_42716));
        assertEquals(class_1269.field_5812, player.method_7287(spawn(SomnaraMod.HALO_HARE, pos), class_1268.field_5808));

        // Two of the item are held; the use on the moth must spend one, apply the effect and drop
        // exactly one scale.
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8601, 2));
        player.method_7287(spawn(SomnaraMod.GLIMMERMOTH, pos), class_1268.field_5808);
        assertEquals(1, player.method_6047().method_7947());
        assertTrue(player.method_6059(class_1294.field_5906));
        assertEquals(1, dropped(SomnaraMod.GLIMMER_SCALE));

        SomnaraCreature warden = spawn(SomnaraMod.AETHER_WARDEN, pos.method_10069(2, 0, 0));
        // Ten damage from a player source; one tick later the warden's goals must have made that
        // player its target.
        warden.method_5643(LEVEL.method_48963().method_48802(player), 10.0F);
        TestGame.tick(1);
        assertSame(player, warden.method_5968(), "the warden's goals turn it on its attacker");
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_27063));
        float hurt = warden.method_6032();
        // Using the new held item on the warden must clear its target and heal it by exactly 6.
        player.method_7287(warden, class_1268.field_5808);
        assertNull(warden.method_5968());
        assertEquals(hurt + 6.0F, warden.method_6032());
    }

    @Test
    void somnaraCreaturesFallSlower() {
        // Forty blocks up so neither mob lands within the single tick measured.
        class_2338 pos = TestGame.spot().method_10086(40);
        SomnaraCreature grazer = spawn(SomnaraMod.CLOUD_GRAZER, pos);
        var cow = spawn(class_1299.field_6085, pos.method_10069(3, 0, 0));
        TestGame.tick(1);
        // After one tick from rest gravity is subtracted and drag then multiplies by 0.98, so the
        // cow reaches -0.08 × 0.98 = -0.0784 and the grazer, with gravity 0.06, -0.0588.
        assertEquals(-0.06 * 0.98, grazer.method_18798().field_1351, 1e-9);
        assertEquals(-0.08 * 0.98, cow.method_18798().field_1351, 1e-9);
    }
}
