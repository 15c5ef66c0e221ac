/*
 * Forces method_48577 to return the palette name "shrogium_darker" when the armor material is
 * SHROGIUM_ARMOR_MATERIAL and this trim's material matches SHROGIUM_TRIM_MATERIAL. In every other
 * case the method runs normally.
 */
package net.callarel.industrialsteel.mixin;

import net.callarel.industrialsteel.ShrogiumMod;
import net.minecraft.class_1741;
import net.minecraft.class_8053;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_8053.class)
abstract class ShrogiumTrimPaletteMixin {
	@Inject(method = "method_48577", at = @At("HEAD"), cancellable = true)
	private void ideas$shrogiumContrast(class_1741 armor, CallbackInfoReturnable<String> result) {
		// The armor material is compared by reference. Setting a return value on this cancellable
		// callback skips the rest of the original method.
		if (armor == ShrogiumMod.SHROGIUM_ARMOR_MATERIAL
			&& ((class_8053) (Object) this).method_48431().method_40225(ShrogiumMod.SHROGIUM_TRIM_MATERIAL)) {
			result.setReturnValue("shrogium_darker");
		}
	}
}
