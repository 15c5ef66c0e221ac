/*
 * Swaps the texture material the renderer picks for shulker boxes in this mod's colors. A static
 * table, built once at class load, maps each color's method_7789 value to a material in the
 * class_4722.field_21704 atlas. A wrapper around every List.get(int) call inside method_3574
 * consults that table before falling back to the original list.
 */
package dev.jaldanex.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dev.jaldanex.content.ModDyeColors;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.class_2960;
import net.minecraft.class_4722;
import net.minecraft.class_4730;
import net.minecraft.class_834;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_834.class)
public abstract class ShulkerBoxRendererMixin {
    /**
     * Collectors.toMap throws on duplicate keys, so two colors in ModDyeColors.ALL with the same
     * method_7789 value would make class initialisation fail.
     */
    @Unique
    private static final Map<Integer, class_4730> jaldanex$shulkerMaterials =
            ModDyeColors.ALL.stream().collect(Collectors.toMap(
                    color -> color.method_7789(),
                    color -> new class_4730(
                            class_4722.field_21704,
                            new class_2960("jaldanex", "entity/shulker/shulker_" + color.method_7792())
                    )));

    @WrapOperation(
            method = "method_3574(Lnet/minecraft/class_2627;FLnet/minecraft/class_4587;Lnet/minecraft/class_4597;II)V",
            at = @At(value = "INVOKE", target = "Ljava/util/List;get(I)Ljava/lang/Object;")
    )
    private Object jaldanex$customShulkerMaterial(final List<class_4730> materials, final int index, final Operation<Object> original) {
        // The list index itself is the lookup key. Custom materials win only when the index equals
        // some color's method_7789 value; any other index reads the original list.
        final class_4730 custom = jaldanex$shulkerMaterials.get(index);
        return custom != null ? custom : original.call(materials, index);
    }
}
