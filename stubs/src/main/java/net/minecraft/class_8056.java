// Stand-in for Minecraft's ArmorTrimPattern (intermediary class_8056): the asset id a trim pattern's data gives.
package net.minecraft;

public record class_8056(class_2960 assetId) {}
