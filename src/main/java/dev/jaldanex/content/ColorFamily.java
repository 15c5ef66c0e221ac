package dev.jaldanex.content;

import net.minecraft.class_1792;
import net.minecraft.class_2248;

/**
 * Every block and item of one color. bundle and harness are left null by ModBlocks.
 */
public record ColorFamily(
    class_2248 wool,
    class_2248 woolStairs,
    class_2248 woolSlab,
    class_2248 carpet,
    class_2248 concrete,
    class_2248 concreteStairs,
    class_2248 concreteSlab,
    class_2248 concretePowder,
    class_2248 terracotta,
    class_2248 glazedTerracotta,
    class_2248 stainedGlass,
    class_2248 stainedGlassPane,
    class_2248 bed,
    class_2248 candle,
    class_2248 candleCake,
    class_2248 banner,
    class_2248 wallBanner,
    class_2248 shulkerBox,
    class_1792 bundle,
    class_1792 harness
) {
    /**
     * Blocks with a block item, for creative tabs. candleCake and wallBanner are absent because they have no item of
     * their own.
     */
    public class_2248[] blocksWithItems() {
        return new class_2248[] {
                wool, woolStairs, woolSlab, carpet,
                concrete, concreteStairs, concreteSlab, concretePowder,
                terracotta, glazedTerracotta,
                stainedGlass, stainedGlassPane,
                bed, candle, banner, shulkerBox
        };
    }
}
