// Stand-in for Minecraft's SpriteProvider (intermediary class_4002): the sprites of a particle (none kept here).
package net.minecraft;

public interface class_4002 {
}
