/*
 * Harvests and replants ripe crops in a 3x3 horizontal patch when a player sneaks and uses an
 * empty main hand on one. The callback checks the player and the clicked crop, then calls
 * harvestCrop on the centre and on each of the eight neighbours of the same crop type. harvestCrop
 * defers the break-and-replant to HarvestReplantHelper and plays a sound per crop. replantItem
 * both picks the seed and limits which crops are handled at all.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3419;

public final class BatchCropHarvestQoL implements ModInitializer {
    @Override
    public void onInitialize() {
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            class_1799 held = player.method_5998(hand);
            // Requires an empty main hand while sneaking, a non-spectator who may modify the
            // world, and the server world.
            if (hand != class_1268.field_5808 || !player.method_5715() || !held.method_7960()
                    || player.method_7325() || !player.method_31549().field_7476
                    || !(level instanceof class_3218 serverLevel)) {
                return class_1269.field_5811;
            }

            class_2338 center = hitResult.method_17777();
            class_2680 centerState = serverLevel.method_8320(center);
            class_2248 blockType = centerState.method_26204();
            // The clicked block must be a mature crop that replantItem knows; anything else falls
            // through to normal use.
            if (!(blockType instanceof class_2302 crop)
                    || !crop.method_9825(centerState)
                    || replantItem(centerState) == null
                    || !player.method_7343(center, hitResult.method_17780(), held)) {
                return class_1269.field_5811;
            }

            class_2248 cropType = centerState.method_26204();
            // The centre result only feeds the count; neighbours are still tried if the centre
            // failed.
            int harvested = harvestCrop(player, serverLevel, held, hitResult.method_17780(), center,
                    cropType) ? 1 : 0;
            for (int dz = -1; dz <= 1; dz++) {
                for (int dx = -1; dx <= 1; dx++) {
                    if (dx == 0 && dz == 0) continue;
                    class_2338 target = center.method_10069(dx, 0, dz);
                    if (harvestCrop(player, serverLevel, held, hitResult.method_17780(), target, cropType)) {
                        harvested++;
                    }
                }
            }
            // SUCCESS if at least one crop was harvested anywhere in the patch, otherwise PASS.
            return harvested > 0 ? class_1269.field_5812 : class_1269.field_5811;
        });
    }

    /**
     * Harvests one position if it holds the same crop type, is mature and may be used by the
     * player. Returns false if any check or the helper fails.
     */
    private static boolean harvestCrop(class_1657 player, class_3218 level, class_1799 held,
                                       class_2350 clickedFace, class_2338 target, class_2248 cropType) {
        class_2680 state = level.method_8320(target);
        if (state.method_26204() != cropType || !(cropType instanceof class_2302 crop)
                || !crop.method_9825(state) || !player.method_7343(target, clickedFace, held)) {
            return false;
        }

        class_1792 seed = replantItem(state);
        // Crop types without a replant item are skipped even when mature.
        if (seed == null) return false;
        // Replant at age 0 after harvesting
        if (!HarvestReplantHelper.harvest(player, level, target, state,
                crop.method_9828(0), class_1799.field_8037)) return false;
        // Each harvested crop plays its block's own sound at lower volume and higher pitch.
        level.method_8396(null, target, state.method_26231().method_10595(), class_3419.field_15245,
                0.45f, 1.25f);
        return true;
    }

    /**
     * Maps each supported crop block to the item used to replant it, returning null for every
     * other block.
     */
    private static class_1792 replantItem(class_2680 state) {
        if (state.method_27852(class_2246.field_10293)) return class_1802.field_8317;
        if (state.method_27852(class_2246.field_10609)) return class_1802.field_8179;
        if (state.method_27852(class_2246.field_10247)) return class_1802.field_8567;
        if (state.method_27852(class_2246.field_10341)) return class_1802.field_8309;
        if (state.method_27852(class_2246.field_42749)) return class_1802.field_42711;
        return null;
    }
}
