// Stand-in for Minecraft's BlockColorProvider (intermediary class_322): a block's tint colour for a tint index.
package net.minecraft;

@FunctionalInterface
public interface class_322 {
    /** getColor: the ARGB tint of the state at the position (world and position may be null). */
    int method_1697(class_2680 state, class_1920 world, class_2338 pos, int tintIndex);
}
