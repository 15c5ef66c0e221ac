// Stand-in for Minecraft's MatrixStack (intermediary class_4587): a stack of pose matrices (JOML).
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>(java.util.List.of(new class_4665(new Matrix4f())));

    /** push. */
    public void method_22903() { stack.push(new class_4665(new Matrix4f(stack.peek().pose))); }

    /** pop. */
    public void method_22909() { stack.pop(); }

    /** peek. */
    public class_4665 method_23760() { return stack.peek(); }

    /** translate. */
    public void method_46416(float x, float y, float z) { stack.peek().pose.translate(x, y, z); }

    /** scale. */
    public void method_22905(float x, float y, float z) { stack.peek().pose.scale(x, y, z); }

    /** multiply: turns the pose by the rotation. */
    public void method_22907(Quaternionf rotation) { stack.peek().pose.rotate(rotation); }

    /** Stand-in for MatrixStack.Entry (intermediary class_4665): one pose. */
    public static final class class_4665 {
        final Matrix4f pose;

        class_4665(Matrix4f pose) { this.pose = pose; }

        /** getPositionMatrix. */
        public Matrix4f method_23761() { return pose; }
    }
}
