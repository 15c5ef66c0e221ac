/*
 * Applies a sneaking shovel or hoe use to the clicked block and to matching blocks in the 3x3
 * horizontal patch around it. The callback requires one of two item tags and remembers the clicked
 * block type. It runs applyTool on the centre first, and only if that changes the block does it
 * repeat on the eight neighbours until the tool is used up. applyTool builds a hit on the target's
 * top face and lets the item's own use logic do the conversion and charge durability.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3489;
import net.minecraft.class_3965;

public final class BatchGroundToolQoL implements ModInitializer {
    @Override
    public void onInitialize() {
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            class_1799 held = player.method_5998(hand);
            if (!player.method_5715()
                    || (!held.method_31573(class_3489.field_42613) && !held.method_31573(class_3489.field_42615))
                    || !(level instanceof class_3218 serverLevel)) {
                return class_1269.field_5811;
            }

            class_2338 center = hitResult.method_17777();
            // Neighbours must be this same block, e.g. grass beside clicked dirt is skipped.
            class_2248 groundType = serverLevel.method_8320(center).method_26204();
            // If the centre does not change, PASS lets the normal use run instead.
            if (!applyTool(player, serverLevel, hand, held, hitResult.method_17780(), center,
                    groundType)) {
                return class_1269.field_5811;
            }

            // The loops end once the stack is empty, e.g. when the tool breaks partway through.
            for (int dz = -1; dz <= 1 && !held.method_7960(); dz++) {
                for (int dx = -1; dx <= 1 && !held.method_7960(); dx++) {
                    if (dx == 0 && dz == 0) continue;
                    applyTool(player, serverLevel, hand, held, hitResult.method_17780(),
                            center.method_10069(dx, 0, dz), groundType);
                }
            }
            return class_1269.field_5812;
        });
    }

    /**
     * Runs one item use on target if it matches groundType, the player may use it from the clicked
     * face and the stack is not empty. Returns whether the state changed.
     */
    private static boolean applyTool(class_1657 player, class_3218 level, class_1268 hand,
                                     class_1799 held, class_2350 clickedFace, class_2338 target,
                                     class_2248 groundType) {
        class_2680 before = level.method_8320(target);
        if (before.method_26204() != groundType
                || !player.method_7343(target, clickedFace, held)
                || held.method_7960()) {
            return false;
        }

        // Click on the top face centre of the target block
        class_243 click = new class_243(target.method_10263() + 0.5, target.method_10264() + 1.0, target.method_10260() + 0.5);
        class_3965 targetHit = new class_3965(click, clickedFace, target, false);
        // The item's use-on-block logic decides the new block and spends durability, as on a
        // normal click.
        held.method_7981(new class_1838(player, hand, targetHit));
        // Block states are shared instances, so reference inequality means the block was
        // converted.
        return level.method_8320(target) != before;
    }
}
