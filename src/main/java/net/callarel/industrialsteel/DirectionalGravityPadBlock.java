/*
 * Six-way gravity pad that launches entities touching its active face, using a per-entity, per-pad
 * cooldown. The facing comes from the clicked face when placed. Each facing has a thin plate
 * outline precomputed through GravityPadMotion.plateBounds. On contact, the server checks
 * eligibility, the touched face and the cooldown. It then applies GravityPadMotion.launchVelocity,
 * which is boosted when redstone-powered, and plays particles and a sound. Falls onto the pad deal
 * no damage when GravityPadMotion.cushionsFall allows it.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1297;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2415;
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public final class DirectionalGravityPadBlock extends class_2248 {
	public static final class_2754<class_2350> FACING = class_2741.field_12525;

	/**
	 * Shared across all pads and worlds. Entries are keyed by entity and by a PadKey built from
	 * dimension and packed position.
	 */
	private static final GravityPadMotion.Cooldowns<class_1297> RECENT_PAD_LAUNCHES = new GravityPadMotion.Cooldowns<>();
	private static final class_265 UP = class_259.method_1078(GravityPadMotion.plateBounds(class_2350.field_11036));
	private static final class_265 DOWN = class_259.method_1078(GravityPadMotion.plateBounds(class_2350.field_11033));
	private static final class_265 NORTH = class_259.method_1078(GravityPadMotion.plateBounds(class_2350.field_11043));
	private static final class_265 SOUTH = class_259.method_1078(GravityPadMotion.plateBounds(class_2350.field_11035));
	private static final class_265 WEST = class_259.method_1078(GravityPadMotion.plateBounds(class_2350.field_11039));
	private static final class_265 EAST = class_259.method_1078(GravityPadMotion.plateBounds(class_2350.field_11034));

	public DirectionalGravityPadBlock(class_4970.class_2251 properties) {
		// The properties are marked non-opaque because the pad is a thin plate, not a full cube.
		super(properties.method_22488());
		this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11036));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(FACING);
	}

	@Override
	public class_2680 method_9605(class_1750 context) {
		return this.method_9564().method_11657(FACING, context.method_8038());
	}

	@Override
	public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
		return switch (state.method_11654(FACING)) {
			case field_11033 -> DOWN;
			case field_11034 -> EAST;
			case field_11043 -> NORTH;
			case field_11035 -> SOUTH;
			case field_11039 -> WEST;
			// The default branch covers UP.
			default -> UP;
		};
	}

	@Override
	public void method_9548(class_2680 state, class_1937 level, class_2338 pos, class_1297 entity) {
		class_2350 direction = state.method_11654(FACING);
		if (level.method_8608()
				|| !canLaunch(entity)
				|| !GravityPadMotion.touchesActiveSurface(entity.method_5829(), pos, direction)) {
			return;
		}

		long gameTime = level.method_8510();
		GravityPadMotion.PadKey padKey = new GravityPadMotion.PadKey(level.method_27983(), pos.method_10063());
		// An entity that launched from this exact pad recently is skipped. Other pads can still
		// launch it.
		if (!RECENT_PAD_LAUNCHES.ready(entity, padKey, gameTime)) {
			return;
		}

		boolean powered = level.method_49803(pos);
		class_243 movement = entity.method_18798();
		class_243 launched = GravityPadMotion.launchVelocity(movement, direction, powered);
		// An identity comparison. When launchVelocity returns the same instance, nothing is
		// applied, the cooldown is not recorded, and no effects play.
		if (launched == movement) {
			return;
		}

		entity.method_18799(launched);
		RECENT_PAD_LAUNCHES.record(entity, padKey, gameTime);
		// Flags the velocity change so it is sent to the client. Resetting fall distance prevents
		// a hurtful landing after the launch.
		entity.field_6037 = true;
		entity.field_6017 = 0.0F;

		if (level instanceof class_3218 serverLevel) {
			// Three particles spawn 0.35 blocks from the block centre toward the facing. For
			// example, facing EAST puts them at x+0.85.
			serverLevel.method_14199(
					class_2398.field_11207,
					pos.method_10263() + 0.5 + direction.method_10148() * 0.35,
					pos.method_10264() + 0.5 + direction.method_10164() * 0.35,
					pos.method_10260() + 0.5 + direction.method_10165() * 0.35,
					3,
					0.12,
					0.12,
					0.12,
					0.012);
			serverLevel.method_8396(
					null,
					pos,
					UtilityFeatureSounds.GRAVITY_LAUNCH,
					class_3419.field_15245,
					0.45F,
					powered ? 1.35F : 1.05F);
		}
	}

	@Override
	public void method_9554(class_1937 level, class_2680 state, class_2338 pos, class_1297 entity, float distance) {
		if (GravityPadMotion.cushionsFall(state.method_11654(FACING), canLaunch(entity))) {
			// A damage multiplier of 0 turns the fall into zero damage while still passing the
			// distance on.
			entity.method_5747(distance, 0.0F, entity.method_48923().method_48827());
			return;
		}
		super.method_9554(level, state, pos, entity, distance);
	}

	/**
	 * Eligibility is decided by GravityPadMotion.isActive from whether the entity is alive, a
	 * spectator, sneaking or riding.
	 */
	private static boolean canLaunch(class_1297 entity) {
		return GravityPadMotion.isActive(
				entity.method_5805(),
				entity.method_7325(),
				entity.method_5715(),
				entity.method_5765());
	}

	@Override
	public class_2680 method_9598(class_2680 state, class_2470 rotation) {
		return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
	}

	@Override
	public class_2680 method_9569(class_2680 state, class_2415 mirror) {
		// Mirroring is expressed as a rotation derived from the current facing.
		return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
	}
}
