// Stand-in for Minecraft's QuadrupedEntityModel (intermediary class_597, with AnimalModel's drawing): a head, a body
// and four legs (parts named head, body, right_hind_leg, left_hind_leg, right_front_leg, left_front_leg); the head
// follows the look, the legs swing with the walk; a child is drawn with its head and body scaled.
package net.minecraft;

public class class_597<T extends class_1297> extends class_583<T> {
    private final class_630 head, body, rightHindLeg, leftHindLeg, rightFrontLeg, leftFrontLeg;
    private final boolean headScaled;
    private final float childHeadYOffset, childHeadZOffset, invertedChildHeadScale, invertedChildBodyScale, childBodyYOffset;

    protected class_597(class_630 root, boolean headScaled, float childHeadYOffset, float childHeadZOffset,
            float invertedChildHeadScale, float invertedChildBodyScale, int childBodyYOffset) {
        this.head = root.method_32086("head");
        this.body = root.method_32086("body");
        this.rightHindLeg = root.method_32086("right_hind_leg");
        this.leftHindLeg = root.method_32086("left_hind_leg");
        this.rightFrontLeg = root.method_32086("right_front_leg");
        this.leftFrontLeg = root.method_32086("left_front_leg");
        this.headScaled = headScaled;
        this.childHeadYOffset = childHeadYOffset;
        this.childHeadZOffset = childHeadZOffset;
        this.invertedChildHeadScale = invertedChildHeadScale;
        this.invertedChildBodyScale = invertedChildBodyScale;
        this.childBodyYOffset = childBodyYOffset;
    }

    /** The head part (CowEntityModel's getHead). */
    protected class_630 head() { return head; }

    @Override public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        head.field_3654 = headPitch * ((float) Math.PI / 180F);
        head.field_3675 = headYaw * ((float) Math.PI / 180F);
        rightHindLeg.field_3654 = class_3532.method_15362(limbAngle * 0.6662F) * 1.4F * limbDistance;
        leftHindLeg.field_3654 = class_3532.method_15362(limbAngle * 0.6662F + (float) Math.PI) * 1.4F * limbDistance;
        rightFrontLeg.field_3654 = class_3532.method_15362(limbAngle * 0.6662F + (float) Math.PI) * 1.4F * limbDistance;
        leftFrontLeg.field_3654 = class_3532.method_15362(limbAngle * 0.6662F) * 1.4F * limbDistance;
    }

    @Override public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        matrices.method_22903();
        if (field_3448) {
            if (headScaled) matrices.method_22905(1.5F / invertedChildHeadScale, 1.5F / invertedChildHeadScale, 1.5F / invertedChildHeadScale);
            matrices.method_46416(0.0F, childHeadYOffset / 16.0F, childHeadZOffset / 16.0F);
        }
        // The colour arguments stop here; the game's model passes red, green, blue and alpha on to
        // every part it draws.
        head.method_22698(matrices, vertices, light, overlay);
        matrices.method_22909();
        matrices.method_22903();
        if (field_3448) {
            matrices.method_22905(1.0F / invertedChildBodyScale, 1.0F / invertedChildBodyScale, 1.0F / invertedChildBodyScale);
            matrices.method_46416(0.0F, childBodyYOffset / 16.0F, 0.0F);
        }
        for (class_630 part : new class_630[] {body, rightHindLeg, leftHindLeg, rightFrontLeg, leftFrontLeg}) {
            part.method_22698(matrices, vertices, light, overlay);
        }
        matrices.method_22909();
    }
}
