/*
 * Handles several batch block interactions from one main-hand use. These are sneak-planting seeds
 * over a 3x3 patch of farmland, feeding a whole stack into a composter, hardening concrete powder
 * in a water cauldron, and topping up a clicked block's charge, candle count or snow layers in one
 * click. interact tests these cases in that order and stops at the first whose conditions match.
 * Blocks change only when method_8608 is false; the matching call on the other side just reports
 * success. Powder-to-concrete pairs come from CONCRETE_BY_POWDER, built once when the class loads.
 */
package net.callarel.industrialsteel;

import dev.jaldanex.content.ColorFamily;
import dev.jaldanex.content.ModBlocks;
import dev.jaldanex.content.ModDyeColors;

import java.util.IdentityHashMap;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2488;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3962;
import net.minecraft.class_3965;
import net.minecraft.class_4969;
import net.minecraft.class_5544;
import net.minecraft.class_5556;
import net.minecraft.class_7923;

public final class BatchInteractionQoL implements ModInitializer {
    /**
     * Maps each powder block to its hardened block; hardenedConcrete exposes the same lookup.
     */
    private static final Map<class_2248, class_2248> CONCRETE_BY_POWDER = createConcreteMap();

    /**
     * Seed item to the crop block placed above farmland; held items not listed here fall through
     * to the later cases.
     */
    private static final Map<class_1792, class_2248> CROP_BY_SEED = Map.of(
        class_1802.field_8317, class_2246.field_10293,
        class_1802.field_8179, class_2246.field_10609,
        class_1802.field_8567, class_2246.field_10247,
        class_1802.field_8309, class_2246.field_10341,
        class_1802.field_42711, class_2246.field_42749,
        class_1802.field_43195, class_2246.field_43228
    );

    /**
     * Centre first, then the four edge cells, then the corners, so a short stack plants the
     * clicked tile and its direct neighbours before the diagonals.
     */
    private static final int[][] PLANTING_OFFSETS = {
        {0, 0}, {1, 0}, {-1, 0}, {0, 1}, {0, -1},
        {1, 1}, {1, -1}, {-1, 1}, {-1, -1}
    };

    @Override
    public void onInitialize() {
        UseBlockCallback.EVENT.register(BatchInteractionQoL::interact);
    }

