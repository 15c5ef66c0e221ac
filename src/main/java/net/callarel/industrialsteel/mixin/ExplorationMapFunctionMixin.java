/*
 * Takes over class_111.method_522 for stacks whose item is an ExplorerMapItem and builds the map
 * itself. It searches from the context's origin for a structure in the shadowed tag and makes a
 * chart at that position. The chart is copied onto the input through
 * ExplorerMapItem.copyChartToItem, and a "+" marker of the shadowed type is added. If the origin
 * is absent or no structure is found, the input comes back unchanged and the original body still
 * does not run. Other items go through the original code untouched.
 */
package net.callarel.industrialsteel.mixin;

import net.callarel.industrialsteel.ExplorerMapItem;
import net.minecraft.class_111;
import net.minecraft.class_1799;
import net.minecraft.class_1806;
import net.minecraft.class_181;
import net.minecraft.class_20;
import net.minecraft.class_22;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_47;
import net.minecraft.class_6862;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_111.class)
public abstract class ExplorationMapFunctionMixin {
	@Shadow @Final private class_6862<class_3195> field_1035;

	@Shadow @Final private class_20.class_21 field_1036;

	@Shadow @Final private byte field_1037;

	@Shadow @Final private int field_1032;

	@Shadow @Final private boolean field_1033;

	@Inject(method = "method_522", at = @At("HEAD"), cancellable = true)
	private void ideas$applyToExplorerMap(final class_1799 input, final class_47 context, final CallbackInfoReturnable<class_1799> callback) {
		// Returning without setting a value lets the vanilla function handle every non-explorer
		// item.
		if (!(input.method_7909() instanceof ExplorerMapItem)) return;

		final class_243 origin = context.method_296(class_181.field_24424);
		if (origin == null) {
			callback.setReturnValue(input);
			return;
		}

		final class_3218 serverLevel = context.method_299();
		// The origin is converted to a block position and passed with field_1032 and field_1033
		// unchanged; a null result is handled just below.
		final class_2338 structurePos = serverLevel.method_8487(this.field_1035, class_2338.method_49638(origin), this.field_1032, this.field_1033);
		if (structurePos == null) {
			callback.setReturnValue(input);
			return;
		}

		// Only the x and z of the found position are used; field_1037 and two true flags are
		// passed as given.
		final class_1799 chart = class_1806.method_8005(serverLevel, structurePos.method_10263(), structurePos.method_10260(), this.field_1037, true, true);
		final class_1799 result = ExplorerMapItem.copyChartToItem(chart, input);
		// Acts on the stack returned by copyChartToItem, which is the one given back to the
		// caller, not on the intermediate chart.
		class_1806.method_8002(serverLevel, result);
		class_22.method_110(result, structurePos, "+", this.field_1036);
		callback.setReturnValue(result);
	}
}
