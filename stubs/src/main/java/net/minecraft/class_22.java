// Stand-in for Minecraft's MapState (intermediary class_22): a map's centre, scale, dimension and colours, and the
// decorations a map stack carries in its NBT.
package net.minecraft;

public class class_22 {
    public final int centerX, centerZ;
    public final byte scale;
    public final class_5321<class_1937> dimension;
    /** One colour byte per pixel of the 128 x 128 map (0: not drawn). */
    public final byte[] colors = new byte[128 * 128];

    /** A map at the scale centred on the map grid cell holding x, z, as the game places new maps. */
    public class_22(int x, int z, byte scale, class_5321<class_1937> dimension) {
        int size = 128 * (1 << scale);
        this.centerX = Math.floorDiv(x + 64, size) * size + size / 2 - 64;
        this.centerZ = Math.floorDiv(z + 64, size) * size + size / 2 - 64;
        this.scale = scale;
        this.dimension = dimension;
    }

    /** addDecorationsNbt: adds a decoration (type, id, x, z, rotation 180) to the stack's "Decorations" list. */
    public static void method_110(class_1799 stack, class_2338 pos, String id, class_20.class_21 type) {
        class_2487 nbt = stack.method_7948();
        class_2499 decorations = nbt.method_10554("Decorations", 10);
        nbt.method_10566("Decorations", decorations);
        class_2487 decoration = new class_2487();
        decoration.method_10567("type", (byte) type.ordinal());
        decoration.method_10582("id", id);
        decoration.method_10549("x", pos.method_10263());
        decoration.method_10549("z", pos.method_10260());
        decoration.method_10549("rot", 180.0);
        decorations.add(decoration);
    }
}
