/*
 * Makes class_2389.method_10281 report a connection for any neighbour whose block is a class_2354,
 * skipping the original test; it pairs with FenceConnectionMixin's reverse check.
 */
package net.callarel.industrialsteel.mixin;

import net.minecraft.class_2354;
import net.minecraft.class_2389;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2389.class)
abstract class IronBarsConnectionMixin {
	@Inject(method = "method_10281", at = @At("HEAD"), cancellable = true)
	private void ideas$connectBarsToFence(final class_2680 neighbor, final boolean sturdy, final CallbackInfoReturnable<Boolean> callback) {
		// Other neighbours leave the callback unset, so the original logic decides.
		if (neighbor.method_26204() instanceof class_2354) callback.setReturnValue(true);
	}
}
