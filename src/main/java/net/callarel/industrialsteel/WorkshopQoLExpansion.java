/*
 * Adds two block-use shortcuts through Fabric's UseBlockCallback: repairing a damaged anvil with
 * iron ingots, and hardening concrete powder in batches at a water cauldron. interact filters on
 * hand, held item and target block, checks canModify, then hands off to repairAnvil or
 * hardenConcrete. Any other use returns PASS so normal handling continues. Both handlers change
 * the world only on the server and return SUCCESS on the client, so the event ends there on both
 * sides.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2199;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3965;
import net.minecraft.class_5556;

public final class WorkshopQoLExpansion implements ModInitializer {
    /**
     * Number of concrete blocks produced for each water level consumed.
     */
    private static final int CONCRETE_BATCH_SIZE = 16;

    @Override
    public void onInitialize() {
        UseBlockCallback.EVENT.register(WorkshopQoLExpansion::interact);
    }

    private static class_1269 interact(class_1657 player, class_1937 level, class_1268 hand, class_3965 hit) {
        // Off-hand uses pass through, so a single click is handled only once.
        if (hand != class_1268.field_5808) return class_1269.field_5811;
        class_2338 pos = hit.method_17777();
        class_2680 state = level.method_8320(pos);
        class_1799 held = player.method_5998(hand);

        if (held.method_31574(class_1802.field_8620) && (state.method_27852(class_2246.field_10105) || state.method_27852(class_2246.field_10414))) {
            // Returns FAIL when the player may not edit here: a spectator, a player without build
            // permission, a position the world refuses, or placement rules on the held item.
            if (!canModify(player, level, pos, hit, held)) return class_1269.field_5814;
            return repairAnvil(player, level, pos, state, held);
        }

        if (state.method_27852(class_2246.field_27097)) {
            // hardenedConcrete maps the held item's block to its concrete. A null result means the
            // item is not handled, and the click falls through to PASS.
            class_2248 concrete = BatchInteractionQoL.hardenedConcrete(class_2248.method_9503(held.method_7909()));
            if (concrete != null) {
                if (!canModify(player, level, pos, hit, held)) return class_1269.field_5814;
                return hardenConcrete(player, level, pos, state, held, concrete);
            }
        }

        return class_1269.field_5811;
    }

    private static boolean canModify(class_1657 player, class_1937 level, class_2338 pos, class_3965 hit, class_1799 held) {
        return !player.method_7325()
                && player.method_31549().field_7476
                && level.method_8505(player, pos)
                && player.method_7343(pos, hit.method_17780(), held);
    }

    private static class_1269 repairAnvil(class_1657 player, class_1937 level, class_2338 pos, class_2680 state, class_1799 ingots) {
        // Sneaking on field_10414 repairs two stages at once. Otherwise each use moves one step
        // along field_10414 → field_10105 → field_10535.
        int repairSteps = player.method_5715() && state.method_27852(class_2246.field_10414) ? 2 : 1;
        // With too few ingots, the message is sent only from the server so it appears once. The
        // use still returns SUCCESS, so the anvil screen does not open.
        if (!player.method_7337() && ingots.method_7947() < repairSteps) {
            if (!level.method_8608()) {
                player.method_7353(class_2561.method_48322("message.ideas.qol.anvil_needs_ingots", "Need %s iron ingots for a full repair", repairSteps), true);
            }
            return class_1269.field_5812;
        }

        if (level.method_8608()) return class_1269.field_5812;
        // Two steps, or a start at field_10105, end at field_10535. A single step from field_10414
        // ends at field_10105.
        class_2248 repairedBlock = repairSteps == 2 || state.method_27852(class_2246.field_10105) ? class_2246.field_10535 : class_2246.field_10105;
        // The facing is copied so the repaired anvil keeps its orientation. Flag 3 updates
        // neighbours and clients.
        class_2680 repaired = repairedBlock.method_9564().method_11657(class_2199.field_9883, state.method_11654(class_2199.field_9883));
        level.method_8652(pos, repaired, 3);
        // Creative players keep their ingots, but the stat still counts each repair step.
        if (!player.method_7337()) ingots.method_7934(repairSteps);
        player.method_7342(class_3468.field_15372.method_14956(class_1802.field_8620), repairSteps);
        level.method_8396(null, pos, class_3417.field_14559, class_3419.field_15245, 0.8F, 1.2F);
        if (level instanceof class_3218 server) {
            server.method_14199(class_2398.field_29642, pos.method_10263() + 0.5, pos.method_10264() + 0.8, pos.method_10260() + 0.5, 8 * repairSteps, 0.35, 0.2, 0.35, 0.02);
        }
        player.method_7353(class_2561.method_43471("message.ideas.qol.anvil_repaired"), true);
        return class_1269.field_5812;
    }

    private static class_1269 hardenConcrete(class_1657 player, class_1937 level, class_2338 pos, class_2680 cauldron, class_1799 powder, class_2248 concrete) {
        if (level.method_8608()) return class_1269.field_5812;
        int waterLevels = cauldron.method_11654(class_5556.field_27206);
        // Sneaking uses every water level in the cauldron; otherwise only one is used.
        int usableLevels = player.method_5715() ? waterLevels : 1;
        // Example: sneaking at level 3 with 40 powder gives min(48, 40) = 40. Not sneaking with 10
        // powder gives min(16, 10) = 10.
        int amount = Math.min(CONCRETE_BATCH_SIZE * usableLevels, powder.method_7947());
        class_1799 result = new class_1799(concrete, amount);
        // amount is computed before the decrement, because the decrement lowers the stack count it
        // was derived from.
        if (!player.method_7337()) powder.method_7934(amount);
        // If the inventory cannot take the concrete, it is dropped one block above the cauldron.
        if (!player.method_31548().method_7394(result)) class_2248.method_9577(level, pos.method_10084(), result);

        // One water level per started batch
        int levelsUsed = Math.max(1, (amount + CONCRETE_BATCH_SIZE - 1) / CONCRETE_BATCH_SIZE);
        // Ceiling division gives 40 blocks → 3 levels and 10 → 1, and the max keeps at least one
        // level even when amount is 0. The loop stops early once lowering the level has turned the
        // block into something other than field_27097.
        for (int index = 0; index < levelsUsed; index++) {
            class_2680 current = level.method_8320(pos);
            if (!current.method_27852(class_2246.field_27097)) break;
            class_5556.method_31650(current, level, pos);
        }

        player.method_7342(class_3468.field_15372.method_14956(concrete.method_8389()), amount);
        level.method_8396(null, pos, class_3417.field_14737, class_3419.field_15245, 0.8F, 0.9F);
        if (level instanceof class_3218 server) {
            // The particle count is capped at 16, so a large batch does not flood the effect.
            server.method_14199(class_2398.field_11202, pos.method_10263() + 0.5, pos.method_10264() + 0.9, pos.method_10260() + 0.5, Math.min(16, amount), 0.3, 0.12, 0.3, 0.03);
        }
        player.method_7353(class_2561.method_43469("message.ideas.qol.concrete_hardened", amount), true);
        return class_1269.field_5812;
    }
}
