/*
 * Harvests a mature crop on the server. It rolls the block's drops with the player and tool, takes
 * one planting item from those drops or from the player's inventory, sets the replanted state and
 * drops what is left. When no planting item can be taken, the block and its drops are left
 * untouched and false is returned.
 */
package net.callarel.industrialsteel;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/** Crop-harvest helper that drops a mature crop's loot and replants it, using up one planting item. */
final class HarvestReplantHelper {
	/**
	 * Planting items for the listed crops; any other crop falls back to its block's own item.
	 */
	private static final Map<class_2248, class_1792> VANILLA_PLANTING_ITEMS = Map.of(
			class_2246.field_10293, class_1802.field_8317,
			class_2246.field_10609, class_1802.field_8179,
			class_2246.field_10247, class_1802.field_8567,
			class_2246.field_10341, class_1802.field_8309,
			class_2246.field_42749, class_1802.field_42711,
			class_2246.field_43228, class_1802.field_43195,
			class_2246.field_10302, class_1802.field_8116,
			class_2246.field_9974, class_1802.field_8790);

	private HarvestReplantHelper() {}

	static boolean harvest(class_1657 player, class_1937 world, class_2338 pos, class_2680 matureState,
			class_2680 replantedState, class_1799 tool) {
		if (!(world instanceof class_3218 serverWorld)) return false;
		// Drops are computed before anything changes, so the replanting item can come out of them.
		List<class_1799> drops = class_2248.method_9609(matureState, serverWorld, pos,
				world.method_8321(pos), player, tool);
		class_1792 plantingItem = VANILLA_PLANTING_ITEMS.getOrDefault(matureState.method_26204(),
				matureState.method_26204().method_8389());
		// Fails before the block is set, so nothing changes without a planting item.
		if (!reservePlantingItem(player, drops, plantingItem)) return false;
		world.method_8652(pos, replantedState, 3);
		for (class_1799 drop : drops) class_2248.method_9577(world, pos, drop);
		return true;
	}

	private static boolean reservePlantingItem(class_1657 player, List<class_1799> drops, class_1792 plantingItem) {
		// Creative players replant for free and keep every drop.
		if (player.method_7337()) return true;
		// A crop with no item form maps to air and cannot be replanted.
		if (plantingItem == class_1802.field_8162) return false;
		// Drops are spent first: if the drops hold 3 seeds, 2 are dropped and the inventory is
		// untouched.
		for (class_1799 drop : drops) {
			if (drop.method_31574(plantingItem) && !drop.method_7960()) {
				drop.method_7934(1);
				return true;
			}
		}
		// Otherwise the first inventory slot holding the item gives one. An emptied slot is set to
		// the empty stack, and the inventory is marked dirty.
		for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
			class_1799 candidate = player.method_31548().method_5438(slot);
			if (!candidate.method_31574(plantingItem)) continue;
			candidate.method_7934(1);
			if (candidate.method_7960()) player.method_31548().method_5447(slot, class_1799.field_8037);
			player.method_31548().method_5431();
			return true;
		}
		return false;
	}

}
