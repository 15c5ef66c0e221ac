/*
 * Registers a use-block callback that replays one click on a class_2625 block across nearby blocks
 * of the same class_2248. The clicked block is handled first, then every position in a 5×3×5 box
 * around it. applySign performs one replay and reports whether the block's own use logic accepted
 * it. The offset of the click inside the first block is reused, so each replay hits the same spot
 * on its block. Accepted replays are capped at MAX_SIGNS, and the loop ends once the held stack
 * runs out.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1769;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2625;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3965;

public final class BatchSignFinishingQoL implements ModInitializer {
    private static final int HORIZONTAL_RADIUS = 2;
    private static final int VERTICAL_RADIUS = 1;
    private static final int MAX_SIGNS = 16;

    @Override
    public void onInitialize() {
        UseBlockCallback.EVENT.register((player, level, hand, rawHit) -> {
            class_1799 stack = player.method_5998(hand);
            class_2338 hitPos = rawHit.method_17777();
            // The gate needs the main hand, method_5715 set, method_7325 unset, a stack that
            // isFinishingItem accepts, and a class_2625 block entity at the hit position. Anything
            // else falls through with field_5811.
            if (hand != class_1268.field_5808 || !player.method_5715() || player.method_7325() || !isFinishingItem(stack) || !(level.method_8321(hitPos) instanceof class_2625)) {
                return class_1269.field_5811;
            }
            if (!level.method_8505(player, hitPos)) {
                return class_1269.field_5814;
            }
            if (!(level instanceof class_3218 serverWorld)) {
                return class_1269.field_5812;
            }

            // Only the block type is kept. Neighbours in other states of the same class_2248 still
            // qualify, because applySign compares blocks, not full states.
            class_2680 anchorState = serverWorld.method_8320(hitPos);
            class_2248 signBlock = anchorState.method_26204();
            // Subtracting the block's corner turns the world hit point into an offset inside the
            // block. For example, a hit at (10.5, 64.3, -3.8) on block (10, 64, -4) gives (0.5,
            // 0.3, 0.2).
            class_243 localHitPos = rawHit.method_17784().method_1023(hitPos.method_10263(), hitPos.method_10264(), hitPos.method_10260());
            int applied = 0;

            // The clicked block is applied before the sweep, so it is served even if the stack
            // runs out among its neighbours.
            if (applySign(serverWorld, player, hand, rawHit, hitPos, signBlock, localHitPos)) {
                applied++;
            }
            // The inclusive box runs from (-2, -1, -2) to (+2, +1, +2) relative to the hit, which
            // makes 75 positions including the hit block itself.
            for (class_2338 candidate : class_2338.method_10097(
                    hitPos.method_10069(-HORIZONTAL_RADIUS, -VERTICAL_RADIUS, -HORIZONTAL_RADIUS),
                    hitPos.method_10069(HORIZONTAL_RADIUS, VERTICAL_RADIUS, HORIZONTAL_RADIUS))) {
                // The cap includes the clicked block, so at most 15 neighbours are applied when
                // the clicked block succeeded.
                if (applied >= MAX_SIGNS || stack.method_7960()) {
                    break;
                }
                // The box also contains the clicked block, so it is skipped here to avoid applying
                // it twice.
                if (!candidate.equals(hitPos) && applySign(serverWorld, player, hand, rawHit, candidate, signBlock, localHitPos)) {
                    applied++;
                }
            }
            return applied > 0 ? class_1269.field_5812 : class_1269.field_5811;
        });
    }

    /**
     * Accepts any item of class_1769 plus three specific items; only these stacks start a batch.
     */
    private static boolean isFinishingItem(class_1799 stack) {
        return stack.method_7909() instanceof class_1769
                || stack.method_31574(class_1802.field_28410)
                || stack.method_31574(class_1802.field_8794)
                || stack.method_31574(class_1802.field_20414);
    }

    /**
     * The hand stack is read again on each call because earlier replays may have used it up. The
     * method refuses an empty stack, a different block type, a missing class_2625 block entity, or
     * a position the player may not modify.
     */
    private static boolean applySign(class_3218 level, class_1657 player, class_1268 hand, class_3965 originalHit, class_2338 pos, class_2248 signBlock, class_243 localHitPos) {
        class_1799 currentStack = player.method_5998(hand);
        class_2680 currentState = level.method_8320(pos);
        if (currentStack.method_7960()
                || currentState.method_26204() != signBlock
                || !(level.method_8321(pos) instanceof class_2625)
                || !level.method_8505(player, pos)) {
            return false;
        }

        // Reuse the original click offset inside the block for each sign
        class_243 worldHitPos = new class_243(pos.method_10263() + localHitPos.field_1352, pos.method_10264() + localHitPos.field_1351, pos.method_10260() + localHitPos.field_1350);
        // The new hit keeps the original face and passes false, but is aimed at pos, so the
        // block's use logic runs as if that block were clicked.
        class_3965 targetHit = new class_3965(worldHitPos, originalHit.method_17780(), pos, false);
        // Only a result that passes method_23665 counts, so a block that rejects the item is not
        // counted and does not use up the MAX_SIGNS budget.
        return currentState.method_26174(level, player, hand, targetHit).method_23665();
    }
}
