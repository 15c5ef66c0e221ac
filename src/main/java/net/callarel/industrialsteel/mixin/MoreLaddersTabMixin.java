/*
 * Forces class_1761.method_47311 to return false for every tab whose id, looked up in
 * class_7923.field_44687, has the namespace moreladders.
 */
package net.callarel.industrialsteel.mixin;

import net.minecraft.class_1761;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1761.class)
abstract class MoreLaddersTabMixin {
	@Inject(method = "method_47311", at = @At("HEAD"), cancellable = true)
	private void ideas$ladderCategory(final CallbackInfoReturnable<Boolean> callback) {
		final class_2960 id = class_7923.field_44687.method_10221((class_1761) (Object) this);
		// Tabs with no id or another namespace leave the callback unset and keep the original
		// result.
		if (id != null && id.method_12836().equals("moreladders")) callback.setReturnValue(false);
	}
}
