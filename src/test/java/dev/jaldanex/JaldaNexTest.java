/*
 * Tests the jaldanex content on the started game. It covers the added dye colours and their place
 * among the vanilla ones, the blocks and items of each colour, the creative tab contents, the
 * aconite dye's use on a block, the recoloring recipe type, the phantom recipes, and mod shulker
 * boxes acting like vanilla ones. All tests share one level, and those that place blocks each take
 * their own TestGame.spot.
 */
package dev.jaldanex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import dev.jaldanex.content.ModBlocks;
import dev.jaldanex.content.ModDyeColors;
import dev.jaldanex.content.ModItems;
import dev.jaldanex.recipe.PhantomRecipes;

import game.TestGame;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1715;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1863;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2315;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2480;
import net.minecraft.class_2591;
import net.minecraft.class_2601;
import net.minecraft.class_2627;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3956;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4722;
import net.minecraft.class_4730;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class JaldaNexTest {
    /**
     * Initialising this field starts the server through TestGame when the class loads.
     */
    private static final class_1937 LEVEL = TestGame.level();

    @Test
    void dyeColorsFollowTheVanillaOnes() {
        // valueOf finds the colour by its enum constant name, so the colour is a real class_1767
        // constant, the same object as ModDyeColors.MAROON.
        class_1767 maroon = class_1767.valueOf("JALDANEX_MAROON");
        assertSame(ModDyeColors.MAROON, maroon);
        // Vanilla dye ids run 0 to 15, so 16 is the first id after them.
        assertEquals(16, maroon.method_7789());
        // Aconite is the eighth entry of ALL, at index 7.
        assertEquals(List.of(ModDyeColors.ACONITE), ModDyeColors.ALL.subList(7, 8));
        assertFalse(ModDyeColors.PUBLIC.contains(ModDyeColors.ACONITE));
        assertFalse(ModDyeColors.isOurs(class_1767.field_7964));
        assertSame(ModDyeColors.NAVY, ModDyeColors.fromStack(new class_1799(ModItems.dye(ModDyeColors.NAVY))));
        // A colour's bundle is not its dye, so fromStack gives null.
        assertNull(ModDyeColors.fromStack(new class_1799(ModItems.bundle(ModDyeColors.NAVY))));
    }

    @Test
    void everyColorHasItsBlocksAndItems() {
        // Counts every block id in the jaldanex namespace, whatever mod registered it.
        long blocks = class_7923.field_41175.method_10235().stream().filter(id -> id.method_12836().equals("jaldanex")).count();
        // Eight colours of 18 blocks each, plus the one extra block checked below, gives 145.
        assertEquals(8 * 18 + 1, blocks);
        for (class_1767 color : ModDyeColors.ALL) {
            // colorOf maps each family's shulker box back to the colour that made it.
            assertSame(color, ModBlocks.colorOf(ModBlocks.family(color).shulkerBox()));
            assertTrue(class_7923.field_41178.method_10250(JaldaNex.id(color.method_7792() + "_bundle")));
        }
        assertSame(ModBlocks.MANGROVE_SAPLING, class_7923.field_41175.method_10223(JaldaNex.id("mangrove_sapling")));
    }

    @Test
    void creativeTabsShowPublicColorsAndHideAconite() {
        List<class_1799> ingredients = tab(class_7706.field_41062);
        for (class_1767 color : ModDyeColors.ALL)
            assertEquals(color != ModDyeColors.ACONITE, ingredients.stream().anyMatch(s -> s.method_7909() == ModItems.dye(color)));
        // Seven public colours times 17 mod items each gives 119. Aconite's items are left out.
        assertEquals(7 * 17, tab(class_7706.field_41059).stream().filter(JaldaNexTest::ours).count());
        List<class_1799> secret = tab(class_7706.field_41063);
        // The secret tab begins with the aconite dye and ends with the sapling's item.
        assertSame(ModItems.dye(ModDyeColors.ACONITE), secret.get(0).method_7909());
        assertSame(ModBlocks.MANGROVE_SAPLING.method_8389(), secret.get(secret.size() - 1).method_7909());
    }

    private static boolean ours(class_1799 stack) {
        return class_7923.field_41178.method_10221(stack.method_7909()).method_12836().equals(JaldaNex.MOD_ID);
    }

    /**
     * Looks the tab up by its key and builds its contents with method_47306 before method_47313
     * reads them.
     */
    private static List<class_1799> tab(class_5321<net.minecraft.class_1761> key) {
        var tab = class_7923.field_44687.method_10223(key.method_29177());
        tab.method_47306();
        return tab.method_47313();
    }

    @Test
    void aconiteDyeOnTheEndGatewayGivesASapling() {
        class_2338 pos = TestGame.spot();
        LEVEL.method_8501(pos, class_2246.field_10613.method_9564());
        // The player stands one block above and holds three aconite dyes.
        class_3222 player = TestGame.player(pos.method_10084(), new class_1799(ModItems.dye(ModDyeColors.ACONITE), 3));
        assertTrue(TestGame.use(player, pos).method_23665());
        // One dye is used up: 3 - 1 = 2.
        assertEquals(2, player.method_6047().method_7947());
        assertTrue(player.method_31548().field_7547.stream().anyMatch(s -> s.method_7909() == ModBlocks.MANGROVE_SAPLING.method_8389()));

        // With this ability flag set, a second use leaves the count at 2.
        player.method_31549().field_7477 = true;
        TestGame.use(player, pos);
        assertEquals(2, player.method_6047().method_7947());
    }

    @Test
    void recoloringRecipeKeepsTheInputTag() {
        // A fresh recipe manager loaded with just this one JSON recipe under its id.
        class_1863 recipes = new class_1863();
        recipes.method_20705(Map.of(JaldaNex.id("maroon_wool"), JsonParser.parseString(
                "{\"type\":\"jaldanex:recoloring\",\"input\":{\"item\":\"minecraft:white_wool\"},"
                        + "\"material\":{\"item\":\"jaldanex:maroon_dye\"},\"result\":\"jaldanex:maroon_wool\"}")));
        // In the 2x2 grid a slot index is row * 2 + column, so slots 0 and 3 are opposite corners.
        class_1715 grid = new class_1715(null, 2, 2);
        class_1799 wool = new class_1799(class_2246.field_10446);
        // The custom "owner" tag must come through to the result unchanged.
        wool.method_7948().method_10582("owner", "alex");
        grid.method_5447(0, wool);
        grid.method_5447(3, new class_1799(ModItems.dye(ModDyeColors.MAROON)));
        var recipe = recipes.method_8132(class_3956.field_17545, grid, LEVEL).orElseThrow();
        class_1799 result = recipe.method_8116(grid, null);
        assertSame(ModBlocks.family(ModDyeColors.MAROON).wool().method_8389(), result.method_7909());
        assertEquals("alex", result.method_7969().method_10558("owner"));

        // A third stack in slot 1 makes the grid match no recipe.
        grid.method_5447(1, new class_1799(class_2246.field_10446));
        assertTrue(recipes.method_8132(class_3956.field_17545, grid, LEVEL).isEmpty());
        // A result that names an unknown item makes loading throw JsonSyntaxException.
        assertThrows(JsonSyntaxException.class, () -> recipes.method_20705(Map.of(JaldaNex.id("bad"), JsonParser.parseString(
                "{\"type\":\"jaldanex:recoloring\",\"input\":{\"item\":\"minecraft:white_wool\"},"
                        + "\"material\":{\"item\":\"jaldanex:maroon_dye\"},\"result\":\"jaldanex:no_such_item\"}"))));
    }

    @Test
    void phantomRecipesFindTheirDyes() {
        PhantomRecipes.initialize();
        // Aconite's phantom recipe can never match, even after initialize.
        assertFalse(PhantomRecipes.ACONITE.canEverMatch());
    }

    @Test
    void modShulkerBoxesWorkLikeVanillaOnes() {
        class_2480 box = (class_2480) ModBlocks.family(ModDyeColors.MAROON).shulkerBox();
        // The mod box is a valid state for field_11896. Field_11905 takes the mod banner but not
        // the box.
        assertTrue(class_2591.field_11896.method_20526(box.method_9564()));
        assertTrue(class_2591.field_11905.method_20526(ModBlocks.family(ModDyeColors.MAROON).banner().method_9564()));
        assertFalse(class_2591.field_11905.method_20526(box.method_9564()));
        // The vanilla lookup by colour returns the mod box for a mod colour.
        assertSame(box, class_2480.method_10525(ModDyeColors.MAROON));

        class_4597 buffers = new class_4597();
        // Renders one mod box block entity. The test buffer source records each material drawn in
        // drawn.
        new net.minecraft.class_834().method_3574(new class_2627(ModDyeColors.MAROON, class_2338.field_10980, box.method_9564()),
                0, new class_4587(), buffers, 0, 0);
        // The material points at a texture in the jaldanex namespace named after the colour.
        assertEquals(new class_4730(class_4722.field_21704, JaldaNex.id("entity/shulker/shulker_maroon")), buffers.drawn.get(0));

        class_2338 pos = TestGame.spot();
        class_3218 level = (class_3218) LEVEL;
        // Places a block whose class_2315.field_10918 property is set to field_11034, puts one box
        // in slot 0 of its block entity, and runs method_9588 directly. The box must then stand,
        // with its class_2627 block entity, on the field_11034 side.
        level.method_8501(pos, class_2246.field_10200.method_9564().method_11657(class_2315.field_10918, class_2350.field_11034));
        ((class_2601) level.method_8321(pos)).method_5447(0, new class_1799(box));
        ((class_2315) class_2246.field_10200).method_9588(level.method_8320(pos), level, pos, class_5819.method_43047());
        assertSame(box, level.method_8320(pos.method_10093(class_2350.field_11034)).method_26204());
        assertTrue(level.method_8321(pos.method_10093(class_2350.field_11034)) instanceof class_2627);
    }
}
