/*
 * Every 20 server ticks, each player's hands and armour slots are checked for damageable items. A
 * per-player, per-slot record holds the worst durability stage already reported for the item in
 * that slot. When one or more slots cross into a worse stage in the same check, only the most
 * urgent is announced on the action bar.
 */
package net.callarel.industrialsteel;

import java.util.EnumMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class DurabilityWarningsQoL implements ModInitializer {

	/** Main hand, off hand, and all four armor slots. */
	private static final class_1304[] WATCHED_SLOTS = {
		class_1304.field_6173,
		class_1304.field_6171,
		class_1304.field_6169,
		class_1304.field_6174,
		class_1304.field_6172,
		class_1304.field_6166
	};

	/**
	 * Weak keys let a player's entry go once the player object is no longer referenced elsewhere.
	 */
	private static final Map<class_3222, EnumMap<class_1304, WarningState>> WARNINGS = new WeakHashMap<>();
	/**
	 * Counts END_SERVER_TICK callbacks; checks run on every 20th.
	 */
	private static long ticks;

	@Override
	public void onInitialize() {
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			if (++ticks % 20 != 0) {
				return;
			}

			for (class_3222 player : server.method_3760().method_14571()) {
				checkPlayer(player);
			}
		});
	}

	private static void checkPlayer(class_3222 player) {
		EnumMap<class_1304, WarningState> states = WARNINGS.computeIfAbsent(player, ignored -> new EnumMap<>(class_1304.class));
		WarningCandidate candidate = null;

		for (class_1304 slot : WATCHED_SLOTS) {
			class_1799 stack = player.method_6118(slot);
			// Clearing the record means an item put back later starts again from stage 0.
			if (stack.method_7960() || !stack.method_7963()) {
				states.remove(slot);
				continue;
			}

			WarningState state = states.get(slot);
			// Compared by identity: a different stack object resets the stage, while the same
			// object keeps it as it takes damage.
			if (state == null || state.stack != stack) {
				state = new WarningState(stack);
				states.put(slot, state);
			}

			int remaining = stack.method_7936() - stack.method_7919();
			int currentStage = warningStage(remaining, stack.method_7936());
			// Repair lowers the stored stage, so the item warns again if it wears back down.
			if (currentStage < state.stage) {
				state.stage = currentStage;
			}

			// Warn only when the stack crosses into a worse stage.
			if (currentStage <= state.stage) {
				continue;
			}

			state.stage = currentStage;
			// Every crossing slot stores its new stage, but only one is reported: the highest
			// stage, or on a tie the one with fewer points left.
			if (candidate == null
				|| currentStage > candidate.stage
				|| currentStage == candidate.stage && remaining < candidate.remaining) {
				candidate = new WarningCandidate(state, stack, remaining, currentStage);
			}
		}

		if (candidate != null) {
			// Each stage from 1 to 3 gets its own text colour.
			class_124 color = candidate.stage >= 3 ? class_124.field_1061
				: candidate.stage == 2 ? class_124.field_1065
				: class_124.field_1054;
			player.method_7353(class_2561.method_43469("message.ideas.durability_warning", candidate.stack.method_7964(), candidate.remaining)
				.method_27692(color), true);
		}
	}

	/**
	 * Stage 3 at 5% or less remaining, 2 at 10%, 1 at 20%; with a maximum of 250, 25 left gives
	 * 2,500 <= 2,500 (stage 2) and 12 left gives stage 3. The long maths keeps large maxima from
	 * overflowing.
	 */
	private static int warningStage(int remaining, int maximum) {
		long scaled = remaining * 100L;
		if (scaled <= maximum * 5L) {
			return 3;
		}
		if (scaled <= maximum * 10L) {
			return 2;
		}
		if (scaled <= maximum * 20L) {
			return 1;
		}
		return 0;
	}

	/** The last warning stage reached by the stack in one slot. */
	private static final class WarningState {
		private final class_1799 stack;
		private int stage;

		private WarningState(class_1799 stack) {
			this.stack = stack;
		}
	}

	private record WarningCandidate(WarningState state, class_1799 stack, int remaining, int stage) {
	}
}
