// Stand-in for Minecraft's Heightmap (intermediary class_2902): the kinds of top-block height a spawn rule uses.
package net.minecraft;

public class class_2902 {
    /** Stand-in for Heightmap.Type (intermediary class_2903). */
    public enum class_2903 {
        field_13203
    }
}
