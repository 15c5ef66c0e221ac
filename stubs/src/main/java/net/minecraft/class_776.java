// Stand-in for Minecraft's BlockRenderManager (intermediary class_776): the baked model of each block state, and
// drawing a block state as part of an entity (kept by the model renderer as the state drawn at the pose).
package net.minecraft;

import java.util.Map;

public class class_776 {
    private final Map<class_2680, class_1087> models;
    private final class_778 modelRenderer = new class_778();

    public class_776(Map<class_2680, class_1087> models) { this.models = models; }

    /** getModelRenderer. */
    public class_778 method_3350() { return modelRenderer; }

    /** getModel. */
    public class_1087 method_3349(class_2680 state) { return models.get(state); }

    /** renderBlockAsEntity: the state's model in the entity cutout layer, untinted. */
    public void method_3353(class_2680 state, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        modelRenderer.method_3367(matrices.method_23760(), vertexConsumers.getBuffer(class_1921.method_23581()), state,
                method_3349(state), 1.0F, 1.0F, 1.0F, light, overlay);
    }
}