    private static class_1269 interact(class_1657 player, class_1937 level, class_1268 hand, class_3965 hit) {
        // Only the main hand is handled, so an off-hand use never triggers a batch; players
        // passing method_7325 are passed through as well.
        if (hand != class_1268.field_5808 || player.method_7325()) {
            return class_1269.field_5811;
        }

        class_2680 state = level.method_8320(hit.method_17777());
        class_1799 held = player.method_5998(hand);
        if (held.method_7960()) return class_1269.field_5811;

        // Sneak-planting seeds on farmland fills the surrounding 3x3 area.
        class_2248 crop = CROP_BY_SEED.get(held.method_7909());
        if (crop != null
            && player.method_5715()
            && hit.method_17780() == class_2350.field_11036
            && state.method_27852(class_2246.field_10362)) {
            // On the client side the use is reported as handled and nothing changes; the
            // server-side call does the planting.
            if (level.method_8608()) return class_1269.field_5812;

            // Creative players get an unbounded budget and keep their seeds, so all nine tiles can
            // be planted.
            int available = player.method_7337() ? Integer.MAX_VALUE : held.method_7947();
            int planted = 0;
            class_1792 usedItem = held.method_7909();
            for (int[] offset : PLANTING_OFFSETS) {
                if (available <= 0) break;
                class_2338 farmland = hit.method_17777().method_10069(offset[0], 0, offset[1]);
                class_2338 plantPos = farmland.method_10084();
                // A tile is skipped when it is not farmland, the block above fails method_26215,
                // or either permission check fails; skipped tiles cost no seed.
                if (!level.method_8320(farmland).method_27852(class_2246.field_10362)
                    || !level.method_8320(plantPos).method_26215()
                    || !level.method_8505(player, plantPos)
                    || !player.method_7343(plantPos, class_2350.field_11036, held)) {
                    continue;
                }

                // Places the crop's default state directly with flag 3 rather than going through
                // the seed item's own use.
                level.method_8652(plantPos, crop.method_9564(), 3);
                if (!player.method_7337()) {
                    held.method_7934(1);
                    available--;
                }
                planted++;
            }

            if (planted > 0) {
                player.method_7342(class_3468.field_15372.method_14956(usedItem), planted);
                // Pitch rises by 0.01 per planted tile; for example, nine tiles give 1.04.
                level.method_8396(null, hit.method_17777().method_10084(), class_3417.field_17611, class_3419.field_15245, 0.75F, 0.95F + planted * 0.01F);
                player.method_7353(class_2561.method_43469("message.ideas.batch_plant", planted), true);
                return class_1269.field_5812;
            }
            // Nothing could be planted, so the use is passed on unchanged.
            return class_1269.field_5811;
        }

        // Sneak-using a compostable item feeds the whole stack until the composter is full.
        if (player.method_5715()
            && state.method_27852(class_2246.field_17563)
            && class_3962.field_17566.containsKey(held.method_7909())
            && state.method_11654(class_3962.field_17565) < 7) {
            if (level.method_8608()) return class_1269.field_5812;
            if (level instanceof class_3218 serverLevel
                && level.method_8505(player, hit.method_17777())
                && player.method_7343(hit.method_17777(), hit.method_17780(), held)) {
                // At most one attempt per item in the stack; the loop ends early once the level
                // reaches 7.
                int attempts = held.method_7947();
                int consumed = 0;
                class_1792 usedItem = held.method_7909();
                class_2680 current = state;
                while (consumed < attempts && current.method_11654(class_3962.field_17565) < 7) {
                    class_2680 before = current;
                    // Each pass hands a one-item copy from method_46651 to class_3962.method_26373
                    // and takes the returned state as the new composter state for the next pass.
                    current = class_3962.method_26373(
                        player,
                        current,
                        serverLevel,
                        held.method_46651(1),
                        hit.method_17777()
                    );
                    // Survival stacks lose one item per attempt, even when that attempt leaves the
                    // state object unchanged.
                    if (!player.method_31549().field_7477) {
                        held.method_7934(1);
                    }
                    // Event 1500 carries 1 when the returned state object differs from the
                    // previous one, and 0 when it is the same object.
                    level.method_20290(1500, hit.method_17777(), current == before ? 0 : 1);
                    consumed++;
                }
                player.method_7342(class_3468.field_15372.method_14956(usedItem), consumed);
                return class_1269.field_5812;
            }
            // Reached when the permission checks fail, which ends handling with this result
            // instead of passing on.
            return class_1269.field_5814;
        }

        if (held.method_7909() instanceof class_1747 blockItem) {
            class_2248 concrete = CONCRETE_BY_POWDER.get(blockItem.method_7711());
            if (concrete != null && state.method_27852(class_2246.field_27097)) {
                // Each water level hardens one powder; sneaking converts as many as the cauldron holds.
                int water = state.method_11654(class_5556.field_27206);
                // Example: sneaking with 10 powder in a level-3 cauldron converts 3; without
                // sneaking exactly 1 is converted whatever the stack size.
                int amount = player.method_5715() ? Math.min(water, held.method_7947()) : 1;
                // Stops before any client or server work when there is nothing to convert.
                if (amount <= 0) return class_1269.field_5811;
                if (level.method_8608()) return class_1269.field_5812;
                if (!level.method_8505(player, hit.method_17777())
                    || !player.method_7343(hit.method_17777(), hit.method_17780(), held)) {
                    return class_1269.field_5814;
                }

                if (!player.method_7337()) {
                    held.method_7934(amount);
                }
                // The hardened blocks are created even in creative, where no powder is taken.
                giveOrDrop(player, new class_1799(concrete, amount));
                // Using the last water level swaps in the default state of class_2246.field_10593;
                // otherwise the level drops by amount, for example 3 - 1 = 2.
                class_2680 next = water == amount
                    ? class_2246.field_10593.method_9564()
                    : state.method_11657(class_5556.field_27206, water - amount);
                level.method_8652(hit.method_17777(), next, 3);
                level.method_8396(null, hit.method_17777(), class_3417.field_14737, class_3419.field_15245, 0.7F, 1.05F);
                if (level instanceof class_3218 serverLevel) {
                    // Particle count grows with the batch, 5 plus 3 per block; for example, 3
                    // blocks give 14 particles.
                    serverLevel.method_14199(class_2398.field_11202, hit.method_17784().field_1352, hit.method_17784().field_1351, hit.method_17784().field_1350, 5 + amount * 3, 0.25, 0.15, 0.25, 0.04);
                }
                return class_1269.field_5812;
            }

            if (player.method_5715() && state.method_27852(class_2246.field_23152) && held.method_31574(class_1802.field_8801)) {
                // Charge tops out at 4; for example, charge 1 with 10 items held adds 3 and takes
                // 3.
                int charge = state.method_11654(class_4969.field_23153);
                if (charge >= 4) return class_1269.field_5811;
                int amount = Math.min(4 - charge, held.method_7947());
                if (level.method_8608()) return class_1269.field_5812;
                if (!level.method_8505(player, hit.method_17777())
                    || !player.method_7343(hit.method_17777(), hit.method_17780(), held)) {
                    return class_1269.field_5814;
                }
                if (!player.method_7337()) {
                    held.method_7934(amount);
                }
                level.method_8652(hit.method_17777(), state.method_11657(class_4969.field_23153, charge + amount), 3);
                // Pitch grows by 0.04 per unit added, up to 0.95 + 4 * 0.04 = 1.11.
                level.method_8396(null, hit.method_17777(), class_3417.field_23116, class_3419.field_15245, 1.0F, 0.95F + amount * 0.04F);
                return class_1269.field_5812;
            }

            // The held block item must place exactly the clicked class_5544 block, so only
            // matching blocks are stacked together.
            if (player.method_5715() && state.method_26204() instanceof class_5544 && blockItem.method_7711() == state.method_26204()) {
                int candles = state.method_11654(class_5544.field_27174);
                // Fills up to 4; for example, 2 present with 5 held adds 2, and a full block gives
                // 0 and passes.
                int amount = Math.min(4 - candles, held.method_7947());
                if (amount <= 0) return class_1269.field_5811;
                if (level.method_8608()) return class_1269.field_5812;
                if (!level.method_8505(player, hit.method_17777())
                    || !player.method_7343(hit.method_17777(), hit.method_17780(), held)) {
                    return class_1269.field_5814;
                }
                if (!player.method_7337()) {
                    held.method_7934(amount);
                }
                level.method_8652(hit.method_17777(), state.method_11657(class_5544.field_27174, candles + amount), 3);
                level.method_8396(null, hit.method_17777(), class_3417.field_26958, class_3419.field_15245, 0.7F, 0.95F + amount * 0.03F);
                return class_1269.field_5812;
            }

            if (player.method_5715() && state.method_27852(class_2246.field_10477) && blockItem.method_7711() == class_2246.field_10477) {
                int layers = state.method_11654(class_2488.field_11518);
                // Layers fill up to 8; for example, 5 layers with 64 held adds 3, while a full
                // block gives 0 and passes.
                int amount = Math.min(8 - layers, held.method_7947());
                if (amount <= 0) return class_1269.field_5811;
                if (level.method_8608()) return class_1269.field_5812;
                if (!level.method_8505(player, hit.method_17777())
                    || !player.method_7343(hit.method_17777(), hit.method_17780(), held)) {
                    return class_1269.field_5814;
                }
                if (!player.method_7337()) {
                    held.method_7934(amount);
                }
                level.method_8652(hit.method_17777(), state.method_11657(class_2488.field_11518, layers + amount), 3);
                level.method_8396(null, hit.method_17777(), class_3417.field_14945, class_3419.field_15245, 0.8F, 0.95F + amount * 0.015F);
                return class_1269.field_5812;
            }
        }

        return class_1269.field_5811;
    }

