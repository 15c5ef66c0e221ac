/*
 * Registers a server-side block-use listener for a sneaking player holding an item in the
 * class_3489.field_42612 tag who clicks a block in class_3481.field_15475. It repeats the item's
 * own use on blocks of the same type directly above and below. It walks outward one step at a time
 * in both directions and stops each side at the first block of a different type. tryVanillaAxeUse
 * counts a step only when the block state actually changed. The listener returns field_5811, so
 * the clicked block itself is left to the normal use.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3468;
import net.minecraft.class_3481;
import net.minecraft.class_3489;
import net.minecraft.class_3965;

public final class BatchLogStrippingQoL implements ModInitializer {
    /**
     * Caps both how many extra blocks are stripped and how far the walk reaches from the clicked
     * block.
     */
    private static final int MAX_EXTRA_LOGS = 16;

    @Override
    public void onInitialize() {
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            class_1799 axe = player.method_5998(hand);
            if (!player.method_5715() || !axe.method_31573(class_3489.field_42612) || !(level instanceof class_3218 serverLevel)) {
                return class_1269.field_5811;
            }

            class_2338 center = hitResult.method_17777();
            class_2680 centerState = serverLevel.method_8320(center);
            if (!centerState.method_26164(class_3481.field_15475)) return class_1269.field_5811;

            boolean creative = player.method_31549().field_7477;
            // One point of durability is kept back for the clicked log.
            int possibleUses = axe.method_7963() ? axe.method_7936() - axe.method_7919() - 1 : MAX_EXTRA_LOGS;
            // Creative ignores durability; a negative result from an almost broken item clamps to
            // 0.
            int limit = creative ? MAX_EXTRA_LOGS : Math.min(MAX_EXTRA_LOGS, Math.max(0, possibleUses));
            if (limit == 0) return class_1269.field_5811;

            // Walk up and down the column until a different block is met on each side.
            int stripped = 0;
            boolean up = true;
            boolean down = true;
            // Each distance tries up, then down, so when every use succeeds blocks are taken
            // evenly; for example, limit 3 strips up 1, down 1, up 2.
            for (int distance = 1; distance <= MAX_EXTRA_LOGS && stripped < limit && (up || down); distance++) {
                if (up) {
                    class_2338 target = center.method_10086(distance);
                    class_2680 state = serverLevel.method_8320(target);
                    // Only a different block type ends a direction; a same-type block whose use
                    // fails is skipped and the walk goes on past it.
                    if (!state.method_27852(centerState.method_26204())) {
                        up = false;
                    } else if (tryVanillaAxeUse(player, serverLevel, hand, hitResult, axe, target, state)) {
                        stripped++;
                    }
                }
                // Checks the limit again because the upward step may have just used the last
                // allowance.
                if (down && stripped < limit) {
                    class_2338 target = center.method_10087(distance);
                    class_2680 state = serverLevel.method_8320(target);
                    if (!state.method_27852(centerState.method_26204())) {
                        down = false;
                    } else if (tryVanillaAxeUse(player, serverLevel, hand, hitResult, axe, target, state)) {
                        stripped++;
                    }
                }
            }

            if (stripped > 0) {
                player.method_7342(class_3468.field_15372.method_14956(axe.method_7909()), stripped);
            }
            return class_1269.field_5811;
        });
    }

    /**
     * Builds a new hit at the target's centre with the original face and runs the item's own use,
     * method_7981, on it, so each block gets the item's normal handling.
     */
    private static boolean tryVanillaAxeUse(class_1657 player, class_3218 level, class_1268 hand, class_3965 originalHit, class_1799 axe, class_2338 target, class_2680 before) {
        if (!player.method_7343(target, originalHit.method_17780(), axe)) return false;
        class_3965 targetHit = new class_3965(class_243.method_24953(target), originalHit.method_17780(), target, false);
        axe.method_7981(new class_1838(player, hand, targetHit));
        // Reference comparison: a use that leaves the same state object in place counts as not
        // stripped.
        return level.method_8320(target) != before;
    }
}
