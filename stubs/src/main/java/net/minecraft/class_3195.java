// Stand-in for Minecraft's Structure (intermediary class_3195): a kind of structure, known by its id in the
// worldgen/structure registry.
package net.minecraft;

public abstract class class_3195 {
}
