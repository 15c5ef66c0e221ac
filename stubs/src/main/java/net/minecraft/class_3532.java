// Stand-in for Minecraft's MathHelper (intermediary class_3532): clamping, sine and cosine.
package net.minecraft;

public final class class_3532 {
    /** clamp. */
    public static int method_15340(int value, int min, int max) { return value < min ? min : Math.min(value, max); }

    /** sin. */
    public static float method_15374(float value) { return (float) Math.sin(value); }

    /** cos. */
    public static float method_15362(float value) { return (float) Math.cos(value); }

    private class_3532() {}
}
