/*
 * Drives the mod's chat commands through TestGame.command, typed as a player would type them,
 * together with the item and block uses they belong with, and checks both the returned counts and
 * the text sent to the player. All tests share one static level, so the at helper wraps every
 * check that changes day time or weather and restores them afterwards. Several expected messages
 * assume that TestGame.spot() gives Y 64 and Z 0.
 */
package net.callarel.industrialsteel;

import static game.TestGame.command;
import static game.TestGame.lastMessage;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.TestGame;

import java.util.Optional;

import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4208;
import net.minecraft.class_5268;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

/** H1, H2, H7, H9, H10, H15: the commands typed as a player types them, and the uses they go with. */
class CommandsTest {
    private static final class_3218 LEVEL = TestGame.level();

    private static class_3222 player(class_1799 held) { return TestGame.player(TestGame.spot(), held); }

    /**
     * Searches every message the player has received, not just the last one, so a test can check a
     * line from the middle of a multi-line reply.
     */
    private static boolean said(class_3222 player, String text) {
        return player.messages().stream().anyMatch(message -> message.getString().contains(text));
    }

    /** Sets the day time and weather for the check, then puts the day time back. */
    private static void at(long timeOfDay, boolean rain, boolean thunder, Runnable check) {
        // The old values are read before any change so that the finally block can restore them
        // even when the check throws; otherwise a failed assertion would leave the shared level at
        // this test's time and weather for later tests.
        long before = LEVEL.method_8532();
        class_5268 weather = (class_5268) LEVEL.method_8401();
        boolean wasRaining = weather.method_156(), wasThundering = weather.method_203();
        LEVEL.method_29199(timeOfDay);
        weather.method_157(rain);
        weather.method_147(thunder);
        try {
            check.run();
        } finally {
            LEVEL.method_29199(before);
            weather.method_157(wasRaining);
            weather.method_147(wasThundering);
        }
    }

    @Test
    void sneakUseTopsUpAChestAndFinditemListsIt() {
        class_2338 pos = TestGame.spot();
        LEVEL.method_8652(pos, class_2246.field_10034.method_9564(), 3);
        class_1263 chest = (class_1263) LEVEL.method_8321(pos);
        chest.method_5447(0, new class_1799(class_1802.field_8620, 60));
        class_3222 player = TestGame.player(pos.method_10069(2, 0, 0), class_1799.field_8037);
        class_1661 inventory = player.method_31548();
        inventory.method_5447(1, new class_1799(class_1802.field_8620, 5));
        inventory.method_5447(9, new class_1799(class_1802.field_8620, 10));
        inventory.method_5447(10, new class_1799(class_1802.field_8861, 3));
        // Sneaking is what makes the use below a top-up instead of an ordinary use.
        player.method_5660(true);

        // Worked numbers: the chest's first slot goes from 60 to 64 by taking 4 of the 10 in
        // backpack slot 9, and the other 6 start the chest's next slot. The 5 in hotbar slot 1 and
        // the 3 of a kind the chest does not hold stay where they are.
        assertEquals(class_1269.field_5812, TestGame.use(player, pos));
        assertEquals(64, chest.method_5438(0).method_7947());
        assertEquals(6, chest.method_5438(1).method_7947());
        assertTrue(inventory.method_5438(9).method_7960());
        assertEquals(5, inventory.method_5438(1).method_7947(), "the hotbar stays");
        assertEquals(3, inventory.method_5438(10).method_7947(), "items the chest does not hold stay");

        // The 8 is the search range, and the reply totals the chest's two slots: 64 + 6 = 70.
        assertEquals(1, command(player, "finditem minecraft:iron_ingot 8"));
        assertTrue(said(player, "- 70 in block.minecraft.chest at " + pos.method_10263() + ", 64, 0 (2.1m)"), player.messages().toString());
        // A range of 40 is refused by the argument's upper bound of 32 before the command runs, so
        // the command returns 0 and the reply is the parser's error.
        assertEquals(0, command(player, "finditem iron_ingot 40"));
        assertTrue(lastMessage(player).startsWith("Integer must not be more than 32, found 40"));
    }

    @Test
    void dayinfoTellsDayTimeAndWeather() {
        class_3222 player = player(class_1799.field_8037);
        // Worked numbers: 54500 ticks is two full 24000-tick days plus 6500, giving Day 3. The
        // expected clock fits hours = ticks in the day / 1000 + 6, so 6500 reads 12:30.
        at(2 * 24000 + 6500, false, false, () -> {
            assertEquals(1, command(player, "dayinfo"));
            assertEquals("Day 3 | 12:30 | Clear", lastMessage(player));
        });
        // 18000 ticks falls within the first day and gives (18 + 6) mod 24 = 00:00. Rain with
        // thunder must be reported as Thunderstorm, and the leading slash is accepted.
        at(18000, true, true, () -> {
            command(player, "/dayinfo");
            assertEquals("Day 1 | 00:00 | Thunderstorm", lastMessage(player));
        });
    }

