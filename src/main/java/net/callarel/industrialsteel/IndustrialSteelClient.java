/*
 * Sets up client-side rendering. It delegates block layers, item rendering and slab models to
 * helper classes, binds the crusher screen and the capybara model and renderer, and installs a
 * model plugin that captures the spear model and wraps block-state models. It then registers a
 * mooshroom renderer, two tinted fluid pairs and a torch particle factory for each mushroom
 * variant.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.SimpleFluidRenderHandler;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1091;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_3611;
import net.minecraft.class_3929;
import net.minecraft.class_687;

public final class IndustrialSteelClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        NativeBlockLayers.register();
        NativeItemRendering.register();
        SharedMixedSlabModels.register();
        class_3929.method_17542(IndustrialSteelMod.CRUSHER_MENU, CrusherScreen::new);
        EntityModelLayerRegistry.registerModelLayer(CapybaraModel.ADULT_LAYER, CapybaraModel::createBodyLayer);
        EntityModelLayerRegistry.registerModelLayer(CapybaraModel.BABY_LAYER, CapybaraModel::createBabyLayer);
        EntityRendererRegistry.register(IndustrialSteelMod.CAPYBARA, CapybaraRenderer::new);
        // The spear model is requested so that it gets baked, and the modifier stores it as
        // received, before any wrapping. Models with a class_1091 id whose method_4740 is not
        // "inventory" are wrapped once, because the instanceof check stops an already wrapped
        // model from being wrapped again.
        ModelLoadingPlugin.register(context -> {
            context.addModels(NativeItemRendering.SPEAR_MODEL);
            context.modifyModelAfterBake().register((model, modelContext) -> {
                if (NativeItemRendering.SPEAR_MODEL.equals(modelContext.id())) {
                    NativeItemRendering.spearInHand = model;
                }
                class_2960 modelId = modelContext.id();
                return modelId instanceof class_1091 topLevel && !topLevel.method_4740().equals("inventory")
                        && !(model instanceof ChromaticBlockStateModel) ? new ChromaticBlockStateModel(model) : model;
            });
        });
        for (MushroomContent variant : IndustrialSteelMod.MUSHROOMS.values()) {
            EntityRendererRegistry.register(variant.mooshroom, context -> new VariantMooshroomRenderer(context, variant));
            registerFluidPair(variant.infusionSource, variant.infusionFlowing, variant.infusion, variant.variant.color());
            // The output liquid uses the variant color at 68% per channel, so it renders darker
            // than the infusion.
            registerFluidPair(variant.outputSource, variant.outputFlowing, variant.outputLiquid, darken(variant.variant.color(), 0.68F));
            ParticleFactoryRegistry.getInstance().register(variant.torchParticle, class_687.class_688::new);
        }
    }

    private static void registerFluidPair(class_3611 source, class_3611 flowing, class_2248 block, int color) {
        // The OR sets the top byte to 0xff whatever color carries, which matters because darken
        // returns a color with that byte at zero.
        FluidRenderHandlerRegistry.INSTANCE.register(source, flowing, SimpleFluidRenderHandler.coloredWater(0xff000000 | color));
        FluidRenderHandlerRegistry.INSTANCE.setBlockTransparency(block, true);
        BlockRenderLayerMap.INSTANCE.putFluids(class_1921.method_23583(), source, flowing);
    }

    /**
     * Scales each channel separately and rounds, dropping alpha. For example, 0x80C040 times 0.68
     * gives 87, 131 and 44, so the result is 0x57832C. The multiplier must keep each channel
     * within 0 to 255, since a larger product would spill into the next channel's bits.
     */
    private static int darken(int color, float multiplier) {
        int r = Math.round((color >> 16 & 0xFF) * multiplier);
        int g = Math.round((color >> 8 & 0xFF) * multiplier);
        int b = Math.round((color & 0xFF) * multiplier);
        return r << 16 | g << 8 | b;
    }
}
