/*
 * A cloud block whose behaviour depends on a dark flag fixed at construction. Light clouds cancel
 * fall damage, launch falling entities upward and keep that upward speed through the landing step.
 * Dark clouds land like ordinary blocks, and on the server they tag any player standing on them
 * with SomnaraTravel.DESCENT_TAG.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_4970;

public final class SomnaraCloudBlock extends class_2248 {
    private final boolean dark;

    public SomnaraCloudBlock(boolean dark, class_4970.class_2251 settings) {
        super(settings);
        this.dark = dark;
    }

    @Override
    public void method_9554(class_1937 world, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance) {
        // Dark clouds defer to the normal landing, so fall damage applies as usual.
        if (dark) {
            super.method_9554(world, state, pos, entity, fallDistance);
            return;
        }
        // Light clouds cancel fall damage and bounce the entity back up
        entity.method_38785();
        class_243 velocity = entity.method_18798();
        // The new vertical speed is 35% of the downward speed, with a floor of 0.72. Falling at
        // -1.0 gives max(0.72, 0.35) = 0.72, and falling at -3.0 gives 1.05. Horizontal speed is
        // kept.
        entity.method_18800(velocity.field_1352, Math.max(0.72D, -velocity.field_1351 * 0.35D), velocity.field_1350);
    }

    @Override
    public void method_9502(class_1922 world, class_1297 entity) {
        // The landing keeps the bounce that light clouds gave
        if (dark || entity.method_18798().field_1351 <= 0.0D) {
            super.method_9502(world, entity);
        }
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        // The tag is added only on the server side and only for server player entities. It is
        // applied on each call while the player is on the block.
        if (dark && !world.method_8608() && entity instanceof class_3222 player) {
            player.method_5780(SomnaraTravel.DESCENT_TAG);
        }
    }
}
