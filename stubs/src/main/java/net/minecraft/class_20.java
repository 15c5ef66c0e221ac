// Stand-in for Minecraft's MapIcon (intermediary class_20) and its Type (class_21): the kinds of map decoration.
package net.minecraft;

public class class_20 {
    /** The icon kinds the mod names: field_110 by its intermediary name, the others by the names it looks them up by. */
    public enum class_21 { field_110, MANSION, MONUMENT, RED_X }
}
