// Stand-in for Fabric API's FluidRenderHandlerRegistry: the handler of each fluid and the blocks fluids show through.
package net.fabricmc.fabric.api.client.render.fluid.v1;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_3611;

public final class FluidRenderHandlerRegistry {
    public static final FluidRenderHandlerRegistry INSTANCE = new FluidRenderHandlerRegistry();

    private final Map<class_3611, FluidRenderHandler> handlers = new HashMap<>();
    private final Set<class_2248> transparent = new HashSet<>();

    /** register: the handler for the still and the flowing fluid. */
    public void register(class_3611 still, class_3611 flow, FluidRenderHandler renderer) {
        handlers.put(still, renderer);
        handlers.put(flow, renderer);
    }

    public FluidRenderHandler get(class_3611 fluid) { return handlers.get(fluid); }

    public void setBlockTransparency(class_2248 block, boolean transparent) {
        if (transparent) this.transparent.add(block);
        else this.transparent.remove(block);
    }

    public boolean isBlockTransparent(class_2248 block) { return transparent.contains(block); }
}
