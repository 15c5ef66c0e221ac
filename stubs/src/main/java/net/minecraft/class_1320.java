// Stand-in for Minecraft's EntityAttribute (intermediary class_1320): a named value with a fallback and bounds.
package net.minecraft;

public class class_1320 {
    private final String translationKey;
    private final double fallback, min, max;

    public class_1320(String translationKey, double fallback, double min, double max) {
        this.translationKey = translationKey;
        this.fallback = fallback;
        this.min = min;
        this.max = max;
    }

    /** The value an entity has when its type gives none. */
    public double fallback() { return fallback; }

    /** The value kept within the attribute's bounds. */
    public double clamp(double value) { return Math.max(min, Math.min(max, value)); }

    public String translationKey() { return translationKey; }

    @Override public String toString() { return translationKey; }
}
