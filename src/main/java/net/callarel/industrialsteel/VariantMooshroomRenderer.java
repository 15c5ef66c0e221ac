/*
 * Renders one mushroom-cow variant with a rebuilt body model, a fixed per-variant texture and a
 * replacement mushroom layer. The constructor rebakes the mesh of class_560.method_31990 at a 64
 * by 64 texture size, removes every class_991 layer and adds a VariantMushroomLayer whose vertical
 * offset comes from mushroomAttachmentOffset.
 */
package net.callarel.industrialsteel;

import net.callarel.industrialsteel.mixin.LayerDefinitionMeshAccessor;
import net.minecraft.class_1438;
import net.minecraft.class_2960;
import net.minecraft.class_560;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5617;
import net.minecraft.class_926;
import net.minecraft.class_991;

public final class VariantMooshroomRenderer extends class_926 {
    private final class_2960 adultTexture;
    private final MushroomContent content;

    public VariantMooshroomRenderer(class_5617.class_5618 context, MushroomContent content) {
        super(context);
        class_5607 nativeLayer = class_560.method_31990();
        class_5609 nativeMesh = ((LayerDefinitionMeshAccessor) (Object) nativeLayer).ideas$mesh();
        // The mesh read through the accessor is baked again at 64 by 64 and replaces field_4737,
        // so this model is drawn instead of the one super installed.
        this.field_4737 = new class_560(class_5607.method_32110(nativeMesh, 64, 64).method_32109());
        this.content = content;

        String entityId = content.variant.entityId();
        // The texture is fixed once per renderer under the ideas namespace; an entityId of abc
        // gives textures/entity/abc_corrected.png.
        this.adultTexture = new class_2960("ideas", "textures/entity/" + entityId + "_corrected.png");
        // Swap the vanilla mushroom layer for the variant's own mushrooms.
        this.field_4738.removeIf(layer -> layer instanceof class_991);
        this.method_4046(new VariantMushroomLayer(this, context.method_43337(), content,
                mushroomAttachmentOffset(content.variant)));
    }

    /**
     * Returns the same texture for every entity state, so babies and adults share it.
     */
    public class_2960 method_3931(class_1438 state) {
        return this.adultTexture;
    }

    // How far each variant's mushroom model is lowered onto the back and head.
    private static float mushroomAttachmentOffset(MushroomVariant variant) {
        // The switch has no default, so adding a MushroomVariant constant fails to compile until
        // it gets a value here. Values are in blocks: 0.3125 is 5/16 and 0.29296875 is 75/256.
        // VariantMushroomLayer subtracts the value from its -0.5 centring shift.
        return switch (variant) {
            case SUNSPARK, COBALT_CROWN -> 0.3125f;
            case BLUSHBLOOM -> 0.28125f;
            case MOONVEIL, ASHENBELL, CRIMSON_FLARE -> 0.29296875f;
            case SUNFLARE, VOIDCAP -> 0.21484375f;
            case ZESTCAP -> 0.25390625f;
            case VIOLET_WEBCAP -> 0.1953125f;
            case EARTHSTAR -> 0.125f;
            case ROSELUME -> 0.0f;
            case VIRIDILUME -> 0.203125f;
            case MOSSHEART -> 0.234375f;
            case TIDEMIST -> 0.328125f;
            case SILVERMIST -> 0.171875f;
            case SKYVEIL -> 0.1953125f;
            case PRISMARA -> 0.2734375f;
            case FUCHSIACAP -> 0.2734375f;
            case UMBERKNOB -> 0.3046875f;
        };
    }
}
