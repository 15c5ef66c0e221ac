/*
 * Checks that crafting a water bucket with a dye gives the coloured bucket, that crafting the
 * result again with the same dye or with glowstone gives the matching bucket from ColoredWaterMod,
 * and that the glowing bucket places its water block when used. The craft helper runs each lookup
 * against the server's recipes in a shared level. The placement step uses the bucket returned by
 * the third craft.
 */
package net.callarel.industrialsteel;

import static org.junit.jupiter.api.Assertions.assertSame;

import dev.jaldanex.content.ModDyeColors;
import dev.jaldanex.content.ModItems;

import game.TestGame;

import net.minecraft.class_1715;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3956;
import net.minecraft.class_5455;

import org.junit.jupiter.api.Test;

/** I10: water bucket and dye craft the coloured bucket, the same dye again the condensed one, glowstone the glowing one. */
class ColoredWaterTest {
    private static final class_3218 LEVEL = TestGame.level();

    /**
     * Fills two separate cells of a 2 by 2 grid and leaves the rest empty, then returns only the
     * result's item. If no recipe matches, orElseThrow fails the test at once instead of comparing
     * against an empty result.
     */
    private static class_1792 craft(class_1792 bucket, class_1792 catalyst) {
        class_1715 grid = new class_1715(null, 2, 2);
        grid.method_5447(1, new class_1799(catalyst));
        grid.method_5447(2, new class_1799(bucket));
        return TestGame.server().method_3772().method_8132(class_3956.field_17545, grid, LEVEL).orElseThrow()
                .method_8116(grid, class_5455.EMPTY).method_7909();
    }

    @Test
    void dyesAndGlowstoneMakeTheWatersWhoseBucketsPlaceThem() {
        class_1792 navy = ModItems.dye(ModDyeColors.NAVY);
        class_1792 colored = craft(class_1802.field_8705, navy);
        assertSame(ColoredWaterMod.coloredBucket(ModDyeColors.NAVY), colored);
        // The second navy craft starts from the coloured bucket, not the water bucket, and is
        // expected to give the condensed one.
        assertSame(ColoredWaterMod.condensedBucket(ModDyeColors.NAVY), craft(colored, navy));
        class_1792 glowing = craft(colored, class_1802.field_8601);
        assertSame(ColoredWaterMod.bioluminescentBucket(ModDyeColors.NAVY), glowing);

        class_2338 pos = TestGame.spot();
        LEVEL.method_8501(pos, class_2246.field_10566.method_9564());
        // The player stands two blocks above the placed block, and the 90-degree value on the next
        // line aims the use down at it, which is why the water is looked for at pos.above().
        class_3222 player = TestGame.player(pos.method_10086(2), new class_1799(glowing));
        player.method_36457(90.0F);
        TestGame.useItem(player);
        // Finds the registered content whose bucket is the very same item instance as the crafted
        // glowing bucket, and fails the test if there is none.
        ColoredWaterMod.Content content = ColoredWaterMod.all().stream().filter(c -> c.bucket() == glowing).findFirst().orElseThrow();
        assertSame(content.block(), LEVEL.method_8320(pos.method_10084()).method_26204());
        assertSame(class_1802.field_8550, player.method_6047().method_7909());
    }
}
