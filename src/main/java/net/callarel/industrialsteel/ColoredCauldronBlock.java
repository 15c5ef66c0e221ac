/*
 * Empties a full leveled cauldron into an empty bucket. On the server it gives back one of two
 * bucket items chosen by the OUTPUT state, resets the block to an ordinary empty cauldron, records
 * cauldron-use and bucket-use statistics, plays the fill sound and emits a fluid-pickup game
 * event. Any other held item, or a cauldron that is not full, makes onUse return PASS.
 */
package net.callarel.industrialsteel;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5328;
import net.minecraft.class_5556;
import net.minecraft.class_5620;
import net.minecraft.class_5712;

public final class ColoredCauldronBlock extends class_5556 {
    /**
     * Shared by every instance and passed to the parent; onUse below does not call super, so a
     * right-click never consults it.
     */
    private static final Map<class_1792, class_5620> IDEAS_INTERACTIONS = class_5620.method_32206();
    /**
     * False selects infusionBucket and true selects outputBucket when the cauldron is emptied.
     */
    public static final class_2746 OUTPUT = class_2746.method_11825("output");

    /**
     * The suppliers are read at use time, so the bucket items need not exist when the block is
     * constructed.
     */
    private final Supplier<class_1792> infusionBucket;
    private final Supplier<class_1792> outputBucket;

    public ColoredCauldronBlock(Supplier<class_1792> infusionBucket, Supplier<class_1792> outputBucket, class_4970.class_2251 settings) {
        super(settings, precipitation -> precipitation == class_1959.class_1963.field_9384, IDEAS_INTERACTIONS);
        this.infusionBucket = infusionBucket;
        this.outputBucket = outputBucket;
        // OUTPUT starts false; the parent's other defaults are kept.
        this.method_9590(method_9564().method_11657(OUTPUT, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(OUTPUT);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_1799 stack = player.method_5998(hand);
        // Only an empty bucket on a full cauldron is accepted; partial levels return PASS.
        if (stack.method_7909() == class_1802.field_8550 && method_32766(state)) {
            if (!level.method_8608()) {
                // Captured before the exchange, because the held stack may change or empty
                // afterwards; it feeds the item-used statistic.
                class_1792 usedBucket = stack.method_7909();
                // Swaps one empty bucket from the held stack for the chosen filled bucket and puts
                // the result back in the hand.
                player.method_6122(hand, class_5328.method_30012(stack, player,
                        new class_1799(state.method_11654(OUTPUT) ? outputBucket.get() : infusionBucket.get())));
                // Resetting to the plain empty cauldron also discards this block's OUTPUT state.
                level.method_8501(pos, class_2246.field_10593.method_9564());
                player.method_7281(class_3468.field_15373);
                player.method_7259(class_3468.field_15372.method_14956(usedBucket));
                level.method_8396(null, pos, MycologySounds.INFUSION_FILL, class_3419.field_15245, 1.0f, 1.0f);
                level.method_33596(player, class_5712.field_28167, pos);
            }
            // The client returns SUCCESS too, but only the server changes anything.
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }
}
