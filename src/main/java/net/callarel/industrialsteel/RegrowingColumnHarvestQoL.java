/*
 * Lets a sneaking player with an empty main hand harvest a column of one of three block types
 * while leaving its bottom block in place. The handler walks down from the hit block to find the
 * root, collects the same-type blocks above it, checks permission for each one, and breaks them
 * only on the server. Creative players get no drops.
 */
package net.callarel.industrialsteel;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public final class RegrowingColumnHarvestQoL implements ModInitializer {
    /**
     * Limits the downward walk and the upward collection to 63 steps each.
     */
    private static final int MAX_COLUMN_HEIGHT = 64;

    @Override
    public void onInitialize() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (hand != class_1268.field_5808 || !player.method_5715() || !player.method_5998(hand).method_7960()) {
                return class_1269.field_5811;
            }
            class_2338 hitPos = hitResult.method_17777();
            class_2680 hitState = world.method_8320(hitPos);
            class_2248 block = hitState.method_26204();
            if (block != class_2246.field_10424 && block != class_2246.field_10029 && block != class_2246.field_10211) {
                return class_1269.field_5811;
            }
            // For a column at y 64 to 67 hit at y 66, root becomes 64 and harvest holds 65, 66 and
            // 67, so only the base stays.
            class_2338 root = findRoot(world, hitPos, block);
            List<class_2338> harvest = collectAboveRoot(world, root, block);
            // A single-block column gives an empty list, and the use passes on untouched.
            if (harvest.isEmpty()) {
                return class_1269.field_5811;
            }
            class_2350 side = hitResult.method_17780();
            // Every position is checked before anything breaks, so one forbidden block fails the
            // whole harvest instead of leaving it half done.
            for (class_2338 pos : harvest) {
                if (!world.method_8505(player, pos) || !player.method_7343(pos, side, class_1799.field_8037)) {
                    return class_1269.field_5814;
                }
            }
            // The client returns success without breaking anything; the server does the actual
            // removal.
            if (!(world instanceof class_3218 serverWorld)) {
                return class_1269.field_5812;
            }
            boolean breakAsPlayer = !player.method_7337();
            // Break from the top down so nothing above a broken block pops off on its own.
            for (int i = harvest.size() - 1; i >= 0; i--) {
                serverWorld.method_8651(harvest.get(i), breakAsPlayer, player);
            }
            return class_1269.field_5812;
        });
    }

    private static class_2338 findRoot(class_1937 world, class_2338 start, class_2248 block) {
        class_2338 root = start;
        for (int distance = 1; distance < MAX_COLUMN_HEIGHT; distance++) {
            class_2338 below = root.method_10074();
            // Stops at an unloaded position or a different block, so root is the lowest matching
            // block found.
            if (!world.method_22340(below) || !world.method_8320(below).method_27852(block)) {
                break;
            }
            root = below;
        }
        return root;
    }

    private static List<class_2338> collectAboveRoot(class_1937 world, class_2338 root, class_2248 block) {
        List<class_2338> harvest = new ArrayList<>();
        class_2338.class_2339 cursor = root.method_25503().method_10098(class_2350.field_11036);
        for (int distance = 1; distance < MAX_COLUMN_HEIGHT; distance++) {
            if (!world.method_22340(cursor) || !world.method_8320(cursor).method_27852(block)) {
                break;
            }
            harvest.add(cursor.method_10062());
            cursor.method_10098(class_2350.field_11036);
        }
        return harvest;
    }
}
