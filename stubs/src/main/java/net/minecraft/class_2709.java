// Stand-in for Minecraft's PositionFlag (intermediary class_2709): which teleport coordinates are relative.
package net.minecraft;

public enum class_2709 {
}
