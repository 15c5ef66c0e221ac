// Stand-in for Minecraft's ModelPart (intermediary class_630): cuboids and named children, a pivot, a rotation and
// visibility; rendering draws each visible cuboid into the vertex consumer at its pose.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import org.joml.Quaternionf;

public final class class_630 {
    public float pivotX, pivotY, pivotZ;
    /** pitch, yaw, roll (radians). */
    public float field_3654, field_3675, field_3674;
    /** visible. */
    public boolean field_3665 = true;
    private final List<class_628> cuboids;
    private final Map<String, class_630> children;
    private class_5603 defaultTransform = class_5603.field_27701;

    public class_630(List<class_628> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    void setDefault(class_5603 transform) {
        defaultTransform = transform;
        method_41923();
    }

    /** getChild. */
    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /** traverse: this part and all below it. */
    public Stream<class_630> method_32088() { return Stream.concat(Stream.of(this), children.values().stream().flatMap(class_630::method_32088)); }

    /** resetTransform: back to the built pivot and rotation. */
    public void method_41923() {
        pivotX = defaultTransform.pivotX;
        pivotY = defaultTransform.pivotY;
        pivotZ = defaultTransform.pivotZ;
        field_3654 = defaultTransform.pitch;
        field_3675 = defaultTransform.yaw;
        field_3674 = defaultTransform.roll;
    }

    /** rotate: moves the pose to the pivot (in 1/16 blocks) and turns it by the rotation. */
    public void method_22703(class_4587 matrices) {
        matrices.method_46416(pivotX / 16.0F, pivotY / 16.0F, pivotZ / 16.0F);
        if (field_3654 != 0 || field_3675 != 0 || field_3674 != 0) {
            matrices.method_22907(new Quaternionf().rotationZYX(field_3674, field_3675, field_3654));
        }
    }

    /** render: the visible cuboids of this part and its children. */
    public void method_22698(class_4587 matrices, class_4588 vertices, int light, int overlay) {
        if (!field_3665) return;
        matrices.method_22903();
        method_22703(matrices);
        for (class_628 cuboid : cuboids) vertices.draw(cuboid, matrices.method_23760());
        for (class_630 child : children.values()) child.method_22698(matrices, vertices, light, overlay);
        matrices.method_22909();
    }

    /** Stand-in for ModelPart.Cuboid (intermediary class_628): a box, its texture offset and the texture size. */
    public static final class class_628 {
        public final int u, v, textureWidth, textureHeight;
        public final float minX, minY, minZ, maxX, maxY, maxZ;

        public class_628(int u, int v, float x, float y, float z, float sizeX, float sizeY, float sizeZ, int textureWidth, int textureHeight) {
            this.u = u;
            this.v = v;
            this.minX = x;
            this.minY = y;
            this.minZ = z;
            this.maxX = x + sizeX;
            this.maxY = y + sizeY;
            this.maxZ = z + sizeZ;
            this.textureWidth = textureWidth;
            this.textureHeight = textureHeight;
        }
    }
}
