// Stand-in for Minecraft's StructureSet (intermediary class_7059): the structures placed together, by id.
package net.minecraft;

public record class_7059(java.util.List<class_2960> structures) {}
