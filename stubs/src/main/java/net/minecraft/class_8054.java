// Stand-in for Minecraft's ArmorTrimMaterial (intermediary class_8054): the asset name and item model index a trim
// material's data gives.
package net.minecraft;

public record class_8054(String comp_1208, float comp_1210) {}
