/*
 * Runs PistonSlabMerge.mergeBeforeMove at the start of method_11481, passing the level, piston
 * position, direction and extending flag unchanged. The injection is not cancellable, so the
 * original method always runs afterwards and computes its own boolean result.
 */
package net.callarel.industrialsteel.mixin;

import net.callarel.industrialsteel.PistonSlabMerge;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2665;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2665.class)
public abstract class PistonSlabMergeMixin {
	@Inject(method = "method_11481", at = @At("HEAD"))
	private void ideas$mergeBeforeResolver(class_1937 level, class_2338 pistonPos, class_2350 direction, boolean extending,
			CallbackInfoReturnable<Boolean> callback) {
		PistonSlabMerge.mergeBeforeMove(level, pistonPos, direction, extending);
	}
}
