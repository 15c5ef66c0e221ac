/*
 * Registers "/sortinventory" and "/sort" as two names for one handler, which merges identical
 * backpack stacks and rewrites slots 9 to 35 in sorted order. Copies of the occupied slots are
 * merged into a list and sorted. The backpack is then cleared and refilled from the start of the
 * list. No alive, spectator or open-menu check is made first.
 */
package net.callarel.industrialsteel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

/**
 * Server-enforced inventory organization.
 *
 * The command touches only the three backpack rows.  The hotbar, equipped armor,
 * offhand, crafting slots, and cursor stack remain untouched.  Stacks are only merged
 * with identical item variants.
 */
public final class InventorySortQoL implements ModInitializer {
	private static final int MAIN_INVENTORY_START = 9;
	private static final int MAIN_INVENTORY_END = 36;

	@Override
	public void onInitialize() {
		CommandRegistrationCallback.EVENT.register((dispatcher, context, selection) -> {
			dispatcher.register(class_2170.method_9247("sortinventory")
					.executes(command -> sortMainInventory(command.getSource().method_9207())));
			dispatcher.register(class_2170.method_9247("sort")
					.executes(command -> sortMainInventory(command.getSource().method_9207())));
		});
	}

	private static int sortMainInventory(class_3222 player) {
		// Clamped to the inventory's reported size, so a smaller inventory never gets writes past
		// its end.
		int end = Math.min(MAIN_INVENTORY_END, player.method_31548().method_5439());
		List<class_1799> compacted = new ArrayList<>();
		for (int slot = MAIN_INVENTORY_START; slot < end; slot++) {
			class_1799 source = player.method_31548().method_5438(slot);
			if (!source.method_7960()) {
				// Copies are merged, so live slots stay unchanged until the write-back.
				mergeInto(compacted, source.method_7972());
			}
		}

		// Order by registry id, then display name, then damage.
		compacted.sort(Comparator
				.comparing((class_1799 stack) -> class_7923.field_41178.method_10221(stack.method_7909()).toString())
				.thenComparing(stack -> stack.method_7964().getString())
				.thenComparingInt(class_1799::method_7919));

		// Every backpack slot is cleared first, so slots beyond the sorted list end up empty.
		for (int slot = MAIN_INVENTORY_START; slot < end; slot++) {
			player.method_31548().method_5447(slot, class_1799.field_8037);
		}
		// Merging never creates more stacks than it read, so the list always fits within the
		// cleared range.
		for (int index = 0; index < compacted.size(); index++) {
			player.method_31548().method_5447(MAIN_INVENTORY_START + index, compacted.get(index));
		}
		player.method_31548().method_5431();
		player.field_7512.method_7623();
		player.method_7353(class_2561.method_43470("Sorted and compacted " + compacted.size() + " main-inventory stacks.")
				.method_27692(class_124.field_1075), false);
		// The result is 1 however many stacks were sorted.
		return 1;
	}

	private static void mergeInto(List<class_1799> compacted, class_1799 remaining) {
		for (class_1799 target : compacted) {
			// Only matching targets with free room take items; 30 arriving at a target of 50 with
			// a limit of 64 moves 14, and the remaining 16 go to later targets or a new entry.
			if (class_1799.method_31577(target, remaining) && target.method_7947() < target.method_7914()) {
				int moved = Math.min(remaining.method_7947(), target.method_7914() - target.method_7947());
				target.method_7933(moved);
				remaining.method_7934(moved);
				if (remaining.method_7960()) {
					return;
				}
			}
		}
		compacted.add(remaining);
	}
}
