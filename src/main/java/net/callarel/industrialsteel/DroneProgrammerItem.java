/*
 * Using the item on a block with UtilityDroneBlock.MODE cycles that mode through the three entries
 * of MODE_KEYS, going backwards while sneaking. The client only reports success. The server writes
 * the new mode and schedules a block tick for modes 0 and 1. It then shows mode-specific particles
 * and a sound, sends the mode name to the action bar, counts a use statistic and puts the item on
 * a 5-tick cooldown.
 */
package net.callarel.industrialsteel;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

public final class DroneProgrammerItem extends class_1792 {

	/**
	 * Indexed by the MODE value; the modulo below always keeps it in 0..2.
	 */
	private static final String[] MODE_KEYS = {"collector", "repulsor", "lamp"};

	public DroneProgrammerItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public void method_7851(class_1799 stack, class_1937 world, List<class_2561> text, class_1836 type) {
		text.add(class_2561.method_43471("item.ideas.drone_programmer.tooltip.1").method_27692(class_124.field_1080));
		text.add(class_2561.method_43471("item.ideas.drone_programmer.tooltip.2").method_27692(class_124.field_1075));
	}

	@Override
	public class_1269 method_7884(class_1838 context) {
		class_2680 state = context.method_8045().method_8320(context.method_8037());
		if (!state.method_28498(UtilityDroneBlock.MODE)) {
			// Blocks without the drone mode property are left to other handlers.
			return class_1269.field_5811;
		}

		class_1657 player = context.method_8036();
		// While the item is on cooldown, nothing changes, on either side.
		if (player != null && player.method_7357().method_7904(context.method_8041().method_7909())) {
			return class_1269.field_5814;
		}
		if (context.method_8045().method_8608()) {
			return class_1269.field_5812;
		}

		// Sneaking cycles the modes backwards.
		int step = player != null && player.method_5715() ? MODE_KEYS.length - 1 : 1;
		int mode = (state.method_11654(UtilityDroneBlock.MODE) + step) % MODE_KEYS.length;
		context.method_8045().method_8652(context.method_8037(), state.method_11657(UtilityDroneBlock.MODE, mode),
			3);
		if (mode != 2) {
			// Modes 0 and 1 get a block tick on the next game tick; mode 2 gets none.
			context.method_8045().method_39279(context.method_8037(), state.method_26204(), 1);
		}

		if (context.method_8045() instanceof class_3218 world) {
				class_2400 particle = mode == 0 ? class_2398.field_11214
					: mode == 1 ? class_2398.field_29644
					: class_2398.field_11207;
			world.method_14199(particle, context.method_8037().method_10263() + 0.5,
				context.method_8037().method_10264() + 1.05, context.method_8037().method_10260() + 0.5, 14, 0.28, 0.20, 0.28, 0.04);
		}
		context.method_8045().method_8396(
			null, context.method_8037(), net.callarel.industrialsteel.UtilityFeatureSounds.drone(mode),
			class_3419.field_15245, 0.8F, 0.9F + mode * 0.12F);

		if (player != null) {
			player.method_7353(class_2561.method_43471("message.ideas.utility_drone.mode." + MODE_KEYS[mode])
				.method_27692(class_124.field_1075), true);
			player.method_7259(class_3468.field_15372.method_14956(this));
			// This 5-tick cooldown is what the check at the top enforces.
			player.method_7357().method_7906(context.method_8041().method_7909(), 5);
		}
		return class_1269.field_5812;
	}
}
