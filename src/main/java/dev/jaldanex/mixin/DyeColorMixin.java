/*
 * Appends eight constants to the class_1767 enum by declaring them in a mixin enum whose shadowed
 * constructor mirrors the target's six-argument constructor. Each constant takes its id from
 * MixinIntrinsics.currentEnumOrdinal(), a lowercase name and three color values. Its map color is
 * borrowed from an existing class_1767 constant.
 */
package dev.jaldanex.mixin;

import net.minecraft.class_1767;
import net.minecraft.class_3620;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.MixinIntrinsics;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1767.class)
public enum DyeColorMixin {
    /**
     * In every entry the first and fifth color arguments are equal and the sixth differs. Lavender
     * and aconite both borrow the map color of field_7945.
     */
    JALDANEX_MAROON(MixinIntrinsics.currentEnumOrdinal(), "maroon", 0x6B2638, class_1767.field_7964.method_7794(), 0x6B2638, 0xA6526C),
    JALDANEX_NAVY(MixinIntrinsics.currentEnumOrdinal(), "navy", 0x1F2D62, class_1767.field_7966.method_7794(), 0x1F2D62, 0x5369A7),
    JALDANEX_BEIGE(MixinIntrinsics.currentEnumOrdinal(), "beige", 0xD4BE9B, class_1767.field_7957.method_7794(), 0xD4BE9B, 0xF0DFC4),
    JALDANEX_MINT(MixinIntrinsics.currentEnumOrdinal(), "mint", 0x9ADDBE, class_1767.field_7961.method_7794(), 0x9ADDBE, 0xD0F4E2),
    JALDANEX_PEACH(MixinIntrinsics.currentEnumOrdinal(), "peach", 0xF0A184, class_1767.field_7946.method_7794(), 0xF0A184, 0xFFD0B8),
    JALDANEX_LAVENDER(MixinIntrinsics.currentEnumOrdinal(), "lavender", 0xB19BD8, class_1767.field_7945.method_7794(), 0xB19BD8, 0xDDD0F4),
    JALDANEX_OLIVE(MixinIntrinsics.currentEnumOrdinal(), "olive", 0x77762E, class_1767.field_7942.method_7794(), 0x77762E, 0xB1AE58),
    JALDANEX_ACONITE(MixinIntrinsics.currentEnumOrdinal(), "aconite", 0x693D96, class_1767.field_7945.method_7794(), 0x693D96, 0xD0B1FF);

    /**
     * The constructor is bodiless and shadowed, so only its parameter list matters. It must keep
     * the target constructor's order and types for the constants above to bind.
     */
    @Shadow
    DyeColorMixin(int id, String name, int textureDiffuseColor, class_3620 mapColor, int fireworkColor, int signTextColor) {
    }
}
