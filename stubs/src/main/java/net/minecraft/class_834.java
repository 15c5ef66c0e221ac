// Stand-in for Minecraft's ShulkerBoxBlockEntityRenderer (intermediary class_834): draws a box with the material
// of its colour.
package net.minecraft;

public class class_834 {
    public void method_3574(class_2627 entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        class_1767 color = entity.method_11320();
        class_4730 material = color == null ? class_4722.field_21705 : class_4722.field_21706.get(color.method_7789());
        vertexConsumers.drawn.add(material);
    }
}
