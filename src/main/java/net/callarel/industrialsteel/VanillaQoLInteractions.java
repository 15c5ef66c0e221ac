/*
 * Registers a use handler that, for an empty main hand while not sneaking, harvests a block at its
 * final growth value and resets it to its starting value. replantedState picks the reset state,
 * and HarvestReplantHelper performs the harvest on the server. A sound plays only if that harvest
 * succeeds.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2282;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2421;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Empty-hand, non-sneaking use interactions that harvest ripe crop blocks and replant them.
 */
public final class VanillaQoLInteractions implements ModInitializer {
	@Override
	public void onInitialize() {
		UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
			if (hand != class_1268.field_5808) {
				return class_1269.field_5811;
			}

			class_1799 stack = player.method_6047();
			// Sneaking is excluded here, and so is any player failing the method_7325 or
			// field_7476 ability checks.
			if (!stack.method_7960() || player.method_5715() || player.method_7325() || !player.method_31549().field_7476) {
				return class_1269.field_5811;
			}

			class_2338 pos = hitResult.method_17777();
			class_2680 state = level.method_8320(pos);
			class_2680 replanted = replantedState(state);
			if (replanted == null) {
				return class_1269.field_5811;
			}
			// A refused position returns field_5814 before any change.
			if (!player.method_7343(pos, hitResult.method_17780(), class_1799.field_8037)) {
				return class_1269.field_5814;
			}

			if (!level.method_8608()) {
				// If the helper declines, the server passes so other handling can run.
				if (!HarvestReplantHelper.harvest(player, level, pos, state, replanted, class_1799.field_8037)) {
					return class_1269.field_5811;
				}
				level.method_8396(null, pos, class_3417.field_17610, class_3419.field_15245, 0.65F, 1.05F);
			}
			return class_1269.field_5812;
		});
	}

	/**
	 * Returns null for anything not ripe. A class_2302 block uses its own maturity test and
	 * restarts at age 0. A class_2282 block counts as ripe at field_10779 = 2 and a class_2421
	 * block at field_11306 = 3; both reset to 0 and keep their other properties.
	 */
	private static class_2680 replantedState(class_2680 state) {
		if (state.method_26204() instanceof class_2302 crop && crop.method_9825(state)) {
			return crop.method_9828(0);
		}
		if (state.method_26204() instanceof class_2282
			&& state.method_11654(class_2282.field_10779) == 2) {
			return state.method_11657(class_2282.field_10779, 0);
		}
		if (state.method_26204() instanceof class_2421 && state.method_11654(class_2421.field_11306) == 3) {
			return state.method_11657(class_2421.field_11306, 0);
		}
		return null;
	}
}
