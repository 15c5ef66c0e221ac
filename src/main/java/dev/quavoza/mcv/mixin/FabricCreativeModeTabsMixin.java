/*
 * Mixin into the vanilla creative tab setup that swaps one tab's icon for the oak chest item.
 */
package dev.quavoza.mcv.mixin;

import dev.quavoza.mcv.init.FabricMoreChestVariantsItems;

import java.util.function.Supplier;

import net.minecraft.class_1799;
import net.minecraft.class_7706;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * ordinal 13 is zero-based, so the fourteenth matching builder call is the one changed.
 */
@Mixin(class_7706.class)
public class FabricCreativeModeTabsMixin {

    /**
     * Replaces the icon supplier passed to the fourteenth creative tab builder with one showing the oak chest.
     */
    @ModifyArg(method = "method_51315",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_1761$class_7913;method_47320(Ljava/util/function/Supplier;)Lnet/minecraft/class_1761$class_7913;",
                    ordinal = 13))
    private static Supplier<class_1799> applyChestTabIcon(Supplier<class_1799> iconSupplier) {
        // The original supplier is ignored; each call builds a fresh stack from the field's
        // current value.
        return () -> new class_1799(FabricMoreChestVariantsItems.OAK_CHEST_I);
    }
}
