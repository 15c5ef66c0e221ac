/*
 * Client-side setup that registers the creature model layer and then binds the four Somnara entity
 * types to one renderer class, SomnaraCreatureRenderer. Per-kind differences in look must
 * therefore come from inside that renderer or model, not from separate registrations.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public final class SomnaraClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // The layer key SomnaraCreatureModel.LAYER is tied to the factory that builds its body
        // geometry.
        EntityModelLayerRegistry.registerModelLayer(SomnaraCreatureModel.LAYER, SomnaraCreatureModel::createBodyLayer);
        EntityRendererRegistry.register(SomnaraMod.CLOUD_GRAZER, SomnaraCreatureRenderer::new);
        EntityRendererRegistry.register(SomnaraMod.HALO_HARE, SomnaraCreatureRenderer::new);
        EntityRendererRegistry.register(SomnaraMod.GLIMMERMOTH, SomnaraCreatureRenderer::new);
        EntityRendererRegistry.register(SomnaraMod.AETHER_WARDEN, SomnaraCreatureRenderer::new);
    }
}
