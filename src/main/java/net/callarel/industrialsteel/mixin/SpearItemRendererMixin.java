/*
 * Replaces the model argument of method_23179 when the stack is the shrogium spear. Every display
 * context except field_4317, field_4318 and field_4319 gets NativeItemRendering.spearInHand, and
 * those three keep the model passed in.
 */
package net.callarel.industrialsteel.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import net.callarel.industrialsteel.NativeItemRendering;
import net.callarel.industrialsteel.ShrogiumMod;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_811;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_918.class)
public abstract class SpearItemRendererMixin {
	@ModifyVariable(
		method = "method_23179(Lnet/minecraft/class_1799;Lnet/minecraft/class_811;ZLnet/minecraft/class_4587;Lnet/minecraft/class_4597;IILnet/minecraft/class_1087;)V",
		at = @At("HEAD"),
		argsOnly = true
	)
	private class_1087 ideas$heldSpear(
		class_1087 original,
		@Local(argsOnly = true) class_1799 stack,
		@Local(argsOnly = true) class_811 context
	) {
		// Any other item, or a spearInHand that is still null, keeps the original model, so this
		// swap never passes a null model on.
		if (!stack.method_31574(ShrogiumMod.SHROGIUM_SPEAR) || NativeItemRendering.spearInHand == null) {
			return original;
		}

		// The three listed contexts keep the model they were given, and every remaining context
		// falls to the default branch.
		return switch (context) {
			case field_4317, field_4318, field_4319 -> original;
			default -> NativeItemRendering.spearInHand;
		};
	}
}
