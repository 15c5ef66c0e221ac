/*
 * Runs two server-side automations. At the end of every tick, emptied hand and armor slots are
 * refilled from the backpack, and a sneaking, empty-handed use on an item frame turns its item
 * backwards. Restocking compares each player's current slots with a RestockState saved at the end
 * of the previous tick. A hand slot therefore counts as used up only if it held exactly one item
 * last tick and is empty now. States are keyed by player id and pruned once the player list no
 * longer finds that id.
 */
package net.callarel.industrialsteel;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1533;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_3966;
import net.minecraft.server.MinecraftServer;

/** Automatic inventory quality-of-life systems for vanilla gameplay. */
public final class InventoryInteractionQoL implements ModInitializer {
	private static final class_1304[] ARMOR_SLOTS = {
			class_1304.field_6169,
			class_1304.field_6174,
			class_1304.field_6172,
			class_1304.field_6166
	};
	/**
	 * Used only from restockHotbars, and holds one state per player id.
	 */
	private static final Map<UUID, RestockState> RESTOCK_STATES = new HashMap<>();

	@Override
	public void onInitialize() {
		ServerTickEvents.END_SERVER_TICK.register(InventoryInteractionQoL::restockHotbars);
		UseEntityCallback.EVENT.register(InventoryInteractionQoL::reverseItemFrame);
	}

	private static void restockHotbars(MinecraftServer server) {
		// Pruning comes first, so the map keeps no entries for ids the player list no longer
		// finds.
		RESTOCK_STATES.keySet().removeIf(id -> server.method_3760().method_14602(id) == null);

		for (class_3222 player : server.method_3760().method_14571()) {
			int selectedSlot = player.method_31548().field_7545;
			class_1799 selected = player.method_31548().method_5438(selectedSlot);
			class_1799 offhand = player.method_6079();
			RestockState state = RESTOCK_STATES.computeIfAbsent(player.method_5667(), ignored -> new RestockState());
			boolean changed = false;

			// Refills only if the same slot stayed selected, held exactly one item last tick, is
			// empty now, and shouldReplace accepts the saved copy. Switching to an empty slot
			// therefore never triggers a refill.
			if (state.selectedSlot == selectedSlot
					&& state.previousCount == 1
					&& selected.method_7960()
					&& shouldReplace(state.prototype)) {
				class_1799 replacement = takeReplacement(player, state.prototype);
				if (!replacement.method_7960()) {
					player.method_31548().method_5447(selectedSlot, replacement);
					selected = replacement;
					changed = true;
				}
			}

			// The offhand follows the same rule without a selected-slot check.
			if (state.previousOffhandCount == 1
					&& offhand.method_7960()
					&& shouldReplace(state.offhandPrototype)) {
				class_1799 replacement = takeReplacement(player, state.offhandPrototype);
				if (!replacement.method_7960()) {
					player.method_5673(class_1304.field_6171, replacement);
					offhand = replacement;
					changed = true;
				}
			}

			for (class_1304 armorSlot : ARMOR_SLOTS) {
				class_1799 equipped = player.method_6118(armorSlot);
				class_1799 previous = state.armorPrototypes.getOrDefault(armorSlot, class_1799.field_8037);
				// Armor has no previous-count check, and takeHealthiestTool accepts only
				// damageable candidates, so a non-damageable piece in an armor slot is never
				// replaced.
				if (equipped.method_7960() && shouldReplace(previous)) {
					class_1799 replacement = takeHealthiestTool(player, previous);
					if (!replacement.method_7960()) {
						player.method_5673(armorSlot, replacement);
						equipped = replacement;
						changed = true;
					}
				}
				// Saved copies hold one item via method_46651(1), which records the variant
				// without referring to the live stack.
				state.armorPrototypes.put(armorSlot, equipped.method_7960() ? class_1799.field_8037 : equipped.method_46651(1));
			}

			// Sync runs only when a replacement was placed.
			if (changed) {
				player.method_31548().method_5431();
				player.field_7512.method_7623();
			}
			// State is saved after any replacement, so a refilled slot's new count becomes the
			// baseline for the next tick and does not trigger again.
			state.selectedSlot = selectedSlot;
			state.previousCount = selected.method_7947();
			state.prototype = selected.method_7960() ? class_1799.field_8037 : selected.method_46651(1);
			state.previousOffhandCount = offhand.method_7947();
			state.offhandPrototype = offhand.method_7960() ? class_1799.field_8037 : offhand.method_46651(1);
		}
	}

