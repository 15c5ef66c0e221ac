/*
 * Adds category buttons on both sides of the creative screen, visible only while
 * IndustrialSteelMod.IDEAS_TAB is selected, and replaces that tab's search refresh. The chosen
 * category lives in ideas$category, where -1 means all. A button click stores its category, reruns
 * method_2464 and updates every button's state. The replaced refresh rebuilds the menu's item list
 * from IdeasCatalogue, filtered by category and by search text, and a subtitle names the current
 * category above the panel.
 */
package net.callarel.industrialsteel.mixin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.callarel.industrialsteel.IdeasCatalogue;
import net.callarel.industrialsteel.IndustrialSteelMod;
import net.minecraft.class_1661;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_465;
import net.minecraft.class_481;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_481.class)
abstract class IdeasCreativeTabScreenMixin extends class_465<class_481.class_483> {
	/**
	 * Button order follows this array: index 0 (All) maps to category -1, and each later name maps
	 * to its index minus one, which is the value given to IdeasCatalogue.matches.
	 */
	@Unique
	private static final String[] IDEAS_CATEGORY_NAMES = {"All", "Blocks", "Workshop", "Mycology", "Potions", "Tools", "Combat", "Lights", "Wildlife", "Materials", "Glass", "Ladders"};

	@Shadow private static class_1761 field_2896;

	@Shadow private class_342 field_2894;

	@Shadow protected abstract void method_2464();

	@Unique
	private final List<class_4185> ideas$categoryButtons = new ArrayList<>();

	@Unique
	private int ideas$category = -1;

	protected IdeasCreativeTabScreenMixin(final class_481.class_483 menu, final class_1661 inventory, final class_2561 title) {
		super(menu, inventory, title);
	}

	@Inject(method = "method_25426", at = @At("RETURN"))
	private void ideas$addCategoryButtons(final CallbackInfo callback) {
		// Clearing first keeps buttons from an earlier init call from piling up in the list.
		this.ideas$categoryButtons.clear();

		// Each column gets at least 50 of room, and the width is capped at 64. Example: field_2776
		// 100, field_22789 400 and field_2792 195 give leftRoom 92, rightRoom 97, width 64,
		// leftColumn 32 and rightColumn min(332, 299) = 299.
		final int leftRoom = Math.max(50, this.field_2776 - 8);
		final int rightRoom = Math.max(50, this.field_22789 - this.field_2776 - this.field_2792 - 8);
		final int width = Math.min(64, Math.min(leftRoom, rightRoom));
		final int leftColumn = Math.max(4, this.field_2776 - width - 4);
		final int rightColumn = Math.min(this.field_22789 - width - 4, this.field_2776 + this.field_2792 + 4);
		// With 12 names the split is 6: indexes 0 to 5 fill the right column and 6 to 11 the left,
		// and each column restarts at row 0.
		final int split = (IDEAS_CATEGORY_NAMES.length + 1) / 2;

		for (int index = 0; index < IDEAS_CATEGORY_NAMES.length; index++) {
			// Held in its own final local so each click lambda captures its own category value.
			final int category = index - 1;
			final boolean right = index < split;
			final int row = right ? index : index - split;
			// Buttons are 17 tall on an 18-step row pitch, starting 3 below field_2800.
			final class_4185 button = class_4185.method_46430(class_2561.method_43470(IDEAS_CATEGORY_NAMES[index]), ignored -> {
				this.ideas$category = category;
				this.method_2464();
				this.ideas$updateCategoryButtons();
			}).method_46434(right ? rightColumn : leftColumn, this.field_2800 + 3 + row * 18, width, 17).method_46431();
			// Keeps the widget returned by method_37063 so later visibility changes apply to the
			// same instances the screen holds.
			this.ideas$categoryButtons.add(this.method_37063(button));
		}

		// Applies the starting visibility and active state to the buttons just made.
		this.ideas$updateCategoryButtons();
	}

	/**
	 * Reapplies visibility at the end of every method_37432 call, so the buttons follow field_2896
	 * when the tab changes without a new init.
	 */
	@Inject(method = "method_37432", at = @At("TAIL"))
	private void ideas$refreshButtonVisibility(final CallbackInfo callback) {
		this.ideas$updateCategoryButtons();
	}

	@Inject(method = "method_2464", at = @At("HEAD"), cancellable = true)
	private void ideas$keepSearchInsideIdeas(final CallbackInfo callback) {
		// Any other tab runs the original search body.
		if (field_2896 != IndustrialSteelMod.IDEAS_TAB) return;

		// Strips and lower-cases the query with Locale.ROOT, so matching does not depend on the
		// default locale.
		final String search = this.field_2894.method_1882().strip().toLowerCase(Locale.ROOT);
		this.field_2797.field_2897.clear();
		for (final class_1799 stack : IdeasCatalogue.stacks()) {
			final class_1792 item = stack.method_7909();
			// Skips items outside the chosen category; -1 skips nothing.
			if (this.ideas$category >= 0 && !IdeasCatalogue.matches(item, this.ideas$category)) continue;

			final String name = stack.method_7964().getString().toLowerCase(Locale.ROOT);
			final String id = class_7923.field_41178.method_10221(item).toString().toLowerCase(Locale.ROOT);
			// An empty query keeps every item; otherwise either the display name or the registry
			// id must contain it. Spaces become underscores only for the id test, so "oak log"
			// matches an id containing oak_log.
			if (search.isEmpty() || name.contains(search) || id.contains(search.replace(' ', '_'))) this.field_2797.field_2897.add(stack);
		}

		this.field_2797.method_2473(0.0f);
		// Cancelling stops the original search body from running for this tab after the list has
		// been rebuilt.
		callback.cancel();
	}

	@Inject(method = "method_2388", at = @At("TAIL"))
	private void ideas$drawCategorySubtitle(final class_332 graphics, final int mouseX, final int mouseY, final CallbackInfo callback) {
		if (field_2896 != IndustrialSteelMod.IDEAS_TAB) return;

		// Uses the same plus-one mapping as the buttons, so -1 shows All.
		final String category = IDEAS_CATEGORY_NAMES[this.ideas$category + 1];
		final class_2561 text = class_2561.method_43470("— " + category + " —");
		// Centres the text across field_2792 at y -10 with a shadow. Example: text width 40 and
		// field_2792 195 give x (195 - 40) / 2 = 77.
		graphics.method_51439(this.field_22793, text, (this.field_2792 - this.field_22793.method_27525(text)) / 2, -10, 0xFFF2D35E, true);
	}

	@Unique
	private void ideas$updateCategoryButtons() {
		// Buttons are visible only on the Ideas tab.
		final boolean visible = field_2896 == IndustrialSteelMod.IDEAS_TAB;
		for (int index = 0; index < this.ideas$categoryButtons.size(); index++) {
			final class_4185 button = this.ideas$categoryButtons.get(index);
			button.field_22764 = visible;
			// The button whose category is selected becomes inactive; index 0 pairs with category
			// -1.
			button.field_22763 = this.ideas$category != index - 1;
		}
	}
}
