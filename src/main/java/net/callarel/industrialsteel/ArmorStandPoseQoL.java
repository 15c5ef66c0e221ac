/*
 * Registers a use-entity callback that acts when its guard checks on the hand, the player and the
 * held item pass and the target is a class_1531, stepping that entity through a fixed cycle of
 * eight named poses. Each PosePreset pairs a display name with a Pose of six class_2379 rotations.
 * The handler reads the entity's current six rotations into a Pose, finds the matching preset by
 * record equality, applies the next one, plays a sound and sends the preset's name and position to
 * the player. Pose changes happen only when world.method_8608() is false.
 */
package net.callarel.industrialsteel;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1531;
import net.minecraft.class_1802;
import net.minecraft.class_2350;
import net.minecraft.class_2379;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class ArmorStandPoseQoL implements ModInitializer {
	/**
	 * List order defines the cycle and the 1-based index shown in the message. Matching is exact,
	 * so a stand whose rotations differ from every entry by any amount counts as unmatched.
	 */
	private static final List<PosePreset> PRESETS = List.of(
		preset("Default",
				r( 0, 0, 0), r(0, 0, 0),
				r(-10, 0, -10), r(-15, 0, 10),
				r(-1, 0, -1), r(1, 0, 1)),
		preset("Guard",
				r(4, 0, 0), r(0, 0, 0),
				r(-28, 0, -18), r(-28, 0, 18),
				r(2, 0, -2), r(-2, 0, 2)),
		preset("Salute",
				r(-8, 0, 0), r(0, 0, 0),
				r(8, 0, -8), r(-118, -8, 8),
				r(-2, 0, -2), r(2, 0, 2)),
		preset("Point",
				r(-4, -22, 0), r(0, -8, 0),
				r(10, 0, -12), r(-88, -68, 4),
				r(-4, 0, -4), r(4, 0, 4)),
		preset("Hero",
				r(-10, 0, 0), r(0, 0, 0),
				r(-42, -8, -32), r(-42, 8, 32),
				r(-8, 0, -6), r(8, 0, 6)),
		preset("Thinking",
				r(18, -18, 4), r(0, -7, 0),
				r(-18, 0, -16), r(-74, -18, 12),
				r(-4, 0, -3), r(4, 0, 3)),
		preset("Walking",
				r(1, 5, 0), r(0, 4, 0),
				r(28, 0, -5), r(-28, 0, 5),
				r(-25, 0, -2), r(25, 0, 2)),
		preset("Victory",
				r(-12, 0, 0), r(0, 0, 0),
				r(-145, 0, -18), r(-145, 0, 18),
				r(-5, 0, -4), r(5, 0, 4)));

	@Override
	public void onInitialize() {
		UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
			if (hand != class_1268.field_5808 || !player.method_5715() || !player.method_5998(hand).method_31574(class_1802.field_8600)) return class_1269.field_5811;
			if (!(entity instanceof class_1531 stand)) return class_1269.field_5811;
			// Failing either permission check returns field_5814, unlike the field_5811 returned
			// by the earlier checks.
			if (!world.method_8505(player, stand.method_24515()) || !player.method_7343(stand.method_24515(), class_2350.field_11036, player.method_5998(hand))) return class_1269.field_5814;
			if (world.method_8608()) return class_1269.field_5812;

			// Unknown poses start the cycle at the first preset
			int current = findCurrentPose(Pose.read(stand));
			// The modulo wraps the last preset back to the first: from index 7, (7 + 1) % 8 = 0.
			int next = (current + 1) % PRESETS.size();
			PosePreset preset = PRESETS.get(next);
			stand.method_6913(true);
			preset.pose().apply(stand);
			// Pitch rises with the preset index, from 1.15 at index 0 up to 1.15 + 7 * 0.025 =
			// 1.325 at index 7.
			world.method_8396(null, stand.method_24515(), class_3417.field_14969, class_3419.field_15248, 0.45f, 1.15f + next * 0.025f);
			// The shown position is 1-based, so index 2 prints [3/8].
			player.method_7353(class_2561.method_43470("Armor stand pose: " + preset.name() + " [" + (next + 1) + "/" + PRESETS.size() + "]").method_27692(class_124.field_1075), true);
			return class_1269.field_5812;
		});
	}

	/**
	 * Linear search that returns the first index whose Pose equals the given one, or -1 when none
	 * does. Record equality compares all six class_2379 components with their own equals.
	 */
	private static int findCurrentPose(Pose pose) {
		for (int i = 0; i < PRESETS.size(); i++) {
			if (PRESETS.get(i).pose().equals(pose)) return i;
		}
		return -1;
	}

	private static PosePreset preset(String name, class_2379 head, class_2379 body, class_2379 leftArm, class_2379 rightArm, class_2379 leftLeg, class_2379 rightLeg) {
		return new PosePreset(name, new Pose(head, body, leftArm, rightArm, leftLeg, rightLeg));
	}

	private static class_2379 r(float pitch, float yaw, float roll) {
		return new class_2379(pitch, yaw, roll);
	}

	private record PosePreset(String name, Pose pose) {
	}

	/**
	 * Equality is positional over these six components, so read's getter order and apply's setter
	 * order must stay aligned with this component order.
	 */
	private record Pose(class_2379 head, class_2379 body, class_2379 leftArm, class_2379 rightArm, class_2379 leftLeg, class_2379 rightLeg) {
		static Pose read(class_1531 stand) {
			return new Pose(stand.method_6921(), stand.method_6923(), stand.method_6930(), stand.method_6903(), stand.method_6917(), stand.method_6900());
		}

		void apply(class_1531 stand) {
			stand.method_6919(head);
			stand.method_6927(body);
			stand.method_6910(leftArm);
			stand.method_6925(rightArm);
			stand.method_6909(leftLeg);
			stand.method_6926(rightLeg);
		}
	}
}
