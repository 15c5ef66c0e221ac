/*
 * Reads and writes a 24-bit RGB color in a stack's display compound, and packs a dye color's float
 * components into RGB.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

public final class NativeItemColors {
    private NativeItemColors() {
    }

    public static Integer read(class_1799 stack) {
        class_2487 display = stack.method_7941("display");
        // Null means no matching color entry; any stored alpha byte is masked off.
        return display != null && display.method_10573("color", 99)
                ? display.method_10550("color") & 0x00ffffff
                : null;
    }

    public static void write(class_1799 stack, int rgb) {
        stack.method_7911("display").method_10569("color", rgb & 0x00ffffff);
    }

    public static int rgb(class_1767 color) {
        float[] components = color.method_7787();
        // Each component scales from 0–1 to 0–255; e.g. {1.0, 0.5, 0.0} packs to 0xFF8000.
        return Math.round(components[0] * 255f) << 16
                | Math.round(components[1] * 255f) << 8
                | Math.round(components[2] * 255f);
    }
}
