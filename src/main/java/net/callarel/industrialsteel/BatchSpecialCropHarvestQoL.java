/*
 * Registers a use-block callback that harvests a mature crop and its mature neighbours of the same
 * block when the player clicks with an empty main hand and method_5715 set. Each harvested block
 * is replanted at age 0 through HarvestReplantHelper. For class_2246.field_10302, the eight
 * neighbours lie in a vertical plane chosen by the block's facing; for other crops, they lie in
 * the horizontal ring at the same height. harvest checks each position on its own and plays one
 * sound per success, while isMature decides maturity for both kinds.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2282;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2421;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3419;

public final class BatchSpecialCropHarvestQoL implements ModInitializer {
    @Override
    public void onInitialize() {
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            class_1799 stack = player.method_5998(hand);
            class_2338 pos = hitResult.method_17777();
            // Unlike the shearing and sign callbacks, this one requires an empty hand. On any
            // non-class_3218 level it falls through with field_5811, so only class_3218 does the
            // harvesting.
            if (hand != class_1268.field_5808 || !player.method_5715() || !stack.method_7960() || player.method_7325() || !player.method_31549().field_7476 || !(level instanceof class_3218 serverWorld)) {
                return class_1269.field_5811;
            }

            class_2680 centerState = serverWorld.method_8320(pos);
            // If the clicked block is not mature, or cannot be edited from the clicked face, the
            // callback falls through without scanning its neighbours.
            if (!isMature(centerState) || !player.method_7343(pos, hitResult.method_17780(), stack)) {
                return class_1269.field_5811;
            }

            class_2248 crop = centerState.method_26204();
            // The centre goes through the same harvest checks as the neighbours and counts as 1
            // only if that succeeds.
            int harvested = harvest(player, serverWorld, stack, hitResult.method_17780(), pos, crop) ? 1 : 0;

            if (centerState.method_27852(class_2246.field_10302)) {
                // Cocoa grows on a vertical trunk face, so scan the plane facing the player's click
                class_2350 facing = centerState.method_11654(class_2383.field_11177);
                for (int dy = -1; dy <= 1; dy++) {
                    for (int horizontal = -1; horizontal <= 1; horizontal++) {
                        if (dy == 0 && horizontal == 0) {
                            continue;
                        }
                        // When the facing lies on axis field_11048, neighbours vary in y and z;
                        // otherwise they vary in x and y. For example, with a field_11048 facing
                        // at (5, 70, 5), dy = 1 and horizontal = -1 give (5, 71, 4).
                        class_2338 target = facing.method_10166() == class_2350.class_2351.field_11048
                                ? pos.method_10069(0, dy, horizontal)
                                : pos.method_10069(horizontal, dy, 0);
                        if (harvest(player, serverWorld, stack, hitResult.method_17780(), target, crop)) {
                            harvested++;
                        }
                    }
                }
            } else {
                // Other crops scan only the eight neighbours at the same y; crops above or below
                // are never reached.
                for (int z = -1; z <= 1; z++) {
                    for (int x = -1; x <= 1; x++) {
                        if (x == 0 && z == 0) {
                            continue;
                        }
                        if (harvest(player, serverWorld, stack, hitResult.method_17780(), pos.method_10069(x, 0, z), crop)) {
                            harvested++;
                        }
                    }
                }
            }
            return harvested > 0 ? class_1269.field_5812 : class_1269.field_5811;
        });
    }

    /**
     * Each position must hold the same class_2248 as the centre, be mature, and be editable from
     * the originally clicked side, which is reused for every neighbour.
     */
    private static boolean harvest(class_1657 player, class_3218 level, class_1799 stack, class_2350 side, class_2338 pos, class_2248 crop) {
        class_2680 state = level.method_8320(pos);
        if (!state.method_27852(crop) || !isMature(state) || !player.method_7343(pos, side, stack)) {
            return false;
        }

        // The replant state sets to 0 the same age property that isMature reads:
        // class_2282.field_10779 for field_10302, and class_2421.field_11306 otherwise.
        class_2680 replant = state.method_27852(class_2246.field_10302)
                ? state.method_11657(class_2282.field_10779, 0)
                : state.method_11657(class_2421.field_11306, 0);
        // class_1799.field_8037 is passed as the stack. If the helper returns false, the sound is
        // skipped and the block is not counted.
        if (!HarvestReplantHelper.harvest(player, level, pos, state, replant, class_1799.field_8037)) {
            return false;
        }
        // With null as the player argument, the sound plays once per harvested block at volume
        // 0.45 and pitch 1.2.
        level.method_8396(null, pos, state.method_26231().method_10595(), class_3419.field_15245, 0.45F, 1.2F);
        return true;
    }

    /**
     * field_9974 is mature at age 3 and field_10302 at age 2. Any other block is never mature,
     * which keeps it out of the batch entirely.
     */
    private static boolean isMature(class_2680 state) {
        return state.method_27852(class_2246.field_9974)
                ? state.method_11654(class_2421.field_11306) == 3
                : state.method_27852(class_2246.field_10302) && state.method_11654(class_2282.field_10779) == 2;
    }
}
