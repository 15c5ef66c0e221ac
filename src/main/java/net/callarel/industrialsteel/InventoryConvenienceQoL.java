/*
 * Registers an "ideas" command tree whose subcommands work on the calling player's inventory. The
 * restock and tidy subcommands rearrange stacks, while space, gear and count only send reports.
 * Each handler gets the server player from the command source and replies with chat messages built
 * from translatable keys with fallback text. Before editing, the rearranging subcommands must pass
 * canOrganize. They then change slots in place and finish with sync. Slots 0 to 8 are treated as
 * the hotbar, and slots 9 up to end(player) as the backpack.
 */
package net.callarel.industrialsteel;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/** Server-enforced inventory maintenance commands. */
public final class InventoryConvenienceQoL implements ModInitializer {
	/**
	 * Slots below this index form the hotbar, and every backpack loop starts here.
	 */
	private static final int HOTBAR_SIZE = 9;
	/**
	 * This is the exclusive upper bound for main slots; end() clamps it to the inventory's
	 * reported size.
	 */
	private static final int INVENTORY_END = 36;

	@Override
	public void onInitialize() {
		// "type" is nested under "count", so a bare "/ideas count" passes false (exact variant
		// only) and "/ideas count type" passes true.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(class_2170.method_9247("ideas")
				.then(class_2170.method_9247("restock")
						.executes(context -> restock(context.getSource().method_9207())))
				.then(class_2170.method_9247("tidy")
						.executes(context -> tidy(context.getSource().method_9207())))
				.then(class_2170.method_9247("space")
						.executes(context -> space(context.getSource().method_9207())))
				.then(class_2170.method_9247("gear")
						.executes(context -> gear(context.getSource().method_9207())))
				.then(class_2170.method_9247("count")
						.executes(context -> count(context.getSource().method_9207(), false))
						.then(class_2170.method_9247("type")
								.executes(context -> count(context.getSource().method_9207(), true))))));
	}

	/**
	 * The clamp keeps every loop inside the inventory; a reported size of 30 makes the backpack
	 * range slots 9 to 29.
	 */
	private static int end(class_3222 player) {
		return Math.min(INVENTORY_END, player.method_31548().method_5439());
	}

	/**
	 * Each refusal sends a warning and returns false, and callers then return 0 without touching
	 * any slot.
	 */
	private static boolean canOrganize(class_3222 player) {
		if (!player.method_5805() || player.method_7325()) {
			player.method_7353(class_2561.method_48321(
					"message.ideas.qol.inventory.unavailable",
					"Inventory organization is unavailable while dead or spectating.").method_27692(class_124.field_1054), false);
			return false;
		}
		// When the two menu fields differ, a container or workstation is open, as the message
		// states, and organizing is refused until it is closed.
		if (player.field_7512 != player.field_7498) {
			player.method_7353(class_2561.method_48321(
					"message.ideas.qol.inventory.close_menu",
					"Close the open container or workstation before organizing your inventory.").method_27692(class_124.field_1054), false);
			return false;
		}
		return true;
	}

	/** Tops existing hotbar/offhand stacks only; it never equips or relocates new items. */
	private static int restock(class_3222 player) {
		if (!canOrganize(player)) {
			return 0;
		}
		int moved = 0;
		// Hotbar slots are filled in ascending order, so slot 0 gets first claim on matching
		// backpack items and the offhand only gets what remains.
		for (int slot = 0; slot < Math.min(HOTBAR_SIZE, end(player)); slot++) {
			moved += fillFromBackpack(player, player.method_31548().method_5438(slot));
		}
		moved += fillFromBackpack(player, player.method_6079());
		// Sync happens only when something moved, but the result message is still sent, showing 0.
		if (moved > 0) {
			sync(player);
		}

		player.method_7353(class_2561.method_48322(
				"message.ideas.qol.inventory.restocked",
				"Restocked %s items into existing hotbar and offhand stacks from your backpack.", moved)
				.method_27692(class_124.field_1075), false);
		player.method_7353(class_2561.method_48321(
				"message.ideas.qol.inventory.restock_scope",
				"Empty slots stay empty. Only identical item variants are combined; tools are not swapped.")
				.method_27692(class_124.field_1063), false);
		// The moved total is the command result, so a run that moves nothing returns 0, the same
		// as a refused one.
		return moved;
	}

	/**
	 * Pulls matching items out of backpack slots in ascending order into the given stack, changing
	 * both stacks directly, and returns how many items moved.
	 */
	private static int fillFromBackpack(class_3222 player, class_1799 target) {
		// Empty or already-full targets take nothing, which is why empty hotbar slots stay empty.
		if (target.method_7960() || target.method_7947() >= target.method_7914()) {
			return 0;
		}

		int moved = 0;
		for (int slot = HOTBAR_SIZE; slot < end(player); slot++) {
			class_1799 donor = player.method_31548().method_5438(slot);
			// A donor is used only when method_31577 accepts the pair, so only identical variants
			// are combined.
			if (donor.method_7960() || !class_1799.method_31577(target, donor)) {
				continue;
			}

			// The transfer is capped by the target's free room; for example, a target of 50 with a
			// limit of 64 and a donor of 20 moves 14, leaving 6 in the donor.
			int amount = Math.min(donor.method_7947(), target.method_7914() - target.method_7947());
			target.method_7933(amount);
			donor.method_7934(amount);
			moved += amount;
			// An emptied donor slot is explicitly set to the shared empty stack.
			if (donor.method_7960()) {
				player.method_31548().method_5447(slot, class_1799.field_8037);
			}
			// The loop stops as soon as the target is full, so later donors keep their items.
			if (target.method_7947() >= target.method_7914()) {
				return moved;
			}
		}
		return moved;
	}

	/** Stable same-item compaction, leaving the hotbar and equipment untouched. */
	private static int tidy(class_3222 player) {
		if (!canOrganize(player)) {
			return 0;
		}
		// Builds a new list of merged backpack stacks in first-seen order, then writes it back
		// over the backpack slots.
		List<class_1799> compacted = new ArrayList<>();
		int occupiedBefore = 0;
		for (int slot = HOTBAR_SIZE; slot < end(player); slot++) {
			class_1799 original = player.method_31548().method_5438(slot);
			if (original.method_7960()) {
				continue;
			}
			occupiedBefore++;
			// Merging works on a copy, so live slots stay unchanged until the write-back pass.
			class_1799 remaining = original.method_7972();
			for (class_1799 target : compacted) {
				if (class_1799.method_31577(target, remaining)) {
					// Each earlier matching stack absorbs what it can, and max(0, ...) keeps an
					// over-limit target from giving a negative amount; for example, two stacks of
					// 40 with a limit of 64 become 64 and 16.
					int amount = Math.min(remaining.method_7947(), Math.max(0, target.method_7914() - target.method_7947()));
					target.method_7933(amount);
					remaining.method_7934(amount);
					if (remaining.method_7960()) {
						break;
					}
				}
			}
			// Any leftover becomes a new entry after all earlier ones, which keeps the first-seen
			// order.
			if (!remaining.method_7960()) {
				compacted.add(remaining);
			}
		}

		// Slot 9 receives list index 0, and slots past the end of the list are cleared, so gaps
		// close toward the start of the backpack.
		for (int slot = HOTBAR_SIZE; slot < end(player); slot++) {
			int index = slot - HOTBAR_SIZE;
			player.method_31548().method_5447(slot, index < compacted.size() ? compacted.get(index) : class_1799.field_8037);
		}
		sync(player);
		// Freed equals occupied slots before minus stacks after; two stacks of 40 become 64 and
		// 16, still two slots, so 0 are freed.
		int freed = occupiedBefore - compacted.size();
		player.method_7353(class_2561.method_48322(
				"message.ideas.qol.inventory.tidied",
				"Freed %s backpack slots by combining identical stacks, preserving first-seen item order.", freed)
				.method_27692(class_124.field_1075), false);
		player.method_7353(class_2561.method_48321(
				"message.ideas.qol.inventory.tidy_scope",
				"Hotbar, offhand, armor, crafting slots, and cursor items are untouched.")
				.method_27692(class_124.field_1063), false);
		// The result is 1 whether or not any slot was freed.
		return 1;
	}

	/**
	 * Only reads the inventory, so it skips canOrganize and works with a menu open.
	 */
	private static int space(class_3222 player) {
		int freeHotbar = 0;
		int freeBackpack = 0;
		for (int slot = 0; slot < end(player); slot++) {
			if (player.method_31548().method_5438(slot).method_7960()) {
				if (slot < HOTBAR_SIZE) {
					freeHotbar++;
				} else {
					freeBackpack++;
				}
			}
		}
		player.method_7353(class_2561.method_48322(
				"message.ideas.qol.inventory.space", "Empty slots: %s hotbar + %s backpack = %s total.",
				freeHotbar, freeBackpack, freeHotbar + freeBackpack).method_27692(class_124.field_1075), false);

		// The main-hand stack is preferred as the reference, with the offhand as fallback.
		class_1799 reference = player.method_6047();
		if (reference.method_7960()) {
			reference = player.method_6079();
		}
		if (!reference.method_7960()) {
			int capacity = 0;
			for (int slot = 0; slot < end(player); slot++) {
				class_1799 current = player.method_31548().method_5438(slot);
				if (current.method_7960()) {
					// Each empty slot adds the reference's full limit, and each matching stack
					// adds its free room; with a limit of 16, two empty slots and a stack of 10
					// give 16 + 16 + 6 = 38.
					capacity += reference.method_7914();
				} else if (class_1799.method_31577(reference, current)) {
					capacity += Math.max(0, current.method_7914() - current.method_7947());
				}
			}
			player.method_7353(class_2561.method_48322(
					"message.ideas.qol.inventory.capacity",
					"Room for %s more of this exact %s variant in hotbar/backpack stacks and empty slots.",
					capacity, reference.method_7964()).method_27692(class_124.field_1080), false);
		}
		player.method_7353(class_2561.method_48321(
				"message.ideas.qol.inventory.space_scope",
				"Does not count storage inside bundles or shulker boxes, or equipment slots.")
				.method_27692(class_124.field_1063), false);
		// The result is the total number of empty hotbar and backpack slots.
		return freeHotbar + freeBackpack;
	}

	/**
	 * Each of the six slots adds 1 when showGear prints a line for it, so the result equals the
	 * number of lines shown.
	 */
	private static int gear(class_3222 player) {
		int shown = 0;
		shown += showGear(player, "Main hand", player.method_6047());
		shown += showGear(player, "Offhand", player.method_6079());
		shown += showGear(player, "Head", player.method_6118(class_1304.field_6169));
		shown += showGear(player, "Chest", player.method_6118(class_1304.field_6174));
		shown += showGear(player, "Legs", player.method_6118(class_1304.field_6172));
		shown += showGear(player, "Feet", player.method_6118(class_1304.field_6166));
		if (shown == 0) {
			player.method_7353(class_2561.method_48321(
					"message.ideas.qol.inventory.no_damageable_gear",
					"You are not holding or wearing any equipment with durability.")
					.method_27692(class_124.field_1080), false);
		}
		return shown;
	}

	private static int showGear(class_3222 player, String slot, class_1799 stack) {
		// Stacks that fail method_7963 are skipped, so only items with durability get a line.
		if (stack.method_7960() || !stack.method_7963()) {
			return 0;
		}
		int maximum = stack.method_7936();
		// Clamped at 0, so a damage value above the maximum never shows a negative remaining
		// value.
		int remaining = Math.max(0, maximum - stack.method_7919());
		// The thresholds use integer division; with a maximum of 250, a remaining value of 25 or
		// less picks field_1061, 62 or less picks field_1054, and anything higher picks
		// field_1060.
		class_124 color = remaining <= maximum / 10 ? class_124.field_1061
				: remaining <= maximum / 4 ? class_124.field_1054 : class_124.field_1060;
		player.method_7353(class_2561.method_48322(
				"message.ideas.qol.inventory.gear", "%s | %s: %s / %s durability remaining",
				slot, stack.method_7964(), remaining, maximum).method_27692(color), false);
		return 1;
	}

	/** Counts the held item across the whole player inventory: main slots, armor and offhand. */
	private static int count(class_3222 player, boolean anyVariant) {
		// Uses the same reference choice as space(): the main hand, or else the offhand.
		class_1799 reference = player.method_6047();
		if (reference.method_7960()) {
			reference = player.method_6079();
		}
		if (reference.method_7960()) {
			player.method_7353(class_2561.method_48321(
					"message.ideas.qol.inventory.count_empty",
					"Hold the item you want to count in your main hand or offhand.")
					.method_27692(class_124.field_1054), false);
			return 0;
		}
		int total = 0;
		// This loop runs to the inventory's full reported size rather than end(player), so slots
		// beyond the first 36 are counted too.
		for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
			class_1799 current = player.method_31548().method_5438(slot);
			// With anyVariant, only the reference's method_7909 result is compared, so copies with
			// other names or damage are counted; otherwise method_31577 requires an exact match.
			// The held reference stack itself is included in the total.
			if (anyVariant ? current.method_31574(reference.method_7909()) : class_1799.method_31577(reference, current)) {
				total += current.method_7947();
			}
		}
		player.method_7353(anyVariant
				? class_2561.method_48322(
						"message.ideas.qol.inventory.count_type",
						"%s of %s in inventory, offhand, and armor, counting every name, enchantment, and damage.",
						total, reference.method_7964()).method_27692(class_124.field_1075)
				: class_2561.method_48322(
						"message.ideas.qol.inventory.count",
						"%s of this exact %s variant in inventory, offhand, and armor.",
						total, reference.method_7964()).method_27692(class_124.field_1075), false);
		return total;
	}

	/**
	 * Applies the two follow-up calls used after every slot rewrite in these files: method_5431 on
	 * the inventory, then method_7623 on the player's current menu.
	 */
	private static void sync(class_3222 player) {
		player.method_31548().method_5431();
		player.field_7512.method_7623();
	}
}
