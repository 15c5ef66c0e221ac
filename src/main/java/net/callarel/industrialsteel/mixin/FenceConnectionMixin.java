/*
 * Makes class_2354.method_10184 return true whenever the neighbour's block is a class_2389, before
 * any original check runs. IronBarsConnectionMixin does the reverse, so both sides agree.
 */
package net.callarel.industrialsteel.mixin;

import net.minecraft.class_2350;
import net.minecraft.class_2354;
import net.minecraft.class_2389;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2354.class)
abstract class FenceConnectionMixin {
	@Inject(method = "method_10184", at = @At("HEAD"), cancellable = true)
	private void ideas$connectFenceToBars(final class_2680 neighbor, final boolean sturdy, final class_2350 facing, final CallbackInfoReturnable<Boolean> callback) {
		// The sturdy and facing arguments are ignored here; every other neighbour falls through to
		// the original logic.
		if (neighbor.method_26204() instanceof class_2389) callback.setReturnValue(true);
	}
}