    @Test
    void ideasInventoryCommandsAndSort() {
        class_3222 player = player(new class_1799(class_1802.field_8620, 60));
        class_1661 inventory = player.method_31548();
        inventory.method_5447(9, new class_1799(class_1802.field_8861, 30));
        inventory.method_5447(11, new class_1799(class_1802.field_8620, 10));
        inventory.method_5447(12, new class_1799(class_1802.field_8861, 20));
        class_1799 flint = new class_1799(class_1802.field_8884);
        flint.method_7974(16);
        player.method_6122(class_1268.field_5810, flint);

        // Restock fills the held stack of 60 from the same item in slot 11: it moves 4 to reach 64
        // and leaves 6 behind, matching the returned 4.
        assertEquals(4, command(player, "ideas restock"));
        assertEquals(64, inventory.method_5438(0).method_7947());
        assertEquals(6, inventory.method_5438(11).method_7947());
        // Tidy merges the 20 in slot 12 into the 30 in slot 9, making 50 and freeing one backpack
        // slot. The 6 left over from slot 11 end up in slot 10.
        assertEquals(1, command(player, "ideas tidy"));
        assertTrue(lastMessage(player).startsWith("Hotbar, offhand") && said(player, "Freed 1 backpack slots"));
        assertEquals(50, inventory.method_5438(9).method_7947());
        assertEquals(class_1802.field_8620, inventory.method_5438(10).method_7909());
        assertEquals(33, command(player, "ideas space"));
        // The offhand flint and steel was damaged by 16, so the report shows 64 - 16 = 48.
        assertEquals(1, command(player, "ideas gear"));
        assertEquals("Offhand | item.minecraft.flint_and_steel: 48 / 64 durability remaining", lastMessage(player));
        // After sorting, the held item's kind is in slot 9 and the merged 50 are in slot 10, the
        // reverse of what tidy left.
        assertEquals(1, command(player, "sort"));
        assertEquals(class_1802.field_8620, inventory.method_5438(9).method_7909());
        assertEquals(50, inventory.method_5438(10).method_7947());

        // With health set to 0 the player is dead, and the inventory commands then refuse and
        // return 0.
        player.method_6033(0.0F);
        assertEquals(0, command(player, "ideas tidy"));
        assertEquals("Inventory organization is unavailable while dead or spectating.", lastMessage(player));
    }

    @Test
    void ideasCountExactVariantOrType() {
        class_3222 player = player(class_1799.field_8037);
        // With both hands empty the command has nothing to match and returns 0.
        assertEquals(0, command(player, "ideas count"));
        assertEquals("Hold the item you want to count in your main hand or offhand.", lastMessage(player));
        player.method_6122(class_1268.field_5810, new class_1799(class_1802.field_8884));
        class_1661 inventory = player.method_31548();
        inventory.method_5447(9, new class_1799(class_1802.field_8884));
        class_1799 damaged = new class_1799(class_1802.field_8884);
        damaged.method_7974(5);
        inventory.method_5447(10, damaged);
        class_1799 worked = new class_1799(class_1802.field_8884);
        worked.method_7948().method_10569("RepairCost", 1);
        inventory.method_5447(36, worked);

        // Of the four flint and steel stacks, only the offhand one and the fresh one in slot 9 are
        // identical. The damaged one and the one with a RepairCost tag count only when matching by
        // type, giving 2 and then 4.
        assertEquals(2, command(player, "ideas count"));
        assertEquals("2 of this exact item.minecraft.flint_and_steel variant in inventory, offhand, and armor.", lastMessage(player));
        assertEquals(4, command(player, "ideas count type"));
    }

    @Test
    void ideasPortalCoordinatesAtEightToOne() {
        class_3222 player = player(class_1799.field_8037);
        class_2338 pos = player.method_24515();
        // With no coordinates given, the player's own X and Z are used.
        assertEquals(1, command(player, "ideas portal"));
        assertEquals("X " + pos.method_10263() + " Z 0 is Nether X " + pos.method_10263() / 8 + " Z 0", lastMessage(player));
        // Worked numbers: -20 / 8 = -2.5 becomes -3 and 17 / 8 = 2.125 becomes 2, so the division
        // rounds down rather than toward zero. The command only reports and does not move the
        // player.
        command(player, "ideas portal -20 17");
        assertEquals("X -20 Z 17 is Nether X -3 Z 2", lastMessage(player));
        assertEquals(pos, player.method_24515());

        // A player who joins in the other dimension gets the reverse conversion, multiplying by 8:
        // 12 and -5 become 96 and -40.
        class_3222 inNether = new class_3222(TestGame.server().method_3847(class_1937.field_25180));
        TestGame.server().method_3760().join(inNether);
        assertEquals(1, command(inNether, "ideas portal 12 -5"));
        assertEquals("Nether X 12 Z -5 is Overworld X 96 Z -40", lastMessage(inNether));
    }

