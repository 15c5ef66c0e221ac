/*
 * Repeats a sneaking insert-or-remove on a chiseled bookshelf across the 3x3 grid of shelves lying
 * in the plane of its front. An empty hand means removing, and a book-tagged item means inserting.
 * The callback handles the clicked shelf first and spreads to the eight neighbours only if that
 * shelf changed. interact replays the block's own use action with a built hit at the same in-block
 * offset as the real click, so every shelf works on the same slot. It reports success when the
 * block state changed.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3489;
import net.minecraft.class_3965;
import net.minecraft.class_7714;

public final class BatchChiseledBookshelfQoL implements ModInitializer {
    @Override
    public void onInitialize() {
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            class_1799 held = player.method_5998(hand);
            boolean removing = held.method_7960();

            // The client gets PASS; all batching happens on the server world.
            if (!player.method_5715() || (!removing && !held.method_31573(class_3489.field_40109))
                    || !(level instanceof class_3218 serverLevel)) {
                return class_1269.field_5811;
            }

            class_2338 center = hitResult.method_17777();
            class_2680 centerState = serverLevel.method_8320(center);
            // The player must also be allowed to use the clicked face with the held stack before
            // anything is touched.
            if (!(centerState.method_26204() instanceof class_7714)
                    || !player.method_7343(center, hitResult.method_17780(), held)) {
                return class_1269.field_5811;
            }

            class_2248 shelfType = centerState.method_26204();
            // The front direction decides which neighbours lie in the same plane, and each
            // neighbour must face this same way.
            class_2350 facing = centerState.method_11654(class_2383.field_11177);
            // Offset of the click inside the block, e.g. a hit at (10.3, 64.7, 5.0) on the shelf
            // at (10, 64, 5) gives (0.3, 0.7, 0.0).
            class_243 localClick = hitResult.method_17784().method_1023(center.method_10263(), center.method_10264(), center.method_10260());
            // If the clicked shelf itself does not change, PASS lets the normal interaction run
            // instead.
            if (!interact(player, serverLevel, hand, hitResult.method_17780(), center, shelfType, facing,
                    localClick, removing)) {
                return class_1269.field_5811;
            }

            // Neighbouring shelves in the plane of the clicked shelf's front
            for (int dy = -1; dy <= 1; dy++) {
                for (int side = -1; side <= 1; side++) {
                    if (dy == 0 && side == 0) continue;
                    // The held stack is read afresh each time, so inserting stops once it no
                    // longer holds a book-tagged item, e.g. after the last book is placed; SUCCESS
                    // still reports the shelves already filled.
                    if (!removing && !player.method_5998(hand).method_31573(class_3489.field_40109)) {
                        return class_1269.field_5812;
                    }
                    // A shelf facing along X has its front in the Y-Z plane, so side steps along
                    // Z; any other facing steps along X.
                    class_2338 target = facing.method_10166() == class_2350.class_2351.field_11048
                            ? center.method_10069(0, dy, side)
                            : center.method_10069(side, dy, 0);
                    interact(player, serverLevel, hand, hitResult.method_17780(), target, shelfType, facing,
                            localClick, removing);
                }
            }
            return class_1269.field_5812;
        });
    }

    /**
     * Acts on one target only if it is the same block type with the same facing, the hand still
     * qualifies, and the player may build there and use it from the clicked face. Returns whether
     * its state changed.
     */
    private static boolean interact(class_1657 player, class_3218 level, class_1268 hand, class_2350 clickedFace,
                                    class_2338 target, class_2248 shelfType, class_2350 facing, class_243 localClick,
                                    boolean removing) {
        class_1799 held = player.method_5998(hand);
        class_2680 before = level.method_8320(target);
        if (before.method_26204() != shelfType || before.method_11654(class_2383.field_11177) != facing
                || (!removing && !held.method_31573(class_3489.field_40109))
                || !level.method_8505(player, target)
                || !player.method_7343(target, clickedFace, held)) {
            return false;
        }

        // Same relative click position so the same slot is used on every shelf
        class_243 click = new class_243(target.method_10263() + localClick.field_1352, target.method_10264() + localClick.field_1351,
                target.method_10260() + localClick.field_1350);
        class_3965 targetHit = new class_3965(click, clickedFace, target, false);
        if (removing) {
            before.method_26174(level, player, hand, targetHit);
        } else {
            before.method_26174(level, player, hand, targetHit);
        }
        // Block states are shared instances, so reference inequality means some property, such as
        // a slot flag, changed.
        return level.method_8320(target) != before;
    }
}
