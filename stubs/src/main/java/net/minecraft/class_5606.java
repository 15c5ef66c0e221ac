// Stand-in for Minecraft's ModelPartBuilder (intermediary class_5606): a part's cuboids with their texture offsets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {
    /** A cuboid as built: texture offset, corner and size. */
    record Cuboid(int u, int v, float x, float y, float z, float sizeX, float sizeY, float sizeZ) {}

    final List<Cuboid> cuboids = new ArrayList<>();
    private int u, v;

    /** create. */
    public static class_5606 method_32108() { return new class_5606(); }

    /** uv: the texture offset of the cuboids that follow. */
    public class_5606 method_32101(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    /** cuboid. */
    public class_5606 method_32097(float x, float y, float z, float sizeX, float sizeY, float sizeZ) {
        cuboids.add(new Cuboid(u, v, x, y, z, sizeX, sizeY, sizeZ));
        return this;
    }
}
