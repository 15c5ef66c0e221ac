// Stand-in for Minecraft's ItemColorProvider (intermediary class_326): an item stack's tint colour for a tint index.
package net.minecraft;

@FunctionalInterface
public interface class_326 {
    /** getColor: the ARGB tint of the stack's layer. */
    int method_1704(class_1799 stack, int tintIndex);
}
