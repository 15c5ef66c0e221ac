// Stand-in for Minecraft's ItemRenderer (intermediary class_918): draws an item stack's model; what it draws is kept
// by the vertex consumer provider.
package net.minecraft;

public class class_918 {
    /** renderItem: draws the model of the stack in the display context; an empty stack draws nothing. */
    public void method_23179(class_1799 stack, class_811 renderMode, boolean leftHanded, class_4587 matrices,
            class_4597 vertexConsumers, int light, int overlay, class_1087 model) {
        if (stack.method_7960()) return;
        vertexConsumers.drawn.add(model);
    }
}
