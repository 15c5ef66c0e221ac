// Stand-in for Minecraft's WorldBorder (intermediary class_2784): a square centred on 0, 0, the game's default size.
package net.minecraft;

public class class_2784 {
    private final double size = 5.9999968E7;

    /** contains: the block lies inside the border. */
    public boolean method_11952(class_2338 pos) {
        return pos.method_10263() + 1 > -size / 2 && pos.method_10263() < size / 2 && pos.method_10260() + 1 > -size / 2 && pos.method_10260() < size / 2;
    }
}
