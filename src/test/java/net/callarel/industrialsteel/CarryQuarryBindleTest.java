/*
 * Checks the bindle recolouring recipe through the server's recipe manager. A 2 by 2 crafting grid
 * holds a carryandquarry bindle and one of this mod's navy dyes, and the matching crafting recipe
 * is assembled. The result must be the same bindle item carrying navy's colour id under
 * carryandquarry_color, with navy's rgb as its layer 0 tint. The recipe type is also parsed from
 * JSON with a vanilla colour name, which must throw IllegalArgumentException.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.JsonParser;

import dev.jaldanex.content.ModDyeColors;
import dev.jaldanex.content.ModItems;

import game.TestGame;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_1715;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1863;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_5455;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** I13: the bindle recolouring recipe read from JSON dyes a Carry & Quarry bindle one of the mod's colours, tinted so. */
class CarryQuarryBindleTest {
    @Test
    void recipeRecoloursABindleInTheModsColoursOnly() {
        class_1863 recipes = TestGame.server().method_3772();
        class_1792 bindle = class_7923.field_41178.method_10223(new class_2960("carryandquarry", "bindle"));
        class_1715 grid = new class_1715(null, 2, 2);
        // The bindle goes in slot 0 and the dye in slot 3, opposite corners of the 2 by 2 grid.
        grid.method_5447(0, new class_1799(bindle));
        grid.method_5447(3, new class_1799(ModItems.dye(ModDyeColors.NAVY)));
        // orElseThrow fails the test if no crafting recipe matches the grid.
        class_1799 dyed = recipes.method_8132(class_3956.field_17545, grid, TestGame.level()).orElseThrow().method_8116(grid, class_5455.EMPTY);
        assertSame(bindle, dyed.method_7909());
        assertEquals(ModDyeColors.NAVY.method_7789(), dyed.method_7969().method_10550("carryandquarry_color"));
        // The tint is navy's rgb, 0x1F2D62, with full alpha 0xFF.
        assertEquals(0xFF1F2D62, ColorProviderRegistry.ITEM.get(bindle).method_1704(dyed, 0));
        assertThrows(IllegalArgumentException.class, () -> class_1863.method_17720(new class_2960("ideas", "red_bindle"),
                JsonParser.parseString("{\"type\": \"ideas:carry_quarry_bindle_recoloring\", \"color\": \"red\"}").getAsJsonObject()));
    }
}
