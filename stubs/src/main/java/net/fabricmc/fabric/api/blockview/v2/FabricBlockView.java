// Stand-in for Fabric API's FabricBlockView (interface injected into BlockView): the render data of a block entity.
package net.fabricmc.fabric.api.blockview.v2;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2586;

public interface FabricBlockView {
    /** The render data of the block entity at the position, or null when there is none. */
    default Object getBlockEntityRenderData(class_2338 pos) {
        class_2586 blockEntity = ((class_1922) this).method_8321(pos);
        return blockEntity == null ? null : blockEntity.getRenderData();
    }
}
