/*
 * Attunement is stored as a player tag holding the world time at which it ends. Every 20 server
 * ticks, tick checks each player's tag and drops it once expired or unreadable. For an attuned
 * player who is asleep, it looks for a dormant gate block in a box around them. The gate is
 * converted to active blocks only if its connected interior has the right shape. Success consumes
 * the tag, sends a message, and plays particles and a sound at the gate.
 */
package net.callarel.industrialsteel;

import java.util.Set;

import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

public final class DreamGateRitual {

	private static final String ATTUNEMENT_PREFIX = "ideas:starlight_attuned_until|";
	/**
	 * 12,000 ticks is ten minutes at the standard 20 ticks per second.
	 */
	private static final int ATTUNEMENT_TICKS = 12_000;
	/**
	 * Half-extents of the search box, so findDormantGate scans 25 x 13 x 25 positions around the
	 * player.
	 */
	private static final int HORIZONTAL_RADIUS = 12;
	private static final int VERTICAL_RADIUS = 6;

	private DreamGateRitual() {
	}

	public static void attune(class_3222 player) {
		// Iterates over a copy so tags can be removed during the loop; clearing every old tag
		// first means re-attuning replaces the expiry instead of adding a second tag.
		for (String tag : Set.copyOf(player.method_5752())) {
			if (tag.startsWith(ATTUNEMENT_PREFIX)) {
				player.method_5738(tag);
			}
		}

		// Absolute expiry, e.g. world time 5,000 gives a tag ending in 17000.
		long expires = player.method_37908().method_8510() + ATTUNEMENT_TICKS;
		player.method_5780(ATTUNEMENT_PREFIX + expires);
		player.method_37908().method_8396(null, player.method_24515(), net.callarel.industrialsteel.SomnaraEffectSounds.ATTUNE, class_3419.field_15248, 0.65F, 1.0F);
		player.method_7353(class_2561.method_43471("message.ideas.dream_gate.attuned"), false);
	}

	public static void tick(MinecraftServer server) {
		// Everything below runs once per 20 server ticks, so expiry and gate checks are at most a
		// second late.
		if (server.method_3780() % 20 != 0) {
				return;
		}

		for (class_3222 player : server.method_3760().method_14571()) {
				String attunementTag = findAttunement(player);
				if (attunementTag == null) {
					continue;
				}

				long expires = parseExpiry(attunementTag);
				// A malformed suffix parses to -1 and is dropped like an expired one; at exactly
				// the expiry tick the tag still counts, because the test is strictly greater.
				if (expires < 0 || player.method_51469().method_8510() > expires) {
					player.method_5738(attunementTag);
					continue;
				}

				// The gate only wakes while the attuned player is asleep nearby.
				if (!player.method_6113()) {
					continue;
				}

				class_2338 gate = findDormantGate(player.method_51469(), player.method_24515());
				// With no gate, or a gate whose interior has the wrong shape, the tag is kept so a
				// later check can try again.
				if (gate == null || !activate(player.method_51469(), gate)) {
					continue;
				}

				// The attunement is used up only by a successful activation.
				player.method_5738(attunementTag);
				player.method_7358(true, true);
				player.method_7353(class_2561.method_43471("message.ideas.dream_gate.activated"), false);
				class_3218 world = player.method_51469();
				// Effects are centred horizontally on the found block and one and a half blocks
				// above its base.
				world.method_14199(class_2398.field_11207, gate.method_10263() + 0.5, gate.method_10264() + 1.5, gate.method_10260() + 0.5,
					96, 2.5, 2.5, 2.5, 0.055);
				world.method_14199(class_2398.field_28479, gate.method_10263() + 0.5, gate.method_10264() + 1.5, gate.method_10260() + 0.5,
					64, 1.8, 2.2, 1.8, 0.025);
				world.method_8396(null, gate, net.callarel.industrialsteel.SomnaraEffectSounds.ACTIVATE, class_3419.field_15245, 1.0F, 1.0F);
		}
	}

	private static String findAttunement(class_3222 player) {
		for (String tag : player.method_5752()) {
			if (tag.startsWith(ATTUNEMENT_PREFIX)) {
				return tag;
			}
		}
		return null;
	}

	/**
	 * Returns -1 for a non-numeric suffix; a suffix that parses negative is also treated as
	 * expired by tick.
	 */
	private static long parseExpiry(String tag) {
		try {
			return Long.parseLong(tag.substring(ATTUNEMENT_PREFIX.length()));
		} catch (NumberFormatException exception) {
			return -1L;
		}
	}

	/**
	 * Returns the first matching position in the box's iteration order, or null when none matches.
	 */
	private static class_2338 findDormantGate(class_3218 world, class_2338 center) {
		for (class_2338 pos : class_2338.method_10097(center.method_10069(-HORIZONTAL_RADIUS, -VERTICAL_RADIUS, -HORIZONTAL_RADIUS),
				center.method_10069(HORIZONTAL_RADIUS, VERTICAL_RADIUS, HORIZONTAL_RADIUS))) {
			if (world.method_8320(pos).method_27852(SomnaraMod.DORMANT_DREAM_GATE)) {
				return pos.method_10062();
			}
		}
		return null;
	}

	private static boolean activate(class_3218 world, class_2338 gate) {
		Set<class_2338> component = SomnaraTravel.connectedGateInterior(world, gate, SomnaraMod.DORMANT_DREAM_GATE);
		if (!isGateInterior(component)) {
			return false;
		}

		for (class_2338 pos : component) {
			// Every interior position gets the active gate's default state; the same flags and
			// limit are passed for each block.
			world.method_30092(pos, SomnaraMod.ACTIVE_DREAM_GATE.method_9564(), 3, 512);
		}
		return true;
	}

	private static boolean isGateInterior(Set<class_2338> component) {
		// Six distinct positions exactly filling a 2 x 1 x 3 bounding box means the interior is
		// completely filled, e.g. x 10..11, z 5, y 64..66 passes as X-aligned.
		if (component.size() != 6) {
			return false;
		}

		// orElse(0) never applies here, because the size check already rules out an empty set.
		int minX = component.stream().mapToInt(class_2382::method_10263).min().orElse(0);
		int maxX = component.stream().mapToInt(class_2382::method_10263).max().orElse(0);
		int minY = component.stream().mapToInt(class_2382::method_10264).min().orElse(0);
		int maxY = component.stream().mapToInt(class_2382::method_10264).max().orElse(0);
		int minZ = component.stream().mapToInt(class_2382::method_10260).min().orElse(0);
		int maxZ = component.stream().mapToInt(class_2382::method_10260).max().orElse(0);

		boolean xAligned = maxX - minX == 1 && maxZ == minZ;
		boolean zAligned = maxZ - minZ == 1 && maxX == minX;
		return maxY - minY == 2 && (xAligned || zAligned);
	}
}
