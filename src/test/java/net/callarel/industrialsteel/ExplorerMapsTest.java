/*
 * Checks explorer maps from the ideas namespace. Using one marks the nearest structure of its
 * kind, a crafting grid clones a charted map, and a loot function fills a blank one. Structures
 * are registered by hand in the shared level. The mark helper reads the first entry of a map's
 * Decorations list, where the assertions look for the target's coordinates and type.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.TestGame;

import java.util.Map;

import net.minecraft.class_111;
import net.minecraft.class_1715;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_181;
import net.minecraft.class_20;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3956;
import net.minecraft.class_47;
import net.minecraft.class_5455;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

/** I8: explorer maps chart the nearest structure of their tag, the cloning recipe copies one, loot fills one. */
class ExplorerMapsTest {
    private static final class_3218 LEVEL = TestGame.level();

    private static class_1792 map(String name) { return class_7923.field_41178.method_10223(new class_2960("ideas", name)); }

    /**
     * The 10 selects a list of compound entries, and index 0 is the first mark on the map.
     */
    private static class_2487 mark(class_1799 map) { return map.method_7969().method_10554("Decorations", 10).method_10602(0); }

    @Test
    void mapsChartTheNearestTaggedStructureCloneAndFillFromLoot() {
        class_2338 pos = TestGame.spot();
        // The two monuments are 700 and about 303 blocks away, so the map must pick the closer one
        // at X + 300.
        LEVEL.addStructureStart(new class_2960("monument"), pos.method_10069(700, 0, 0));
        LEVEL.addStructureStart(new class_2960("monument"), pos.method_10069(300, 0, 40));
        class_3222 player = TestGame.player(pos, new class_1799(map("ocean_explorer_map")));
        TestGame.useItem(player);
        class_1799 chart = player.method_6047();
        assertSame(map("ocean_explorer_map"), chart.method_7909());
        assertEquals(pos.method_10263() + 300, mark(chart).method_10550("x"));
        assertEquals(class_20.class_21.MONUMENT.ordinal(), mark(chart).method_10571("type"));

        // With no ancient city registered, the held map gets no data, and the item is then
        // reported by the player's method_7357 check.
        class_3222 lost = TestGame.player(TestGame.spot(), new class_1799(map("ancient_city_map")));
        TestGame.useItem(lost);
        assertFalse(lost.method_6047().method_7985());
        assertTrue(lost.method_7357().method_7904(map("ancient_city_map")));

        var recipes = TestGame.server().method_3772();
        // One charted map in slot 0 plus two more items of the kind placed at 4 and 8 of a 3 by 3
        // grid yield three maps carrying the chart's data, one per input.
        class_1715 grid = new class_1715(null, 3, 3);
        grid.method_5447(0, chart);
        grid.method_5447(4, new class_1799(class_1802.field_8895));
        grid.method_5447(8, new class_1799(class_1802.field_8895));
        class_1799 copies = recipes.method_8132(class_3956.field_17545, grid, LEVEL).orElseThrow().method_8116(grid, class_5455.EMPTY);
        assertEquals(3, copies.method_7947());
        assertEquals(chart.method_7969(), copies.method_7969());

        LEVEL.addStructureStart(new class_2960("mansion"), pos.method_10069(100, 0, -200));
        // The loot function is built from the woodland tag and the MANSION mark. It runs with pos
        // as its origin, so the filled map marks the mansion registered at Z - 200.
        class_111 loot = new class_111(class_6862.method_40092(class_7924.field_41246, new class_2960("on_woodland_explorer_maps")),
                class_20.class_21.MANSION, (byte) 2, 50, true);
        class_1799 filled = loot.method_522(new class_1799(map("woodland_explorer_map")),
                new class_47(LEVEL, Map.of(class_181.field_24424, class_243.method_24953(pos))));
        assertEquals(pos.method_10260() - 200, mark(filled).method_10550("z"));
    }
}
