// Stand-in for Minecraft's SpriteAtlasTexture (intermediary class_1059): the block atlas's id.
package net.minecraft;

public class class_1059 {
    /** BLOCK_ATLAS_TEXTURE. */
    public static final class_2960 field_5275 = new class_2960("textures/atlas/blocks.png");
}
