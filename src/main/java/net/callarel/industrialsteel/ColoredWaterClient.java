/*
 * Gives every entry from ColoredWaterMod.all() its client look: a tinted fluid renderer for its
 * source and flowing fluids, a transparent block, and the class_1921.method_23583 render layer for
 * both fluids.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.SimpleFluidRenderHandler;
import net.minecraft.class_1921;
import net.minecraft.class_3611;

public final class ColoredWaterClient implements ClientModInitializer {
    @Override public void onInitializeClient() {
        for (ColoredWaterMod.Content content : ColoredWaterMod.all()) {
            // The mask keeps only the low 24 color bits, so the alpha can be ORed in above them.
            int rgb = NativeItemColors.rgb(content.color()) & 0xFFFFFF;
            // The kind's alpha goes in the top byte; for example, COLORED's 156 (0x9C) gives
            // 0x9C000000 | rgb.
            int tint = content.kind().alpha() << 24 | rgb;

            FluidRenderHandlerRegistry.INSTANCE.register(content.source(), content.flowing(), SimpleFluidRenderHandler.coloredWater(tint));
            FluidRenderHandlerRegistry.INSTANCE.setBlockTransparency(content.block(), true);

            BlockRenderLayerMap.INSTANCE.putFluids(class_1921.method_23583(), new class_3611[]{content.source(), content.flowing()});
        }
    }
}
