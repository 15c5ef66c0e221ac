// Stand-in for Minecraft's ModelTransformationMode (intermediary class_811): where an item is shown.
package net.minecraft;

public enum class_811 { field_4317 }
