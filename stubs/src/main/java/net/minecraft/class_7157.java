// Stand-in for Minecraft's CommandRegistryAccess (intermediary class_7157): what command arguments look registries up
// in; the stand-in's arguments read the static registries.
package net.minecraft;

public interface class_7157 {
}
