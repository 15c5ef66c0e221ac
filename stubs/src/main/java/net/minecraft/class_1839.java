// Stand-in for Minecraft's UseAction (intermediary class_1839): how an item in use is held.
package net.minecraft;

public enum class_1839 {
    /** NONE. */
    field_8952,
    /** DRINK. */
    field_8946
}
