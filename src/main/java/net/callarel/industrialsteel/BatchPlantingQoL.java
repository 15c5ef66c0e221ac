/*
 * Registers a server-side block-use listener for a sneaking player who clicks a top face while
 * holding an item listed in isSupportedPlantingItem. It replays that item's own use on up to eight
 * neighbours that are the same block type as the clicked ground. Each neighbour gets a hit built
 * on its top face. It counts as planted only if the block above it changed. finishPlanting records
 * the statistic and always returns field_5811, so the clicked block is then handled by the normal
 * use, paid for by the item kept back.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3468;
import net.minecraft.class_3965;

public final class BatchPlantingQoL implements ModInitializer {
    /**
     * Cap on extra plantings per click, equal to the number of cells around the centre.
     */
    private static final int MAX_EXTRA_PLANTS = 8;

    @Override
    public void onInitialize() {
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            class_1799 plantingStack = player.method_5998(hand);
            if (!player.method_5715()
                    || hitResult.method_17780() != class_2350.field_11036
                    || !isSupportedPlantingItem(plantingStack)
                    || !(level instanceof class_3218 serverLevel)) {
                return class_1269.field_5811;
            }

            class_2338 center = hitResult.method_17777();
            class_2680 centerGround = serverLevel.method_8320(center);
            boolean creative = player.method_31549().field_7477;
            // One item is kept back for the clicked block, which vanilla plants afterwards.
            int available = creative ? MAX_EXTRA_PLANTS : Math.min(MAX_EXTRA_PLANTS, Math.max(0, plantingStack.method_7947() - 1));
            if (available == 0) return class_1269.field_5811;

            int planted = 0;
            class_1792 plantingItem = plantingStack.method_7909();
            for (int dz = -1; dz <= 1; dz++) {
                for (int dx = -1; dx <= 1; dx++) {
                    if (dx == 0 && dz == 0) continue;
                    if (planted >= available) {
                        return finishPlanting(player, planted, plantingItem);
                    }
                    // Checked before every cell because the item's own use removes items; the
                    // batch stops while one item is still left for the clicked block.
                    if (!creative && plantingStack.method_7947() <= 1) {
                        return finishPlanting(player, planted, plantingItem);
                    }

                    class_2338 ground = center.method_10069(dx, 0, dz);
                    class_2680 groundState = serverLevel.method_8320(ground);
                    // Neighbours must match the clicked ground's block type; what sits above them
                    // is left for the item use to decide.
                    if (!groundState.method_27852(centerGround.method_26204())) continue;
                    if (!player.method_7343(ground, class_2350.field_11036, plantingStack)) continue;

                    class_2338 plantPos = ground.method_10084();
                    class_2680 before = serverLevel.method_8320(plantPos);
                    // The hit point is the top centre of the ground block: its centre raised by
                    // 0.5.
                    class_3965 targetHit = new class_3965(class_243.method_24953(ground).method_1031(0.0, 0.5, 0.0), class_2350.field_11036, ground, false);
                    plantingStack.method_7981(new class_1838(player, hand, targetHit));
                    // Compares state references, so a use that left the space above unchanged is
                    // not counted.
                    if (serverLevel.method_8320(plantPos) != before) {
                        planted++;
                    }
                }
            }

            return finishPlanting(player, planted, plantingItem);
        });
    }

    /**
     * Exact item matches only, ten items in all.
     */
    private static boolean isSupportedPlantingItem(class_1799 stack) {
        return stack.method_31574(class_1802.field_8317)
                || stack.method_31574(class_1802.field_8309)
                || stack.method_31574(class_1802.field_8706)
                || stack.method_31574(class_1802.field_8188)
                || stack.method_31574(class_1802.field_8179)
                || stack.method_31574(class_1802.field_8567)
                || stack.method_31574(class_1802.field_8790)
                || stack.method_31574(class_1802.field_42711)
                || stack.method_31574(class_1802.field_43195)
                || stack.method_31574(class_1802.field_16998);
    }

    /**
     * Shared exit for every path after the first checks; it adds planted to the item's
     * class_3468.field_15372 statistic only when positive.
     */
    private static class_1269 finishPlanting(class_1657 player, int planted, class_1792 plantingItem) {
        if (planted > 0) {
            player.method_7342(class_3468.field_15372.method_14956(plantingItem), planted);
        }
        return class_1269.field_5811;
    }
}
