/*
 * Widens which block states two specific block entity types accept. The injected check runs before
 * the original method_20526 body. For matching blocks it answers true and cancels the original;
 * every other case falls through to the unchanged original.
 */
package dev.jaldanex.mixin;

import net.minecraft.class_2185;
import net.minecraft.class_2480;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2591.class)
public abstract class BlockEntityTypeMixin {
    @Inject(method = "method_20526", at = @At("HEAD"), cancellable = true)
    private void jaldanex$allowColoredBlockEntities(final class_2680 state, final CallbackInfoReturnable<Boolean> cir) {
        final Object self = this;
        // Comparing this against the static fields tells which type instance is being asked.
        // class_2185 blocks are accepted only for field_11905, and class_2480 blocks only for
        // field_11896.
        if (self == class_2591.field_11905 && state.method_26204() instanceof class_2185) cir.setReturnValue(true);
        else if (self == class_2591.field_11896 && state.method_26204() instanceof class_2480) cir.setReturnValue(true);
    }
}
