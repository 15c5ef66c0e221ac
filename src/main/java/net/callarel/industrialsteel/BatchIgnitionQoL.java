/*
 * Registers a block-use listener that, on the server, lights up to eight neighbours of the clicked
 * block. It acts only when the player passes the method_5715 check and holds one of the two
 * igniting items, flint and steel or a fire charge. Neighbours must be the same block type as the
 * clicked block and pass isIgnitable. availableExtraUses reserves one use of the stack for the
 * clicked block, since every path returns class_1269.field_5811 and leaves that block to the
 * normal item use. Each lit neighbour then costs one fire charge from the count, or one durability
 * point for the other item.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3481;
import net.minecraft.class_5712;

public final class BatchIgnitionQoL implements ModInitializer {
    /**
     * Cap on neighbours lit per click; the ring around the centre has exactly eight cells, so in
     * creative the cap never cuts the ring short.
     */
    private static final int MAX_EXTRA_TARGETS = 8;

    @Override
    public void onInitialize() {
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            class_1799 stack = player.method_5998(hand);
            boolean flintAndSteel = stack.method_31574(class_1802.field_8884);
            boolean fireCharge = stack.method_31574(class_1802.field_8814);
            // Calls whose level is not a class_3218 fail here, so block changes and item costs
            // happen once, on the server side.
            if (!player.method_5715() || (!flintAndSteel && !fireCharge) || !(level instanceof class_3218 serverLevel)) {
                return class_1269.field_5811;
            }

            class_2338 center = hitResult.method_17777();
            class_2680 centerState = serverLevel.method_8320(center);
            if (!isIgnitable(centerState)) {
                return class_1269.field_5811;
            }

            boolean creative = player.method_31549().field_7477;
            // Zero when a survival stack has nothing left beyond the one use kept for the clicked
            // block.
            int available = availableExtraUses(stack, creative, fireCharge);
            if (available == 0) {
                return class_1269.field_5811;
            }

            // The clicked block itself is left to the vanilla item use; only its neighbours are lit here.
            class_3414 sound = fireCharge ? class_3417.field_15013 : class_3417.field_15145;
            // lit counts only successful block updates; a neighbour whose method_8652 call fails
            // costs nothing.
            int lit = 0;
            // Scans the eight cells at the centre's height, one z row at a time; the centre cell
            // itself is skipped.
            for (int dz = -1; dz <= 1; dz++) {
                for (int dx = -1; dx <= 1; dx++) {
                    if (dx == 0 && dz == 0) continue;
                    // This break leaves only the dx loop; the matching check after the inner loop
                    // stops the dz loop too.
                    if (lit >= available) break;

                    class_2338 target = center.method_10069(dx, 0, dz);
                    class_2680 targetState = serverLevel.method_8320(target);
                    // Only blocks of the clicked block's type are lit, so different ignitable
                    // blocks standing next to each other are not lit together.
                    if (!targetState.method_27852(centerState.method_26204()) || !isIgnitable(targetState)) continue;
                    // method_7343 is asked per target with the original click's face and stack; a
                    // refused cell is skipped and uses no item.
                    if (!player.method_7343(target, hitResult.method_17780(), stack)) continue;

                    // Sets the field_12548 property to true, the same property isIgnitable
                    // required to be false.
                    class_2680 litState = targetState.method_11657(class_2741.field_12548, true);
                    if (serverLevel.method_8652(target, litState, 3)) {
                        lit++;
                        // Adds a random float scaled by 0.1 to 0.95; for example, a draw of 0.5
                        // gives a pitch of 1.0.
                        float pitch = 0.95F + serverLevel.method_8409().method_43057() * 0.1F;
                        serverLevel.method_8396(null, target, sound, class_3419.field_15245, 0.8F, pitch);
                        serverLevel.method_32888(class_5712.field_28733, class_243.method_24953(target),
                                class_5712.class_7397.method_43286(player, litState));
                    }
                }
                if (lit >= available) break;
            }

            // Creative players pay nothing; otherwise fire charges leave the count and the other
            // item takes lit durability points, with the hand passed to the damage callback.
            if (lit > 0 && !creative) {
                if (fireCharge) {
                    stack.method_7934(lit);
                } else {
                    stack.method_7956(lit, player, user -> user.method_20236(hand));
                }
            }
            // The use statistic is credited in creative as well, once per lit neighbour.
            if (lit > 0) {
                player.method_7342(class_3468.field_15372.method_14956(stack.method_7909()), lit);
            }
            return class_1269.field_5811;
        });
    }

    /**
     * Example: a fire-charge stack of 5 gives min(8, 4) = 4; a tool with max 64 and damage 60
     * gives min(8, 64 - 60 - 1) = 3; a stack of 1 gives 0.
     */
    private static int availableExtraUses(class_1799 stack, boolean creative, boolean fireCharge) {
        if (creative) return MAX_EXTRA_TARGETS;
        // One use is kept back for the clicked block.
        if (fireCharge) return Math.min(MAX_EXTRA_TARGETS, Math.max(0, stack.method_7947() - 1));
        return Math.min(MAX_EXTRA_TARGETS, Math.max(0, stack.method_7936() - stack.method_7919() - 1));
    }

    /**
     * A state qualifies only if it has one of three block tags and has field_12548 set to false,
     * and it must not have field_12508 set to true; states that lack field_12508 pass that last
     * test.
     */
    private static boolean isIgnitable(class_2680 state) {
        boolean supportedBlock = state.method_26164(class_3481.field_26983)
            || state.method_26164(class_3481.field_26984)
            || state.method_26164(class_3481.field_23799);
        return supportedBlock
            && state.method_28498(class_2741.field_12548)
            && !state.method_11654(class_2741.field_12548)
            && !(state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508));
    }
}
