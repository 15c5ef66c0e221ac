/*
 * Draws three block-model mushrooms on a mooshroom: two placed in body space and one carried by
 * the head part, so it follows head rotation. The block state and the per-variant offset are fixed
 * at construction. Render sets up each placement inside its own push/pop pair and hands the pose
 * to finishAttachment, which centres the block model and chooses normal or outline-only drawing.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1059;
import net.minecraft.class_1438;
import net.minecraft.class_1921;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_560;
import net.minecraft.class_776;
import net.minecraft.class_7833;
import net.minecraft.class_922;

final class VariantMushroomLayer extends class_3887<class_1438, class_560<class_1438>> {
    private final class_776 blocks;
    private final class_2680 mushroom;
    private final float offset;

    VariantMushroomLayer(VariantMooshroomRenderer parent, class_776 blocks, MushroomContent content, float offset) {
        super(parent);
        this.blocks = blocks;
        // Default state of content.entityMushroom; this one state is drawn at all three spots.
        this.mushroom = content.entityMushroom.method_9564();
        this.offset = offset;
    }

    @Override
    public void method_4199(class_4587 pose, class_4597 buffers, int light, class_1438 state, float limbSwing,
                            float limbAmount, float partialTick, float age, float yaw, float pitch) {
        // Babies are skipped, and so are invisible entities unless method_27022 reports them
        // outlined.
        if (state.method_6109() || state.method_5767() && !class_310.method_1551().method_27022(state)) {
            return;
        }
        // Each method_22903/method_22909 pair confines one placement's transforms, so the next
        // mushroom starts again from the entity's pose.
        pose.method_22903();
        pose.method_46416(0.2f, -0.35f, 0.5f);
        pose.method_22907(class_7833.field_40716.rotationDegrees(-48.0f));
        this.finishAttachment(pose, buffers, light, state);
        pose.method_22909();
        pose.method_22903();
        // The second back mushroom repeats the first translation, turns 42 degrees, moves 0.6
        // along the rotated z axis and then takes the same -48 degree turn as the first.
        pose.method_46416(0.2f, -0.35f, 0.5f);
        pose.method_22907(class_7833.field_40716.rotationDegrees(42.0f));
        pose.method_46416(0.1f, 0.0f, -0.6f);
        pose.method_22907(class_7833.field_40716.rotationDegrees(-48.0f));
        this.finishAttachment(pose, buffers, light, state);
        pose.method_22909();
        pose.method_22903();
        // Applies the head part's transform through method_22703 so this third mushroom moves with
        // the head.
        this.method_17165().method_2800().method_22703(pose);
        pose.method_46416(0.0f, -0.7f, -0.2f);
        pose.method_22907(class_7833.field_40716.rotationDegrees(-78.0f));
        this.finishAttachment(pose, buffers, light, state);
        pose.method_22909();
    }

    private void finishAttachment(class_4587 pose, class_4597 buffers, int light, class_1438 state) {
        // Scaling x and y by -1 flips the block model. The shift that follows centres the unit
        // block with -0.5 and moves it a further offset along y; an offset of 0.3125 gives
        // -0.8125.
        pose.method_22905(-1.0f, -1.0f, 1.0f);
        pose.method_46416(-0.5f, -0.5f - this.offset, -0.5f);
        // The overlay is computed with 0 as its second argument for every mushroom on this entity.
        int overlay = class_922.method_23622(state, 0.0f);
        // Invisible but outlined: draw only the outline.
        if (state.method_5767() && class_310.method_1551().method_27022(state)) {
            // The block's model is drawn only into the method_23287 buffer, with colour components
            // 0, 0, 0 and the entity's light and overlay.
            this.blocks.method_3350().method_3367(pose.method_23760(),
                    buffers.getBuffer(class_1921.method_23287(class_1059.field_5275)), this.mushroom,
                    this.blocks.method_3349(this.mushroom), 0.0f, 0.0f, 0.0f, light, overlay);
        } else {
            // Visible case: the block state is drawn normally with the entity's light and overlay.
            this.blocks.method_3353(this.mushroom, pose, buffers, light, overlay);
        }
    }
}
