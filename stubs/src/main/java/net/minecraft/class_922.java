// Stand-in for Minecraft's LivingEntityRenderer (intermediary class_922): poses the model from the entity (no walk or
// look is kept by the stand-in's entities, so those are 0), scales it, draws it with the entity's texture unless the
// entity is invisible, then draws each feature.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    /** model. */
    protected M field_4737;
    /** features. */
    protected final List<class_3887<T, M>> field_4738 = new ArrayList<>();

    public class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.field_4737 = model;
        this.field_4673 = shadowRadius;
    }

    /** addFeature. */
    protected final boolean method_4046(class_3887<T, M> feature) { return field_4738.add(feature); }

    @Override public M method_4038() { return field_4737; }

    /** scale. */
    protected void method_4042(T entity, class_4587 matrices, float amount) {}

    /** getOverlay: the white flash (u) and the hurt red (v 3 while hurt or dying, else 10), packed. */
    public static int method_23622(class_1309 entity, float whiteOverlayProgress) {
        return (int) (whiteOverlayProgress * 15.0F) | (entity.field_6235 > 0 || !entity.method_5805() ? 3 : 10) << 16;
    }

    @Override public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        field_4737.field_3448 = entity.method_6109();
        method_4042(entity, matrices, tickDelta);
        float age = entity.field_6012 + tickDelta;
        field_4737.method_2819(entity, 0.0F, 0.0F, age, 0.0F, 0.0F);
        if (!entity.method_5767()) {
            field_4737.method_2828(matrices, vertexConsumers.getBuffer(class_1921.method_23578(method_3931(entity))), light,
                    method_23622(entity, 0.0F), 1.0F, 1.0F, 1.0F, 1.0F);
        }
        for (class_3887<T, M> feature : field_4738) {
            feature.method_4199(matrices, vertexConsumers, light, entity, 0.0F, 0.0F, tickDelta, age, 0.0F, 0.0F);
        }
        matrices.method_22909();
    }
}
