/*
 * Registers a use-block callback that, when the player holds field_8469 or field_8868 and the
 * guard checks pass, harvests a field_20422 or field_20421 block at honey level 5 or more, then
 * the eight blocks around it on the same y level. Neighbours must be the same block type as the
 * clicked one. Each harvest replays the block's own use handling with a synthetic hit, and success
 * is judged by whether the field_20420 level dropped. Runs only on a class_3218 world.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4481;

public final class BatchApiaryHarvestQoL implements ModInitializer {
	@Override
	public void onInitialize() {
		UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
			class_1799 held = player.method_5998(hand);
			boolean bottles = held.method_7909() == class_1802.field_8469;
			boolean shears = held.method_7909() == class_1802.field_8868;
			if (hand != class_1268.field_5808 || !player.method_5715() || player.method_7325() || !player.method_31549().field_7476 || (!bottles && !shears))
				return class_1269.field_5811;
			if (!(world instanceof class_3218 server)) return class_1269.field_5811;
			class_2338 center = hitResult.method_17777();
			class_2680 centerState = server.method_8320(center);
			if (!isFullHive(centerState)) return class_1269.field_5811;
			// Permission failures on the clicked block return field_5814, while the earlier
			// mismatches return field_5811.
			if (!world.method_8505(player, center) || !player.method_7343(center, hitResult.method_17780(), held)) return class_1269.field_5814;

			class_2248 hiveType = centerState.method_26204();
			// If the clicked block's level does not drop, the ring is skipped and field_5811 is
			// returned.
			if (!harvest(player, server, hand, hitResult.method_17780(), center, hiveType, bottles)) return class_1269.field_5811;
			// Harvest the surrounding 3x3 ring while the tool lasts
			for (int dz = -1; dz <= 1; dz++) {
				for (int dx = -1; dx <= 1; dx++) {
					if (dx == 0 && dz == 0) continue;
					// The held stack is read again on each step because the previous harvest may
					// have used up or changed it. Once it no longer matches, the handler stops
					// with field_5812.
					if (!hasMatchingTool(player.method_5998(hand), bottles)) return class_1269.field_5812;
					harvest(player, server, hand, hitResult.method_17780(), center.method_10069(dx, 0, dz), hiveType, bottles);
				}
			}
			return class_1269.field_5812;
		});
	}

	/**
	 * Returns true only when the block at pos is still hiveType and its field_20420 value went
	 * down, for example 5 before and 0 after. A changed block type or an unchanged level counts as
	 * failure.
	 */
	private static boolean harvest(class_1657 player, class_3218 world, class_1268 hand, class_2350 side, class_2338 pos, class_2248 hiveType, boolean bottles) {
		class_1799 held = player.method_5998(hand);
		class_2680 before = world.method_8320(pos);
		if (before.method_26204() != hiveType || !isFullHive(before) || !hasMatchingTool(held, bottles)) return false;
		if (!world.method_8505(player, pos) || !player.method_7343(pos, side, held)) return false;

		// The hit point is the block centre, and the side from the original click is reused for
		// every neighbour.
		class_243 hitPos = new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
		class_3965 hit = new class_3965(hitPos, side, pos, false);
		before.method_26174(world, player, hand, hit);
		class_2680 after = world.method_8320(pos);
		return after.method_26204() == hiveType && after.method_11654(class_4481.field_20420) < before.method_11654(class_4481.field_20420);
	}

	/**
	 * bottles selects which of the two items counts, so a stack of the other item fails.
	 */
	private static boolean hasMatchingTool(class_1799 stack, boolean bottles) {
		return stack.method_7909() == (bottles ? class_1802.field_8469 : class_1802.field_8868);
	}

	private static boolean isFullHive(class_2680 state) {
		// 5 is the highest honey level
		return (state.method_27852(class_2246.field_20422) || state.method_27852(class_2246.field_20421)) && state.method_11654(class_4481.field_20420) >= 5;
	}
}
