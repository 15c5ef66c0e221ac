// Stand-in for Minecraft's Packet (intermediary class_2596): something sent to the other side, for a listener type.
package net.minecraft;

public interface class_2596<T> {
}
