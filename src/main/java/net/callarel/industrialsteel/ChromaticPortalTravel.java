/*
 * Moves players through chromatic portals into a palette's realm and back to where they left.
 * touch runs on contact and filters by a latch tag, a per-player cooldown and the tuner mode
 * before calling enterRealm or returnToOrigin; both go through teleport, which sets the latch and
 * the cooldown. The departure point is saved as a player tag on entry and read back on return.
 * endServerTick must run after each tick's touches: it drops the latch of anyone not touched that
 * tick, so a player must step out of a portal before it moves them again.
 */
package net.callarel.industrialsteel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public final class ChromaticPortalTravel {
	/**
	 * Ticks to wait after a teleport, applied only when method_14267 is true for the player.
	 */
	public static final int SURVIVAL_COOLDOWN_TICKS = 90;
	/**
	 * Set after a teleport and kept while the player stays in contact with a portal, blocking
	 * repeat trips.
	 */
	private static final String LATCH_TAG = "ideas:chromatic_portal_latched";
	/**
	 * Origin tags are this prefix followed by dimension id, x, y, z and axis name joined with '|'.
	 */
	private static final String ORIGIN_PREFIX = "ideas:chromatic_portal_origin|";
	/**
	 * Both collections are held only in memory and shared by all worlds.
	 */
	private static final Set<UUID> TOUCHED_THIS_TICK = new HashSet<>();
	/**
	 * Server tick at which each player's cooldown ends; entries are dropped by endServerTick once
	 * that tick is reached.
	 */
	private static final Map<UUID, Integer> SURVIVAL_READY_TICK = new HashMap<>();

	private ChromaticPortalTravel() {
	}

	public static void touch(
			class_3218 source,
			class_2338 portalPos,
			class_2350.class_2351 axis,
			class_3222 player,
			ChromaticPalette palette) {
		// Contact is recorded before any check, so the latch survives while the player stays
		// inside. The method then stops if latched, still cooling down, in REDSTONE mode without
		// method_49803 at the portal, or in ONE_WAY mode inside a chromatic dimension.
		TOUCHED_THIS_TICK.add(player.method_5667());
		if (player.method_5752().contains(LATCH_TAG)) {
			return;
		}

		MinecraftServer server = source.method_8503();
		if (player.field_13974.method_14267()
				&& server.method_3780() < SURVIVAL_READY_TICK.getOrDefault(player.method_5667(), 0)) {
			return;
		}

		// From a chromatic dimension the player goes back to the stored origin; from anywhere else
		// into this palette's realm.
		boolean returning = ChromaticPalette.isChromaticDimension(source.method_27983());
		PortalTunerItem.Mode mode = PortalTunerItem.mode(player);
		if (mode == PortalTunerItem.Mode.REDSTONE && !source.method_49803(portalPos)) {
			return;
		}
		if (returning && mode == PortalTunerItem.Mode.ONE_WAY) {
			return;
		}

		int rotation = PortalTunerItem.rotationQuarterTurns(player);
		boolean preserveMomentum = mode == PortalTunerItem.Mode.MOMENTUM;
		if (returning) {
			returnToOrigin(server, player, rotation, preserveMomentum);
		} else {
			enterRealm(source, portalPos, axis, player, palette, rotation, preserveMomentum);
		}
	}

	/**
	 * The palette maps the portal's x and z to realm coordinates, and the player lands at the
	 * centre of the arrival portal's lowest block. The origin is stored only after a successful
	 * teleport, so a failed attempt keeps any earlier link.
	 */
	private static void enterRealm(
			class_3218 source,
			class_2338 portalPos,
			class_2350.class_2351 axis,
			class_3222 player,
			ChromaticPalette palette,
			int rotation,
			boolean preserveMomentum) {
		class_3218 destination = source.method_8503().method_3847(palette.dimensionKey());
		if (destination == null) {
			IndustrialSteelMod.LOGGER.error("Missing chromatic dimension {}", palette.dimensionKey().method_29177());
			return;
		}

		int x = palette.realmX(portalPos.method_10263());
		int z = palette.realmZ(portalPos.method_10260());
		ChromaticPortalManager.ArrivalPortal arrival =
				ChromaticPortalManager.findOrCreateArrivalPortal(destination, x, z, palette);
		class_2338 entry = arrival.entry();

		if (teleport(player, destination, entry.method_10263() + 0.5D, entry.method_10264() + 0.5D, entry.method_10260() + 0.5D,
				rotation, preserveMomentum)) {
			setOrigin(player, new PortalOrigin(source.method_27983(), portalPos.method_10062(), axis));
		}
	}

	/**
	 * Never builds a portal: with no readable origin or an unavailable dimension it only messages
	 * the player. The origin is cleared after a successful return, so returning again requires
	 * re-entering first.
	 */
	private static void returnToOrigin(MinecraftServer server, class_3222 player, int rotation, boolean preserveMomentum) {
		PortalOrigin origin = getOrigin(player);
		if (origin == null) {
			IndustrialSteelMod.LOGGER.warn("Player {} has no chromatic portal origin; refusing to create a replacement portal",
					player.method_5820());
			player.method_7353(class_2561.method_43470("No return portal is linked."), true);
			return;
		}
		class_3218 destination = server.method_3847(origin.dimension());
		if (destination == null) {
			IndustrialSteelMod.LOGGER.error("Original portal dimension {} is unavailable", origin.dimension().method_29177());
			player.method_7353(class_2561.method_43470("The linked return dimension is unavailable."), true);
			return;
		}
		class_2338 pos = origin.pos();
		if (teleport(player, destination, pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D, rotation, preserveMomentum)) {
			clearOrigin(player);
		}
	}

	private static boolean teleport(
			class_3222 player,
			class_3218 destination,
			double x,
			double y,
			double z,
			int rotation,
			boolean preserveMomentum) {
		// Velocity is read before the move and applied after it. Yaw gains 90 degrees per quarter
		// turn, e.g. rotation 1 turns a yaw of 10 into 100. On failure neither latch nor cooldown
		// is set.
		class_243 velocity = preserveMomentum ? rotate(player.method_18798(), rotation) : class_243.field_1353;
		float yaw = player.method_36454() + rotation * 90.0F;
		boolean teleported = player.method_48105(destination, x, y, z, Set.of(), yaw, player.method_36455());
		if (!teleported) {
			player.method_7353(class_2561.method_43470("Chromatic portal travel failed."), true);
			return false;
		}

		player.method_5780(LATCH_TAG);
		if (player.field_13974.method_14267()) {
			int ready = destination.method_8503().method_3780() + SURVIVAL_COOLDOWN_TICKS;
			SURVIVAL_READY_TICK.put(player.method_5667(), ready);
			player.method_51850(SURVIVAL_COOLDOWN_TICKS);
		}
		player.method_18799(velocity);
		return true;
	}

	private static class_243 rotate(class_243 velocity, int quarterTurns) {
		// floorMod keeps negative counts within 0..3, so -1 acts as 3. The middle component is
		// always kept; case 2 negates the other two, while cases 1 and 3 swap them and negate one.
		return switch (Math.floorMod(quarterTurns, 4)) {
			case 1 -> new class_243(-velocity.field_1350, velocity.field_1351, velocity.field_1352);
			case 2 -> new class_243(-velocity.field_1352, velocity.field_1351, -velocity.field_1350);
			case 3 -> new class_243(velocity.field_1350, velocity.field_1351, -velocity.field_1352);
			default -> velocity;
		};
	}

	/**
	 * Must run once per tick after all touch calls: latches survive only for players touched since
	 * the last call, then the touch set resets and cooldowns whose ready tick has been reached are
	 * dropped.
	 */
	public static void endServerTick(MinecraftServer server) {
		for (class_3222 player : server.method_3760().method_14571()) {
			if (player.method_5752().contains(LATCH_TAG) && !TOUCHED_THIS_TICK.contains(player.method_5667())) {
				player.method_5738(LATCH_TAG);
			}
		}
		TOUCHED_THIS_TICK.clear();
		SURVIVAL_READY_TICK.entrySet().removeIf(entry -> entry.getValue() <= server.method_3780());
	}

	private static void setOrigin(class_3222 player, PortalOrigin origin) {
		// Old origin tags are removed first, so at most one is stored; getOrigin expects exactly
		// five '|'-separated parts after the prefix.
		clearOrigin(player);
		player.method_5780(ORIGIN_PREFIX + origin.dimension().method_29177() + "|"
				+ origin.pos().method_10263() + "|" + origin.pos().method_10264() + "|" + origin.pos().method_10260()
				+ "|" + origin.axis().method_10174());
	}

	private static void clearOrigin(class_3222 player) {
		// The tag set is copied because removing entries from it while iterating the live set
		// would break the loop.
		for (String tag : Set.copyOf(player.method_5752())) {
			if (tag.startsWith(ORIGIN_PREFIX)) {
				player.method_5738(tag);
			}
		}
	}

	/**
	 * Returns the first tag that parses into a dimension, a position and an X or Z axis; tags with
	 * the wrong part count, another axis or unparsable parts are skipped. NumberFormatException
	 * extends IllegalArgumentException, so bad coordinates also land in the catch.
	 */
	private static PortalOrigin getOrigin(class_3222 player) {
		for (String tag : player.method_5752()) {
			if (!tag.startsWith(ORIGIN_PREFIX)) {
				continue;
			}
			String[] parts = tag.substring(ORIGIN_PREFIX.length()).split("\\|");
			if (parts.length != 5) {
				continue;
			}
			try {
				class_5321<class_1937> dimension = class_5321.method_29179(class_7924.field_41223, new class_2960(parts[0]));
				class_2338 pos = new class_2338(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
				class_2350.class_2351 axis = class_2350.class_2351.method_10177(parts[4]);
				if (axis == class_2350.class_2351.field_11048 || axis == class_2350.class_2351.field_11051) {
					return new PortalOrigin(dimension, pos, axis);
				}
			} catch (IllegalArgumentException ignored) {
				// Skip malformed portal-origin tags.
			}
		}
		return null;
	}

	private record PortalOrigin(class_5321<class_1937> dimension, class_2338 pos, class_2350.class_2351 axis) {
	}
}
