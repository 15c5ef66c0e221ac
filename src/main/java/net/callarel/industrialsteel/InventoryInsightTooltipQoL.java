/*
 * Adds lines to item tooltips on the client using only data the stack already carries: durability,
 * container contents, bee occupants and an anvil repair cost. The four helpers run in this fixed
 * order on each tooltip event. Each one adds nothing when its data is absent, so present lines
 * always appear in that order.
 */
package net.callarel.industrialsteel;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;

/**
 * Client-only item tooltip overlay for information already present in an item's stack data.
 */
public final class InventoryInsightTooltipQoL implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		ItemTooltipCallback.EVENT.register((stack, flag, lines) -> {
			addDurability(stack, lines);
			addContainerSummary(stack, lines);
			addHiveOccupancy(stack, lines);
			addRepairPenalty(stack, lines);
		});
	}

	private static void addDurability(class_1799 stack, List<class_2561> lines) {
		if (!stack.method_7963()) {
			return;
		}
		int maximum = stack.method_7936();
		int remaining = Math.max(0, maximum - stack.method_7919());
		// Rounded to the nearest percent, and a zero maximum gives 0 to avoid dividing by zero; 37
		// of 250 is 14.8, shown as 15%.
		int percentage = maximum == 0 ? 0 : Math.round(remaining * 100.0F / maximum);
		class_124 color = percentage <= 10 ? class_124.field_1061
				: percentage <= 25 ? class_124.field_1065 : class_124.field_1080;
		lines.add(class_2561.method_43470("Durability: " + remaining + " / " + maximum + " (" + percentage + "%)")
				.method_27692(color));
	}

	private static void addContainerSummary(class_1799 stack, List<class_2561> lines) {
		// In NBT, type 9 is a list and type 10 a compound, so only an "Items" list of compound
		// entries is read.
		class_2487 data = stack.method_7941("BlockEntityTag");
		if (data == null || !data.method_10573("Items", 9)) {
			return;
		}
		List<class_1799> stored = new ArrayList<>();
		class_2499 contents = data.method_10554("Items", 10);
		for (int index = 0; index < contents.size(); index++) {
			class_1799 item = class_1799.method_7915(contents.method_10602(index));
			// Entries that decode to an empty stack are dropped, so a list holding only such
			// entries is shown as "Contents: empty".
			if (!item.method_7960()) {
				stored.add(item);
			}
		}
		if (stored.isEmpty()) {
			lines.add(class_2561.method_43470("Contents: empty").method_27692(class_124.field_1063));
			return;
		}
		// Stack sizes are summed; three slots of 64, 64 and 1 show "3 occupied slots, 129 items".
		int itemCount = stored.stream().mapToInt(class_1799::method_7947).sum();
		lines.add(class_2561.method_43470("Contents: " + stored.size() + " occupied slot" + (stored.size() == 1 ? "" : "s")
				+ ", " + itemCount + " item" + (itemCount == 1 ? "" : "s")).method_27692(class_124.field_1080));
	}

	private static void addHiveOccupancy(class_1799 stack, List<class_2561> lines) {
		class_2487 data = stack.method_7941("BlockEntityTag");
		if (data == null || !data.method_10573("Bees", 9)) {
			return;
		}
		// Only the length of the "Bees" list is shown, against a fixed 3; three or more switches
		// the color to field_1065.
		int count = data.method_10554("Bees", 10).size();
		lines.add(class_2561.method_43470("Hive occupants: " + count + " / 3")
				.method_27692(count >= 3 ? class_124.field_1065 : class_124.field_1080));
	}

	private static void addRepairPenalty(class_1799 stack, List<class_2561> lines) {
		int repairCost = stack.method_7928();
		// A value of zero or below adds no line.
		if (repairCost > 0) {
			lines.add(class_2561.method_43470("Anvil prior-work penalty: " + repairCost).method_27692(class_124.field_1063));
		}
	}
}
