// Stand-in for Fabric API's BlockRenderLayerMap: the render layer set for each block and fluid, kept in maps.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_3611;

public final class BlockRenderLayerMap {
    public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();

    private final Map<class_2248, class_1921> blocks = new HashMap<>();
    private final Map<class_3611, class_1921> fluids = new HashMap<>();

    public void putBlock(class_2248 block, class_1921 layer) { blocks.put(block, layer); }

    public void putFluids(class_1921 layer, class_3611... fluids) {
        for (class_3611 fluid : fluids) this.fluids.put(fluid, layer);
    }

    /** The layer set for the block or fluid, or null. */
    public class_1921 get(class_2248 block) { return blocks.get(block); }

    public class_1921 get(class_3611 fluid) { return fluids.get(fluid); }
}
