/*
 * Turns the item in an item frame back by one step when a sneaking, non-spectator player uses the
 * frame with the main hand, instead of the usual forward turn.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1533;
import net.minecraft.class_1799;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5915;

public final class ReverseItemFrameRotationQoL implements ModInitializer {
    private static final int ROTATION_STEPS = 8;

    @Override
    public void onInitialize() {
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // A result other than PASS stops further handling of the use, so returning SUCCESS on
            // both sides keeps the vanilla forward rotation from also running; empty frames pass,
            // so normal placement still works.
            if (hand != class_1268.field_5808 || !player.method_5715() || player.method_7325() || !(entity instanceof class_1533 frame)) {
                return class_1269.field_5811;
            }
            class_1799 stack = frame.method_6940();
            if (stack.method_7960()) {
                return class_1269.field_5811;
            }
            if (!world.method_8505(player, frame.method_24515())) {
                return class_1269.field_5814;
            }
            if (!world.method_8608()) {
                // floorMod wraps rotation 0 to 7 instead of -1, and the sound depends on whether
                // the frame is a glow frame.
                frame.method_6939(Math.floorMod(frame.method_6934() - 1, ROTATION_STEPS));
                world.method_8396(
                    null,
                    frame.method_24515(),
                    frame instanceof class_5915 ? class_3417.field_29192 : class_3417.field_15038,
                    class_3419.field_15245,
                    1.0f,
                    1.0f
                );
            }
            return class_1269.field_5812;
        });
    }
}
