/*
 * Registers a use-block callback that, when the held stack is field_8324 on a class_3218 world and
 * the clicked block is a class_2256 whose method_9651 passes, runs that block's growth calls on
 * matching neighbours in the 3x3 ring around it. The clicked block itself is never grown here.
 * Every path of the handler returns field_5811.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2256;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3468;

public final class BatchBonemealQoL implements ModInitializer {
	/**
	 * This value is passed to method_20290 for each processed neighbour, with data 0.
	 */
	private static final int GROWTH_PARTICLE_EVENT = 1505;

	@Override
	public void onInitialize() {
		UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
			if (!player.method_5715()) return class_1269.field_5811;
			class_1799 boneMeal = player.method_5998(hand);
			if (!boneMeal.method_31574(class_1802.field_8324) || !(world instanceof class_3218 server)) return class_1269.field_5811;

			class_2338 center = hitResult.method_17777();
			class_2680 centerState = server.method_8320(center);
			class_2248 centerBlock = centerState.method_26204();
			if (!(centerBlock instanceof class_2256 centerFertilizable)
					|| !centerFertilizable.method_9651(server, center, centerState, false)) return class_1269.field_5811;

			// One bone meal stays in the stack for the clicked plant
			boolean creative = player.method_31549().field_7477;
			// When field_7477 is set, all 8 neighbours may be processed. Otherwise a stack of 4
			// allows 3 extras and a stack of 1 allows none.
			int availableExtras = creative ? 8 : Math.max(0, boneMeal.method_7947() - 1);
			int used = 0;
			for (int dz = -1; dz <= 1; dz++) {
				for (int dx = -1; dx <= 1; dx++) {
					if (dx == 0 && dz == 0) continue;
					// break leaves only the inner loop. The outer loop keeps running, but every
					// remaining position breaks at once.
					if (used >= availableExtras) break;
					class_2338 pos = center.method_10069(dx, 0, dz);
					if (!player.method_7343(pos, hitResult.method_17780(), boneMeal)) continue;
					class_2680 state = server.method_8320(pos);
					// Neighbours must be the same block as the clicked one, so any other block is
					// skipped.
					if (!state.method_27852(centerState.method_26204())) continue;
					class_2248 posBlock = state.method_26204();
					if (!(posBlock instanceof class_2256 posFertilizable)
							|| !posFertilizable.method_9651(server, pos, state, false)) continue;
					// used counts each eligible neighbour even when method_9650 returns false and
					// method_9652 is not called, so such an attempt still costs one item.
					used++;
					if (posFertilizable.method_9650(server, server.method_8409(), pos, state)) {
						posFertilizable.method_9652(server, server.method_8409(), pos, state);
					}
					server.method_20290(GROWTH_PARTICLE_EVENT, pos, 0);
				}
			}
			if (used <= 0) return class_1269.field_5811;
			if (!creative) {
				// Only the extras used on neighbours are removed here.
				boneMeal.method_7934(used);
			}
			// The stat is incremented by the number of neighbours processed.
			player.method_7342(class_3468.field_15372.method_14956(class_1802.field_8324), used);
			// The clicked plant is left to the normal bone meal handling
			return class_1269.field_5811;
		});
	}
}
