// Stand-in for Minecraft's ParticleFactory (intermediary class_707): makes the particles of a type.
package net.minecraft;

public interface class_707<T extends class_2394> {
}
