// Stand-in for Minecraft's MooshroomMushroomFeatureRenderer (intermediary class_991): the vanilla mushrooms on a
// mooshroom. The stand-in has no vanilla mushroom blocks, so it draws nothing.
package net.minecraft;

public class class_991<T extends class_1438> extends class_3887<T, class_560<T>> {
    public class_991(class_3883<T, class_560<T>> context, class_776 blockRenderManager) { super(context); }

    @Override public void method_4199(class_4587 matrices, class_4597 vertexConsumers, int light, T entity, float limbAngle,
            float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {}
}