    /**
     * When method_7394 reports failure, the same stack object is handed to method_7328.
     */
    private static void giveOrDrop(class_1657 player, class_1799 stack) {
        if (!player.method_31548().method_7394(stack)) {
            player.method_7328(stack, false);
        }
    }

    /**
     * Returns null for any block that is not a known powder.
     */
    static class_2248 hardenedConcrete(class_2248 powder) {
        return CONCRETE_BY_POWDER.get(powder);
    }

    /**
     * Colours owned by ModDyeColors use their ModBlocks family and are skipped when it is null.
     * Every other colour looks up its name plus _concrete_powder and _concrete in the block
     * registry. Map.copyOf returns an unmodifiable map and throws if any key or value is null.
     */
    private static Map<class_2248, class_2248> createConcreteMap() {
        Map<class_2248, class_2248> result = new IdentityHashMap<>();
        for (class_1767 color : class_1767.values()) {
            if (ModDyeColors.isOurs(color)) {
                ColorFamily family = ModBlocks.family(color);
                if (family != null) {
                    result.put(family.concretePowder(), family.concrete());
                }
            } else {
                class_2960 powder = new class_2960(color.method_7792() + "_concrete_powder");
                class_2960 concrete = new class_2960(color.method_7792() + "_concrete");
                class_2248 powderBlock = class_7923.field_41175.method_10223(powder);
                class_2248 concreteBlock = class_7923.field_41175.method_10223(concrete);
                result.put(powderBlock, concreteBlock);
            }
        }
        return Map.copyOf(result);
    }
}
