/*
 * Waxes or scrapes copper-like blocks in a 3x3 horizontal patch around the clicked block when the
 * player sneaks. The callback picks the mode from the held item, honeycomb for waxing or a tagged
 * tool for scraping. It checks the centre with canMaintain and applies the item there through
 * applyMaintenance; only on success does it repeat that on the eight neighbours at the same
 * height. The item's own use-on-block logic performs each conversion and pays its cost, and the
 * batch stops once the stack is empty.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3489;
import net.minecraft.class_3965;
import net.minecraft.class_5953;
import net.minecraft.class_5955;

public final class BatchCopperMaintenanceQoL implements ModInitializer {
    @Override
    public void onInitialize() {
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            class_1799 held = player.method_5998(hand);
            // Honeycomb waxes; any item carrying the tag checked next scrapes.
            boolean waxing = held.method_7909() == class_1802.field_20414;
            boolean scraping = held.method_31573(class_3489.field_42612);
            if (!player.method_5715() || (!waxing && !scraping)
                    || !(level instanceof class_3218 serverLevel)) {
                return class_1269.field_5811;
            }

            class_2338 center = hitResult.method_17777();
            class_2680 centerState = serverLevel.method_8320(center);
            if (!canMaintain(centerState, waxing)) return class_1269.field_5811;
            // Only neighbours of this exact block are treated, so blocks of another type or stage
            // in the patch are left alone.
            class_2248 copperType = centerState.method_26204();
            if (!applyMaintenance(player, serverLevel, hand, held, hitResult.method_17780(),
                    center, copperType, waxing)) {
                return class_1269.field_5811;
            }

            // The loops end once the stack is empty, e.g. after the last honeycomb is used or the
            // tool breaks, leaving the remaining neighbours untouched.
            for (int dz = -1; dz <= 1 && !held.method_7960(); dz++) {
                for (int dx = -1; dx <= 1 && !held.method_7960(); dx++) {
                    if (dx == 0 && dz == 0) continue;
                    applyMaintenance(player, serverLevel, hand, held, hitResult.method_17780(),
                            center.method_10069(dx, 0, dz), copperType, waxing);
                }
            }
            return class_1269.field_5812;
        });
    }

    /**
     * Runs one item use on target after rechecking block type, maintainability, build and use
     * permission and a non-empty stack. Returns whether the block state changed, which the caller
     * uses only for the centre.
     */
    private static boolean applyMaintenance(class_1657 player, class_3218 level, class_1268 hand,
                                            class_1799 held, class_2350 clickedFace, class_2338 target,
                                            class_2248 copperType, boolean waxing) {
        class_2680 before = level.method_8320(target);
        if (before.method_26204() != copperType || !canMaintain(before, waxing)
                || !level.method_8505(player, target)
                || !player.method_7343(target, clickedFace, held)
                || held.method_7960()) {
            return false;
        }

        // The hit is placed at the block centre while keeping the face that was really clicked.
        class_243 click = new class_243(target.method_10263() + 0.5, target.method_10264() + 0.5, target.method_10260() + 0.5);
        class_3965 targetHit = new class_3965(click, clickedFace, target, false);
        // The item's use-on-block logic does the conversion and spends honeycomb or durability,
        // just as on a normal click.
        held.method_7981(new class_1838(player, hand, targetHit));
        return level.method_8320(target) != before;
    }

    // Waxing needs a waxable block; scraping accepts waxed or oxidized blocks
    private static boolean canMaintain(class_2680 state, boolean waxing) {
        if (waxing) return class_5953.method_34720(state).isPresent();
        return class_5953.field_29561.get().containsKey(state.method_26204())
                || class_5955.method_34735(state).isPresent();
    }
}
