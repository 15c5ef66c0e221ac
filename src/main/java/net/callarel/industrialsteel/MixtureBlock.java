/*
 * A thin block that can be collected again with an empty bucket. On the server, a click with
 * class_1802.field_8550 swaps the held stack for the item from filledBucket and then clears the
 * block. The supplier is resolved at each use, not in the constructor.
 */
package net.callarel.industrialsteel;

import java.util.function.Supplier;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5328;

public class MixtureBlock extends class_2248 {
    /**
     * The outline covers the whole footprint but only 2 of 16 in height.
     */
    private static final class_265 SHAPE = class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 2.0, 16.0);

    /**
     * The supplier is resolved with get only inside method_9534, at use time.
     */
    private final Supplier<class_1792> filledBucket;

    public MixtureBlock(Supplier<class_1792> filledBucket, class_4970.class_2251 properties) {
        // method_9634 and method_22488 are applied to whatever properties the caller passes, so
        // every instance gets both.
        super(
                properties
                        .method_9634()
                        .method_22488()
        );
        this.filledBucket = filledBucket;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 position, class_3726 context) {
        return SHAPE;
    }

    @Override
    public class_1269 method_9534(
            class_2680 state,
            class_1937 level,
            class_2338 position,
            class_1657 player,
            class_1268 hand,
            class_3965 hit
    ) {
        class_1799 stack = player.method_5998(hand);
        // Any stack other than class_1802.field_8550 returns field_5811 with no changes.
        if (stack.method_7909() != class_1802.field_8550) {
            return class_1269.field_5811;
        }

        if (!level.method_8608()) {
            class_1799 filled = new class_1799(filledBucket.get());
            // class_5328.method_30012 receives the original stack, the player and the filled
            // stack, and its result becomes the hand's stack.
            player.method_6122(hand, class_5328.method_30012(stack, player, filled));
            // The block is replaced with the default state of class_2246.field_10124 after the
            // exchange; the client only returns field_5812.
            level.method_8501(position, class_2246.field_10124.method_9564());
        }
        return class_1269.field_5812;
    }
}
