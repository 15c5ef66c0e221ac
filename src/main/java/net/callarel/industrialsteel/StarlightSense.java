/*
 * Guides a player toward the nearest structure in the ideas:starlight_revealable tag for four
 * minutes. activate locates the structure, stores the dimension, target and expiry world time in
 * one command tag, and shows a first bearing. tick is registered once by initialize on the
 * end-of-server-tick event. On every tenth world time it reparses each player's sense tags and
 * removes malformed or expired ones. Otherwise it draws a particle trail and repeats the bearing
 * until the player is within six blocks horizontally of the target.
 */
package net.callarel.industrialsteel;

import java.util.ArrayList;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public final class StarlightSense {
	private static final String TAG_PREFIX = "ideas:starlight_sense|";
	/**
	 * 100 chunks is 1600 blocks, the figure shown in the "none" message.
	 */
	private static final int SEARCH_RADIUS_CHUNKS = 100;
	/**
	 * 4800 ticks, which is four minutes.
	 */
	private static final int DURATION_TICKS = 20 * 60 * 4;
	private static final double ARRIVAL_DISTANCE = 6.0;

	/**
	 * Read and set under the class lock in initialize, so the tick handler is registered at most
	 * once.
	 */
	private static boolean initialized;

	private static final class_6862<class_3195> REVEALABLE_STRUCTURES = class_6862.method_40092(
		class_7924.field_41246,
		new class_2960("ideas", "starlight_revealable")
	);

	private StarlightSense() {
	}

	public static synchronized void initialize() {
		if (initialized) {
			return;
		}
		initialized = true;
		ServerTickEvents.END_SERVER_TICK.register(StarlightSense::tick);
	}

	public static void activate(class_3222 player) {
		class_3218 world = player.method_51469();
		class_2338 target = world.method_8487(REVEALABLE_STRUCTURES, player.method_24515(), SEARCH_RADIUS_CHUNKS, false);
		// If nothing is found, any existing sense tag is left as it is.
		if (target == null) {
			player.method_7353(
				class_2561.method_43469("message.ideas.starlight.none", SEARCH_RADIUS_CHUNKS * 16),
				false
			);
			return;
		}

		removeExistingSense(player);
		// The expiry uses the world's time, which tick later compares against the player's current
		// world time.
		long expires = world.method_8510() + DURATION_TICKS;
		// Example tag: the prefix followed by minecraft:overworld|120|64|-340|20800.
		String stored = TAG_PREFIX
			+ world.method_27983().method_29177() + "|"
			+ target.method_10263() + "|"
			+ target.method_10264() + "|"
			+ target.method_10260() + "|"
			+ expires;
		player.method_5780(stored);

		world.method_14166(
			player,
			class_2398.field_11207,
			true,
			player.method_23317(),
			player.method_23320(),
			player.method_23321(),
			28,
			0.7,
			0.5,
			0.7,
			0.025
		);
		world.method_8396(
			null,
			player.method_24515(),
			ToolEffectSounds.STARLIGHT_REVEAL,
			class_3419.field_15248,
			1.0f,
			1.55f
		);
		sendTargetMessage(player, target);
	}

	private static void tick(MinecraftServer server) {
		for (class_3222 player : server.method_3760().method_14571()) {
			class_3218 world = player.method_51469();
			long now = world.method_8510();
			// Work happens only when the player's world time is a multiple of 10, so a check runs
			// every tenth tick.
			if (now % 10 != 0) {
				continue;
			}

			// Iterates over a copy because expired or arrived tags are removed during the loop.
			for (String tag : new ArrayList<>(player.method_5752())) {
				if (!tag.startsWith(TAG_PREFIX)) {
					continue;
				}
				Sense sense = parse(tag);
				// A malformed tag is removed without a message, while an expired one also shows
				// the "fades" message.
				if (sense == null || now >= sense.expires()) {
					player.method_5738(tag);
					if (sense != null) {
						player.method_7353(class_2561.method_43471("message.ideas.starlight.fades"), true);
					}
					continue;
				}
				if (!world.method_27983().method_29177().toString().equals(sense.dimension())) {
					// Only multiples of 10 reach this point, so the dimension reminder appears on
					// every second check.
					if (now % 20 == 0) {
						player.method_7353(class_2561.method_43469("message.ideas.starlight.dimension", sense.dimension()), true);
					}
					continue;
				}

				if (guide(player, sense.target(), now)) {
					player.method_5738(tag);
				}
			}
		}
	}

	private static boolean guide(class_3222 player, class_2338 target, long now) {
		class_3218 world = player.method_51469();
		double startX = player.method_23317();
		double startY = player.method_23320() + 0.15;
		double startZ = player.method_23321();
		double dx = target.method_10263() + 0.5 - startX;
		// The target is the centre of the located block plus one block up, measured from just
		// above eye height.
		double dy = target.method_10264() + 1.0 - startY;
		double dz = target.method_10260() + 0.5 - startZ;
		double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
		// The distance is floored at 0.001 because it divides the direction components below.
		if (distance < 0.001) {
			distance = 0.001;
		}

		// The located position has no real height, so arrival counts across the ground
		if (Math.sqrt(dx * dx + dz * dz) <= ARRIVAL_DISTANCE) {
			world.method_14166(
				player,
				class_2398.field_28479,
				true,
				target.method_10263() + 0.5,
				target.method_10264() + 1.0,
				target.method_10260() + 0.5,
				36,
				1.2,
				1.2,
				1.2,
				0.03
			);
			world.method_8396(
				null,
				player.method_24515(),
				ToolEffectSounds.STARLIGHT_ARRIVE,
				class_3419.field_15248,
				1.0f,
				1.35f
			);
			player.method_7353(class_2561.method_43471("message.ideas.starlight.arrived"), true);
			return true;
		}

		// Nine dots spaced 0.55 apart lead up to 4.95 blocks from the eye toward the target.
		for (int step = 1; step <= 9; step++) {
			double along = step * 0.55;
			world.method_14166(
				player,
				class_2398.field_11207,
				true,
				startX + dx / distance * along,
				startY + dy / distance * along,
				startZ + dz / distance * along,
				1,
				0.015,
				0.015,
				0.015,
				0.0
			);
		}
		// Within 48 blocks in a straight line, eight dots spaced 0.75 apart mark a column at the
		// target, from 0.5 to 5.75 above it.
		if (distance <= 48.0) {
			for (int step = 0; step < 8; step++) {
				world.method_14166(
					player,
					class_2398.field_28479,
					true,
					target.method_10263() + 0.5,
					target.method_10264() + 0.5 + step * 0.75,
					target.method_10260() + 0.5,
					1,
					0.12,
					0.12,
					0.12,
					0.0
				);
			}
		}
		if (now % 20 == 0) {
			sendTargetMessage(player, target);
		}
		return false;
	}

	private static void sendTargetMessage(class_3222 player, class_2338 target) {
		double dx = target.method_10263() + 0.5 - player.method_23317();
		double dz = target.method_10260() + 0.5 - player.method_23321();
		// The distance shown is horizontal and rounded. For example, dx 3 and dz 4 show as 5.
		int distance = (int) Math.round(Math.sqrt(dx * dx + dz * dz));
		player.method_7353(
			class_2561.method_43469("message.ideas.starlight.target", direction(dx, dz), distance, target.method_10263(), target.method_10260()),
			true
		);
	}

	/**
	 * Uses a single direction when one axis exceeds twice the other. Example: dx 10 and dz 3 give
	 * "east", while dx 10 and dz -6 give "north-east". Positive z is south.
	 */
	private static String direction(double dx, double dz) {
		double horizontal = Math.abs(dx);
		double vertical = Math.abs(dz);
		if (horizontal > vertical * 2.0) {
			return dx > 0 ? "east" : "west";
		}
		if (vertical > horizontal * 2.0) {
			return dz > 0 ? "south" : "north";
		}
		return (dz > 0 ? "south" : "north") + "-" + (dx > 0 ? "east" : "west");
	}

	private static void removeExistingSense(class_3222 player) {
		for (String tag : new ArrayList<>(player.method_5752())) {
			if (tag.startsWith(TAG_PREFIX)) {
				player.method_5738(tag);
			}
		}
	}

	// Tag layout: prefix + dimension|x|y|z|expiryTime
	private static Sense parse(String tag) {
		// Needs exactly five parts. The dimension stays a string and is matched against the world
		// id's text.
		String[] parts = tag.substring(TAG_PREFIX.length()).split("\\|");
		if (parts.length != 5) {
			return null;
		}
		try {
			return new Sense(
				parts[0],
				new class_2338(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3])),
				Long.parseLong(parts[4])
			);
		} catch (NumberFormatException ignored) {
			return null;
		}
	}

	private record Sense(String dimension, class_2338 target, long expires) {
	}
}
