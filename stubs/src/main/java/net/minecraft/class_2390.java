// Stand-in for Minecraft's DustParticleEffect (intermediary class_2390): a dust particle of a colour and a size.
package net.minecraft;

import org.joml.Vector3f;

public class class_2390 implements class_2394 {
    private final Vector3f color;
    private final float scale;

    public class_2390(Vector3f color, float scale) {
        this.color = color;
        this.scale = scale;
    }

    /** The dust's colour (red, green, blue from 0 to 1). */
    public Vector3f color() { return color; }

    /** The dust's size. */
    public float scale() { return scale; }

    @Override public class_2396<?> method_10295() { return class_2398.field_11212; }
}
