/*
 * Speeds up a player walking on this block, on the server only. Each step scales horizontal
 * velocity up by 12% plus 0.015, capped at MAX_HORIZONTAL_SPEED, and keeps the direction and
 * vertical speed.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

/** Flat pathway block that gently speeds up players walking across it without sneaking. */
public final class GuidanceTileBlock extends class_2248 {
	private static final double MAX_HORIZONTAL_SPEED = 0.36d;

	public GuidanceTileBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
		super.method_9591(world, pos, state, entity);
		// Sneaking players, airborne players and non-player entities are left alone.
		if (world.method_8608() || !(entity instanceof class_1657 player) || player.method_5715()
				|| !entity.method_24828()) {
			return;
		}

		// The boost is capped, so repeated steps cannot push past MAX_HORIZONTAL_SPEED.
		class_243 velocity = entity.method_18798();
		double horizontalSpeed = Math.sqrt(velocity.field_1352 * velocity.field_1352 + velocity.field_1350 * velocity.field_1350);
		// Players moving below 0.01 are skipped, which also keeps the division below away from
		// tiny speeds.
		if (horizontalSpeed < 0.01d || horizontalSpeed >= MAX_HORIZONTAL_SPEED) return;

		// For example, a speed of 0.2 gives a target of 0.239, a scale of about 1.195; 0.33 would
		// give 0.3846, which is cut to 0.36.
		double targetSpeed = Math.min(MAX_HORIZONTAL_SPEED, horizontalSpeed * 1.12d + 0.015d);
		double scale = targetSpeed / horizontalSpeed;
		entity.method_18800(velocity.field_1352 * scale, velocity.field_1351, velocity.field_1350 * scale);
		// Marks the velocity as changed so the server sends it to the client.
		entity.field_6037 = true;
	}
}