	/**
	 * An empty saved copy means nothing to replace; non-damageable items must have a stack limit
	 * above 1 to be refilled.
	 */
	private static boolean shouldReplace(class_1799 stack) {
		if (stack.method_7960()) {
			return false;
		}
		if (stack.method_7963()) {
			// A tool that had at most one durability point left on the previous tick is treated as broken.
			return stack.method_7936() - stack.method_7919() <= 1;
		}
		return stack.method_7914() > 1;
	}

	private static class_1799 takeReplacement(class_3222 player, class_1799 prototype) {
		if (prototype.method_7963()) {
			return takeHealthiestTool(player, prototype);
		}

		// Takes the whole first exact match from backpack slots 9 to 35, clearing that slot and
		// returning a copy.
		for (int slot = 9; slot < Math.min(36, player.method_31548().method_5439()); slot++) {
			class_1799 candidate = player.method_31548().method_5438(slot);
			if (!candidate.method_7960() && class_1799.method_31577(candidate, prototype)) {
				player.method_31548().method_5447(slot, class_1799.field_8037);
				return candidate.method_7972();
			}
		}
		return class_1799.field_8037;
	}

	private static class_1799 takeHealthiestTool(class_3222 player, class_1799 prototype) {
		// Scans the same backpack range for the candidate with the most durability left.
		int bestSlot = -1;
		int bestRemaining = -1;
		for (int slot = 9; slot < Math.min(36, player.method_31548().method_5439()); slot++) {
			class_1799 candidate = player.method_31548().method_5438(slot);
			if (isMatchingDamageableReplacement(candidate, prototype)) {
				int remaining = candidate.method_7936() - candidate.method_7919();
				// The strict comparison keeps the earliest slot when two candidates tie.
				if (remaining > bestRemaining) {
					bestRemaining = remaining;
					bestSlot = slot;
				}
			}
		}
		if (bestSlot < 0) {
			return class_1799.field_8037;
		}

		class_1799 replacement = player.method_31548().method_5438(bestSlot).method_7972();
		player.method_31548().method_5447(bestSlot, class_1799.field_8037);
		return replacement;
	}

	private static boolean isMatchingDamageableReplacement(class_1799 candidate, class_1799 prototype) {
		// Quick rejections come before building copies: the candidate must be damageable and have
		// the same method_7909 result.
		if (candidate.method_7960() || !candidate.method_7963() || candidate.method_7909() != prototype.method_7909()) {
			return false;
		}
		// Compare both stacks while ignoring their count and damage.
		class_1799 normalizedCandidate = candidate.method_46651(1);
		class_1799 normalizedPrototype = prototype.method_46651(1);
		// After both copies are set to damage 0, any other difference in the stacks still rejects
		// the candidate.
		normalizedCandidate.method_7974(0);
		normalizedPrototype.method_7974(0);
		return class_1799.method_31577(normalizedCandidate, normalizedPrototype);
	}

	private static class_1269 reverseItemFrame(
			class_1657 player,
			class_1937 level,
			class_1268 hand,
			class_1297 entity,
			class_3966 hitResult
	) {
		// Sneaking with an empty main hand rotates the framed item one step backwards.
		if (hand == class_1268.field_5808
				&& player.method_5998(hand).method_7960()
				&& player.method_5715()
				&& entity instanceof class_1533 frame
				&& player.method_31549().field_7476) {
			// The rotation changes only where method_8608 is false, while both sides return
			// field_5812; for example, rotation 0 becomes 7 and 3 becomes 2.
			if (!level.method_8608()) {
				frame.method_6939((frame.method_6934() + 7) % 8);
			}
			return class_1269.field_5812;
		}
		return class_1269.field_5811;
	}

	/**
	 * Per-player snapshot from the end of the last tick; selectedSlot starts at -1 so a new state
	 * never matches on its first tick and nothing is refilled.
	 */
	private static final class RestockState {
		private int selectedSlot = -1;
		private int previousCount;
		private class_1799 prototype = class_1799.field_8037;
		private int previousOffhandCount;
		private class_1799 offhandPrototype = class_1799.field_8037;
		private final EnumMap<class_1304, class_1799> armorPrototypes = new EnumMap<>(class_1304.class);
	}
}
