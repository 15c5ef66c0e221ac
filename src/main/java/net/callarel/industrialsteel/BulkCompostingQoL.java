/*
 * Registers a use-block callback that, while method_5715 is set and the hand holds a stack,
 * repeats the clicked class_2246.field_17563 block's own use action up to MAX_INSERTIONS times in
 * one click. Each round compares the block state and the stack count before and after to tell
 * whether the action did anything. The loop stops when a round changes nothing, returns a failing
 * result, or leaves the block no longer field_17563.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public final class BulkCompostingQoL implements ModInitializer {
    private static final int MAX_INSERTIONS = 64;

    @Override
    public void onInitialize() {
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            class_1799 stack = player.method_5998(hand);
            class_2338 pos = hitResult.method_17777();
            // Unlike the other callbacks, this one accepts either hand. On any non-class_3218
            // level it falls through with field_5811.
            if (!player.method_5715() || stack.method_7960() || !(level instanceof class_3218 serverWorld)
                    || !serverWorld.method_8320(pos).method_27852(class_2246.field_17563)
                    || !player.method_7343(pos, hitResult.method_17780(), stack)) {
                return class_1269.field_5811;
            }

            int accepted = 0;
            // The loop stops at 64 rounds or once the stack is empty, whichever comes first.
            for (int i = 0; i < MAX_INSERTIONS && !stack.method_7960(); i++) {
                class_2680 beforeState = serverWorld.method_8320(pos);
                int beforeCount = stack.method_7947();
                class_1269 result = beforeState.method_26174(serverWorld, player, hand, hitResult);
                class_2680 afterState = serverWorld.method_8320(pos);
                // States are compared by reference. A round counts if either the state object or
                // the stack count changed, for example the count dropping from 10 to 9 with the
                // state unchanged. A round that changes neither ends the loop without counting.
                boolean changed = afterState != beforeState || stack.method_7947() != beforeCount;
                if (!changed) {
                    break;
                }
                accepted++;
                // This check runs after the round is counted, so a round that changes the block
                // away from field_17563 still counts, but no further round is tried.
                if (!result.method_23665() || !afterState.method_27852(class_2246.field_17563)) {
                    break;
                }
            }
            // Returns field_5812 only if at least one round changed something; otherwise it
            // returns field_5811.
            return accepted > 0 ? class_1269.field_5812 : class_1269.field_5811;
        });
    }
}
