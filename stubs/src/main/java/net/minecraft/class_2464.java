// Stand-in for Minecraft's BlockRenderType (intermediary class_2464): whether a block is drawn by its block entity's
// renderer (field_11456) or as its block model (field_11458).
package net.minecraft;

public enum class_2464 { field_11456, field_11458 }
