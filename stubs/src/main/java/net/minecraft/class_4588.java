// Stand-in for Minecraft's VertexConsumer (intermediary class_4588): instead of vertices it keeps each drawn thing (a
// model cuboid, a block state) with its layer and pose.
package net.minecraft;

import java.util.List;

import org.joml.Matrix4f;

public class class_4588 {
    /** One drawn thing: the layer, what was drawn and the pose it was drawn at. */
    public record Drawn(class_1921 layer, Object what, Matrix4f pose) {}

    private final class_1921 layer;
    private final List<Object> drawn;

    public class_4588(class_1921 layer, List<Object> drawn) {
        this.layer = layer;
        this.drawn = drawn;
    }

    /** Keeps the thing as drawn at the pose. */
    public void draw(Object what, class_4587.class_4665 pose) { drawn.add(new Drawn(layer, what, new Matrix4f(pose.method_23761()))); }
}
