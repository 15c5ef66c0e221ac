// Stand-in for Minecraft's EntityRendererFactory (intermediary class_5617): makes an entity's renderer from a context
// that bakes model layers and hands out the block renderer.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    /** create. */
    class_897<T> method_32166(class_5618 context);

    /** Stand-in for EntityRendererFactory.Context (intermediary class_5618). */
    class class_5618 {
        private final class_776 blockRenderManager;

        public class_5618(class_776 blockRenderManager) { this.blockRenderManager = blockRenderManager; }

        /** getPart: bakes the registered model layer. */
        public class_630 method_32167(class_5601 layer) {
            EntityModelLayerRegistry.TexturedModelDataProvider provider = EntityModelLayerRegistry.get(layer);
            if (provider == null) throw new IllegalArgumentException("No model for layer " + layer);
            return provider.createModelData().method_32109();
        }

        /** getBlockRenderManager. */
        public class_776 method_43337() { return blockRenderManager; }
    }
}