    @Test
    void deathIsRememberedForLastdeath() {
        class_3222 player = player(class_1799.field_8037);
        // Before any death, lastdeath returns 0 and sends a notice.
        assertEquals(0, command(player, "lastdeath"));
        assertEquals("No death recorded yet", lastMessage(player));

        class_2338 pos = player.method_24515();
        // 1000 damage kills the player outright, which records the death position and dimension
        // read back below.
        player.method_5643(LEVEL.method_48963().method_48830(), 1000.0F);
        assertEquals(Optional.of(class_4208.method_19443(class_1937.field_25179, pos)), player.method_43122());
        assertEquals(1, command(player, "lastdeath"));
        assertEquals("Last death: " + pos.method_10263() + ", 64, 0 in minecraft:overworld", lastMessage(player));
    }

    @Test
    void clockCompassAndFrontierTarget() {
        class_1799 compass = new class_1799(class_1802.field_8251);
        class_3222 player = player(new class_1799(class_1802.field_8557));
        class_2338 pos = player.method_24515();
        // 30000 ticks is one full day plus 6000, so the clock reads Day 2 and 12:00 by the same
        // hour rule as dayinfo.
        at(30000, false, false, () -> {
            assertEquals(class_1269.field_5812, player.field_13974.method_14256(player, LEVEL, player.method_6047(), class_1268.field_5808));
            assertEquals("Day 2  |  12:00  |  Clear  |  Waning Gibbous  |  Overworld", lastMessage(player));
        });
        player.method_6122(class_1268.field_5808, compass);
        player.field_13974.method_14256(player, LEVEL, compass, class_1268.field_5808);
        assertTrue(lastMessage(player).endsWith("|  South  |  Plains  |  Overworld"), lastMessage(player));

        // Puts the named biome 96 blocks east of the player, so the sneak-use below has a target
        // to find.
        LEVEL.setBiome(pos.method_10069(96, 0, 0), class_5321.method_29179(class_7924.field_41236, new class_2960("ideas", "aurora_grove")));
        player.method_5660(true);
        // Sneak-using the compass stores that biome target on the stack and renames the stack.
        player.field_13974.method_14256(player, LEVEL, compass, class_1268.field_5808);
        assertNotNull(FrontierCompassTarget.read(compass));
        assertTrue(said(player, "Aurora Grove  |  96 blocks east  |  X " + (pos.method_10263() + 96) + "  Z 0"), player.messages().toString());
        assertEquals("Frontier Compass", compass.method_7964().getString());

        // Clearing succeeds once and restores the plain name. A second clear then finds no
        // Frontier Compass in hand and returns 0.
        assertEquals(1, command(player, "ideas compass clear"));
        assertNull(FrontierCompassTarget.read(compass));
        assertEquals("item.minecraft.compass", compass.method_7964().getString());
        assertEquals(0, command(player, "ideas compass clear"));
        assertEquals("Hold a Frontier Compass to clear its biome target", lastMessage(player));
    }

    @Test
    void catalogAndHelpPages() {
        class_3222 player = player(class_1799.field_8037);
        // The page commands return the number of the page they show.
        assertEquals(1, command(player, "ideascatalog"));
        assertTrue(said(player, "IDEAS Catalog"));
        assertEquals(2, command(player, "ideasbiomes 2"));
        assertTrue(said(player, "IDEAS Biomes  2/5") && said(player, "Earthstar Loamwood - /locate biome ideas:earthstar_loamwood"));
        // Page 99 is clamped to the last page, 5.
        assertEquals(5, command(player, "ideascatalog biomes 99"), "a page past the end shows the last");
        assertEquals(2, command(player, "ideaswoods 2"));
        assertEquals("Skyveil - Skyveil Forest and Skyveil Cloudwood", lastMessage(player));
        assertEquals(1, command(player, "ideascolors"));
        assertTrue(said(player, "JaldaNex Presets  1/"));

        assertEquals(1, command(player, "ideashelp 2"));
        assertTrue(said(player, "IDEAS Guide - Farming [2/6]"));
        // Page 7 is beyond the argument's maximum of 6 and is refused before the command runs.
        assertEquals(0, command(player, "ideashelp 7"));
        assertTrue(lastMessage(player).startsWith("Integer must not be more than 6, found 7"));
        // Search returns the number of guide entries it matched, here 2, and returns 0 when none
        // match.
        assertEquals(2, command(player, "ideashelp search watering can"));
        assertTrue(said(player, "IDEAS Guide: 'watering can' (2 of 2 matches)"));
        assertEquals(0, command(player, "ideashelp search unobtainium"));
        assertTrue(lastMessage(player).startsWith("No guide entries match 'unobtainium'"));
    }
}
