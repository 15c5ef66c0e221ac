/*
 * Redirects the static color-to-block lookup to blocks registered under the jaldanex namespace,
 * but only for colors ModDyeColors.isOurs accepts. Null and all other colors run the original
 * method.
 */
package dev.jaldanex.mixin;

import dev.jaldanex.content.ModDyeColors;

import net.minecraft.class_1767;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2480;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2480.class)
public abstract class ShulkerBoxBlockMixin {
    @Inject(method = "method_10525", at = @At("HEAD"), cancellable = true)
    private static void jaldanex$customColor(final class_1767 color, final CallbackInfoReturnable<class_2248> cir) {
        if (color == null || !ModDyeColors.isOurs(color)) return;
        // For a color whose method_7792 gives maroon, the id is jaldanex:maroon_shulker_box. If
        // that id is absent from the registry, class_2246.field_10603 is returned instead, so the
        // result is never null.
        final class_2960 id = new class_2960("jaldanex", color.method_7792() + "_shulker_box");
        cir.setReturnValue(class_7923.field_41175.method_10250(id) ? class_7923.field_41175.method_10223(id) : class_2246.field_10603);
    }
}
