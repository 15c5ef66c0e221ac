// Stand-in for Minecraft's EntityRenderDispatcher (intermediary class_898): a renderer for each entity type, made from
// the registered renderer factories.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class class_898 {
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();

    public class_898(class_776 blockRenderManager) {
        class_5617.class_5618 context = new class_5617.class_5618(blockRenderManager);
        EntityRendererRegistry.factories().forEach((type, factory) -> renderers.put(type, factory.method_32166(context)));
    }

    /** getRenderer: the renderer of the entity's type, or null. */
    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<? super T> method_3953(T entity) { return (class_897<? super T>) renderers.get(entity.method_5864()); }
}
