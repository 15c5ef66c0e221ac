/*
 * Takes over the capacity check and the output step of class_2609, but only when the recipe is a
 * CountedSmeltingRecipe. Both paths use ideas$canFit, so the whole result stack, count included,
 * must fit in slot 2 before anything is produced. For any other recipe, or a null one, the
 * callback is left unset and the original methods run.
 */
package net.callarel.industrialsteel.mixin;

import net.callarel.industrialsteel.CountedSmeltingRecipe;
import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_2371;
import net.minecraft.class_2609;
import net.minecraft.class_5455;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2609.class)
abstract class CountedSmeltingMixin {
	/**
	 * Reads slot 0 as the input and slot 2 as the output. The check passes only when input and
	 * result are non-empty, the output is empty or combinable with the result, and output count
	 * plus result count stays within the smaller of maxStack and the result's own limit. Example:
	 * 60 + 4 = 64 fits a 64 limit, but 62 + 4 = 66 does not.
	 */
	@Unique
	private static boolean ideas$canFit(final class_1799 result, final class_2371<class_1799> items, final int maxStack) {
		final class_1799 input = items.get(0);
		final class_1799 output = items.get(2);

		return !input.method_7960() && !result.method_7960() && (output.method_7960() || class_1799.method_31577(output, result)) && output.method_7947() + result.method_7947() <= Math.min(maxStack, result.method_7914());
	}

	@Inject(method = "method_11192", at = @At("HEAD"), cancellable = true)
	private static void ideas$countedCapacity(final class_5455 registries, final class_1860<?> recipe, final class_2371<class_1799> items, final int maxStack, final CallbackInfoReturnable<Boolean> callback) {
		// Setting a return value on a cancellable HEAD injection skips the original method
		// entirely.
		if (recipe != null && recipe instanceof CountedSmeltingRecipe counted) callback.setReturnValue(ideas$canFit(counted.method_8110(registries), items, maxStack));
	}

	@Inject(method = "method_11203", at = @At("HEAD"), cancellable = true)
	private static void ideas$countedOutput(final class_5455 registries, final class_1860<?> recipe, final class_2371<class_1799> items, final int maxStack, final CallbackInfoReturnable<Boolean> callback) {
		if (recipe != null && recipe instanceof CountedSmeltingRecipe counted) {
			final class_1799 result = counted.method_8110(registries);
			if (!ideas$canFit(result, items, maxStack)) {
				// Reports failure without changing any slot.
				callback.setReturnValue(false);
			} else {
				// An empty output slot receives a copy of the result; otherwise the existing
				// output stack's count grows by the result's count.
				if (items.get(2).method_7960()) items.set(2, result.method_7972());
				else items.get(2).method_7933(result.method_7947());

				// Exactly one input item is consumed, and only after the output has been placed.
				items.get(0).method_7934(1);
				callback.setReturnValue(true);
			}
		}
	}
}
