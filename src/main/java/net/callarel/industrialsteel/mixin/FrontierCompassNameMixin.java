/*
 * Swaps the key returned by class_1759.method_7866 for item.ideas.frontier_compass whenever
 * FrontierCompassTarget.read finds a value on the stack.
 */
package net.callarel.industrialsteel.mixin;

import net.callarel.industrialsteel.FrontierCompassTarget;
import net.minecraft.class_1759;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1759.class)
abstract class FrontierCompassNameMixin {
	@Inject(method = "method_7866(Lnet/minecraft/class_1799;)Ljava/lang/String;", at = @At("HEAD"), cancellable = true)
	private void ideas$frontierName(final class_1799 stack, final CallbackInfoReturnable<String> callback) {
		// A null read leaves the callback unset, so stacks without a target keep the original key.
		if (FrontierCompassTarget.read(stack) != null) callback.setReturnValue("item.ideas.frontier_compass");
	}
}
