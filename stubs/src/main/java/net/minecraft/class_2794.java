// Stand-in for Minecraft's ChunkGenerator (intermediary class_2794): only the type a feature context names; the
// stand-in generates no terrain, so a sapling's feature gets none.
package net.minecraft;

public abstract class class_2794 {
}
