// Stand-in for Minecraft's BlockModelRenderer (intermediary class_778): draws a block state's model (kept as the
// state drawn at the pose).
package net.minecraft;

public class class_778 {
    /** render. */
    public void method_3367(class_4587.class_4665 entry, class_4588 vertexConsumer, class_2680 state, class_1087 model,
            float red, float green, float blue, int light, int overlay) {
        vertexConsumer.draw(state, entry);
    }
}
