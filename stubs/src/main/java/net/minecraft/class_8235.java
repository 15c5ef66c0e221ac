// Stand-in for Minecraft's RedstoneView (intermediary class_8235): a block view that answers redstone power.
package net.minecraft;

public interface class_8235 extends class_1922 {
    /** getEmittedRedstonePower: the power the block at pos gives towards direction. */
    int method_49808(class_2338 pos, class_2350 direction);
}
