// Stand-in for Minecraft's SpawnReason (intermediary class_3730): why an entity is being spawned.
package net.minecraft;

public enum class_3730 {
    field_16459, field_16466, field_16465
}
