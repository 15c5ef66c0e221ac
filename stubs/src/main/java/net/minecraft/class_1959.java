// Stand-in for Minecraft's Biome (intermediary class_1959): only named by key here; biomes are data.
package net.minecraft;

public final class class_1959 {
    private class_1959() {}

    /** Stand-in for Biome.Precipitation (intermediary class_1963): the kinds the mod names. */
    public enum class_1963 {
        /** RAIN. */
        field_9384
    }
}
