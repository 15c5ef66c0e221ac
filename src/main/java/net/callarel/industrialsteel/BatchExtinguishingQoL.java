/*
 * Puts out lit candles with an empty hand, or lit campfires with a tagged tool, on the clicked
 * block and its eight horizontal neighbours when the player sneaks. The callback picks the mode
 * from the clicked block and the held item and caps the count by the tool's remaining durability.
 * It then calls extinguish on the centre and on same-block neighbours until the cap is reached.
 * For campfires it charges durability and adds the use statistic once, by the number actually put
 * out.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3468;
import net.minecraft.class_3481;
import net.minecraft.class_3489;
import net.minecraft.class_3965;
import net.minecraft.class_5540;
import net.minecraft.class_5712;

public final class BatchExtinguishingQoL implements ModInitializer {
    /**
     * World event id passed to clients when a campfire goes out.
     */
    private static final int CAMPFIRE_EXTINGUISH_EVENT = 1009;
    /**
     * Centre plus eight neighbours; also the cap whenever durability does not limit it.
     */
    private static final int MAX_TARGETS = 9;

    @Override
    public void onInitialize() {
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            if (!player.method_5715() || !(level instanceof class_3218 serverLevel)) {
                return class_1269.field_5811;
            }

            class_1799 held = player.method_5998(hand);
            class_2338 center = hitResult.method_17777();
            class_2680 centerState = serverLevel.method_8320(center);

            // Candle mode needs an empty hand; campfire mode needs a tagged item, so at most one
            // mode can apply to the clicked block.
            boolean candles = isLitCandle(centerState) && held.method_7960();
            boolean campfires = isLitCampfire(centerState)
                    && held.method_31573(class_3489.field_42615);
            if (!candles && !campfires) return class_1269.field_5811;

            if (!player.method_7343(center, hitResult.method_17780(), held)) {
                return class_1269.field_5811;
            }
            boolean creative = player.method_31549().field_7477;
            // Each campfire costs one point of durability, so the remaining durability caps the count
            int available = campfires && !creative && held.method_7963()
                    ? Math.min(MAX_TARGETS, Math.max(0, held.method_7936() - held.method_7919()))
                    : MAX_TARGETS;
            // A tool with no durability left puts out nothing.
            if (available == 0) return class_1269.field_5811;

            // The centre counts toward the cap, but its failure does not stop the neighbours.
            int extinguished = extinguish(player, serverLevel, hand, hitResult, held, centerState,
                    center, candles) ? 1 : 0;
            outer:
            for (int dz = -1; dz <= 1; dz++) {
                for (int dx = -1; dx <= 1; dx++) {
                    if (dx == 0 && dz == 0) continue;
                    // Checked before each neighbour, so the count never exceeds available.
                    if (extinguished >= available) break outer;
                    class_2338 target = center.method_10069(dx, 0, dz);
                    class_2680 state = serverLevel.method_8320(target);
                    // Only the same block as the centre qualifies, so a campfire next to lit
                    // candles is left alone.
                    if (state.method_27852(centerState.method_26204())
                            && extinguish(player, serverLevel, hand, hitResult, held,
                            state, target, candles)) {
                        extinguished++;
                    }
                }
            }
            if (campfires && extinguished > 0) {
                if (!creative) {
                    // Damage equal to the number put out is charged once for the whole batch, and
                    // the callback plays the break effect for this hand if the tool breaks.
                    held.method_7956(extinguished, player,
                            entity -> entity.method_20236(hand));
                }
                player.method_7342(class_3468.field_15372.method_14956(held.method_7909()), extinguished);
            }
            return extinguished > 0 ? class_1269.field_5812 : class_1269.field_5811;
        });
    }

    /**
     * Rechecks use permission and the lit state for one position, then puts that block out.
     * Returns whether it was put out.
     */
    private static boolean extinguish(class_1657 player, class_3218 level, class_1268 hand,
                                      class_3965 hitResult, class_1799 held,
                                      class_2680 state, class_2338 position, boolean candles) {
        if (!player.method_7343(position, hitResult.method_17780(), held)) {
            return false;
        }
        if (candles) {
            if (!isLitCandle(state)) return false;
            // Candles go out through the candle block's shared extinguish routine with this
            // player.
            class_5540.method_31614(player, state, level, position);
            return true;
        }

        if (!isLitCampfire(state)) return false;
        class_2680 unlitState = state.method_11657(class_2741.field_12548, false);
        // If the world does not take the new state, nothing else runs and this block does not
        // count.
        if (!level.method_8652(position, unlitState, 3)) return false;
        // The world event lets clients play the effect; the game event reaches listeners such as
        // sculk sensors.
        level.method_20290(CAMPFIRE_EXTINGUISH_EVENT, position, 0);
        level.method_32888(class_5712.field_28733,
                class_243.method_24953(position), class_5712.class_7397.method_43286(player, unlitState));
        return true;
    }

    /**
     * The property check comes first, so states without a lit property are rejected instead of
     * failing on the read.
     */
    private static boolean isLitCandle(class_2680 state) {
        return (state.method_26164(class_3481.field_26983) || state.method_26164(class_3481.field_26984))
                && state.method_28498(class_2741.field_12548) && state.method_11654(class_2741.field_12548);
    }

    private static boolean isLitCampfire(class_2680 state) {
        return state.method_26164(class_3481.field_23799) && state.method_28498(class_2741.field_12548)
                && state.method_11654(class_2741.field_12548);
    }
}
