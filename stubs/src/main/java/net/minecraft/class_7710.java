// Stand-in for Minecraft's CraftingRecipeCategory (intermediary class_7710).
package net.minecraft;

public enum class_7710 { field_40247, field_40248, field_40249, field_40250, field_40251 }
