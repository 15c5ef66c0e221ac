/*
 * Places the block from mixture beside the clicked face when that space passes method_45474. On
 * the server, a successful placement plays the pour sound and turns the held item into a
 * class_1802.field_8550 stack, unless there is no player or field_7477 is set. The constructor
 * applies method_7889 with 1 and method_7896 with field_8550 to the properties.
 */
package net.callarel.industrialsteel;

import java.util.function.Supplier;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3419;

public final class MixtureBucketItem extends class_1792 {
    private final Supplier<class_2248> mixture;

    public MixtureBucketItem(Supplier<class_2248> mixture, class_1792.class_1793 properties) {
        super(properties.method_7889(1).method_7896(class_1802.field_8550));
        this.mixture = mixture;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 level = context.method_8045();
        // The target is the clicked position moved toward the clicked face; for example, clicking
        // the top of a block at y 64 targets y 65.
        class_2338 target = context.method_8037().method_10093(context.method_8038());
        // If the target state fails method_45474, field_5811 is returned on both sides and nothing
        // changes.
        if (!level.method_8320(target).method_45474()) {
            return class_1269.field_5811;
        }

        if (!level.method_8608()) {
            // mixture is resolved only here, at use time.
            boolean placed = level.method_8501(target, mixture.get().method_9564());
            if (placed) {
                level.method_8396(null, target, MycologySounds.INFUSION_POUR, class_3419.field_15245, 0.8F, 1.0F);
            }
            class_1657 player = context.method_8036();
            // The item is not used when placement failed, when there is no player, or when
            // field_7477 is set; the sound likewise needs a successful placement.
            if (placed && player != null && !player.method_31549().field_7477) {
                class_1799 held = context.method_8041();
                held.method_7934(1);
                // The hand is then set to a fresh stack of class_1802.field_8550.
                player.method_6122(context.method_20287(), new class_1799(class_1802.field_8550));
            }
        }

        // Once the target check passes, field_5812 is returned on both sides, whatever the outcome
        // of method_8501.
        return class_1269.field_5812;
    }
}
