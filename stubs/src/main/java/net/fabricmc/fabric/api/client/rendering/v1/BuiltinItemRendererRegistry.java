// Stand-in for Fabric API's BuiltinItemRendererRegistry: the renderer of each item drawn by code.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;

public final class BuiltinItemRendererRegistry {
    public static final BuiltinItemRendererRegistry INSTANCE = new BuiltinItemRendererRegistry();

    private final Map<class_1935, DynamicItemRenderer> renderers = new HashMap<>();

    public void register(class_1935 item, DynamicItemRenderer renderer) {
        // A null renderer goes into the map unchecked here, while Fabric API rejects it with a
        // NullPointerException.
        if (renderers.putIfAbsent(item.method_8389(), renderer) != null) throw new IllegalArgumentException("Item " + item + " already has a builtin renderer!");
    }

    /** The renderer registered for the item, or null. */
    public DynamicItemRenderer get(class_1935 item) { return renderers.get(item.method_8389()); }

    @FunctionalInterface
    public interface DynamicItemRenderer {
        void render(class_1799 stack, class_811 mode, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay);
    }
}
