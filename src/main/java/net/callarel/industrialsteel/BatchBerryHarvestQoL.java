/*
 * Registers a use-block callback that, with an empty held stack and the guard checks passing,
 * replays the block's use handling on a clicked class_2246.field_16999 block whose field_17000 is
 * above 1. It then does the same for each qualifying block among the eight around it at the same
 * height. Runs only on a class_3218 world, and returns field_5812 if any of the nine blocks
 * changed state.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3830;
import net.minecraft.class_3965;

public final class BatchBerryHarvestQoL implements ModInitializer {
	@Override
	public void onInitialize() {
		UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
			class_1799 held = player.method_5998(hand);
			if (hand != class_1268.field_5808 || !player.method_5715() || !held.method_7960() || player.method_7325() || !player.method_31549().field_7476)
				return class_1269.field_5811;
			if (!(world instanceof class_3218 server)) return class_1269.field_5811;
			class_2338 center = hitResult.method_17777();
			if (!isRipeBush(server.method_8320(center))) return class_1269.field_5811;
			if (!world.method_8505(player, center) || !player.method_7343(center, hitResult.method_17780(), held)) return class_1269.field_5814;

			// The ring is attempted even when the centre block does not change, because results
			// from all nine positions accumulate in changed.
			boolean changed = harvestBush(player, server, hand, held, hitResult, center);
			for (int dz = -1; dz <= 1; dz++) {
				for (int dx = -1; dx <= 1; dx++) {
					if (dx == 0 && dz == 0) continue;
					// |= evaluates harvestBush every time, so every neighbour is tried, whereas ||
					// would stop calling it once changed is true.
					changed |= harvestBush(player, server, hand, held, hitResult, center.method_10069(dx, 0, dz));
				}
			}
			return changed ? class_1269.field_5812 : class_1269.field_5811;
		});
	}

	/**
	 * Any difference between the state before and the state after counts as success, not only a
	 * particular value change.
	 */
	private static boolean harvestBush(class_1657 player, class_3218 world, class_1268 hand, class_1799 held, class_3965 originalHit, class_2338 pos) {
		class_2680 before = world.method_8320(pos);
		if (!isRipeBush(before) || !world.method_8505(player, pos) || !player.method_7343(pos, originalHit.method_17780(), held)) return false;

		// method_24953 builds the hit point from pos, and the side comes from the original hit.
		class_3965 hit = new class_3965(class_243.method_24953(pos), originalHit.method_17780(), pos, false);
		before.method_26174(world, player, hand, hit);
		return !world.method_8320(pos).equals(before);
	}

	private static boolean isRipeBush(class_2680 state) {
		// Only values of 2 and above qualify, so a value of 1 is skipped.
		return state.method_27852(class_2246.field_16999) && state.method_11654(class_3830.field_17000) > 1;
	}
}
