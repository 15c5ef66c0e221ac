// Stand-in for Minecraft's BlockView (intermediary class_1922): something that answers the block state at a position.
package net.minecraft;

public interface class_1922 extends net.fabricmc.fabric.api.blockview.v2.FabricBlockView {
    class_2680 method_8320(class_2338 pos);

    /** getBlockEntity: the block entity at the position, or null. */
    class_2586 method_8321(class_2338 pos);

    /** getFluidState: the fluid held by the block at the position. */
    default class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }
}
