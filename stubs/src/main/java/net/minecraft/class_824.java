// Stand-in for Minecraft's BlockEntityRenderDispatcher (intermediary class_824). The stand-in has no block entity
// renderers: it keeps the block entity itself as what was drawn.
package net.minecraft;

public class class_824 {
    /** renderEntity. */
    public <E extends class_2586> boolean method_23077(E blockEntity, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        vertexConsumers.drawn.add(blockEntity);
        return true;
    }
}
