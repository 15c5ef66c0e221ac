/*
 * Moves players between their current dimension and the Somnara dimension through dream gates, and
 * stops players in Somnara from falling too low. touch handles a gate contact: it records the
 * contact, and unless the player is latched or cooling down it either enters Somnara or returns to
 * the stored origin. tick runs once per server tick. It removes the latch from any player with no
 * recorded contact since the previous call, applies the Somnara environment, and then clears the
 * contact set and expired cooldowns. Entry saves the source gate as an origin command tag, which
 * the return trip parses and then deletes.
 */
package net.callarel.industrialsteel;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public final class SomnaraTravel {
	/**
	 * When this tag is present and the player drops below RESCUE_Y, the player goes down to the
	 * lower refuge instead of being rescued upward.
	 */
	public static final String DESCENT_TAG = "ideas:somnara_dark_descent";
	/**
	 * Marks a player who is in the lower layer. It suppresses the low-height rescue until the
	 * player climbs back to y 70.
	 */
	private static final String LOWER_TAG = "ideas:somnara_lower_layer";
	private static final String LATCH_TAG = "ideas:somnara_gate_latched";
	/**
	 * The trailing separator matches the split in getOrigin, so the dimension id starts right
	 * after the prefix.
	 */
	private static final String ORIGIN_PREFIX = "ideas:somnara_gate_origin|";
	/**
	 * At 20 ticks per second this is 4.5 seconds.
	 */
	private static final int SURVIVAL_COOLDOWN_TICKS = 90;
	/**
	 * Ring search radius: 24 rings cover a 49 by 49 square of columns around the gate's x and z.
	 */
	private static final int PORTAL_SEARCH_RADIUS = 24;
	/**
	 * Falling below this height triggers either a rescue or the descent. Derived heights: the
	 * surface scan stops at 70 (42 + 28) and the cloud is built at 120 (42 + 78).
	 */
	private static final int RESCUE_Y = 42;

	private static final class_5321<class_1937> SOMNARA = class_5321.method_29179(
		class_7924.field_41223,
		new class_2960("ideas", "somnara")
	);

	/**
	 * Players whose touch was recorded since the last tick call. This set is shared by all worlds
	 * and is emptied at the end of tick.
	 */
	private static final Set<UUID> TOUCHED_THIS_TICK = new HashSet<>();
	/**
	 * Server tick from which a survival-like player may use a gate again. No entry means ready,
	 * because touch defaults to 0.
	 */
	private static final Map<UUID, Integer> READY_TICK = new HashMap<>();

	private SomnaraTravel() {
	}

	public static void touch(class_3218 world, class_2338 portal, class_3222 player) {
		// The contact is recorded before the latch check, so a latched player who stays in the
		// gate keeps the latch through the next tick.
		TOUCHED_THIS_TICK.add(player.method_5667());
		if (player.method_5752().contains(LATCH_TAG)) {
			return;
		}

		MinecraftServer server = world.method_8503();
		// Example: a teleport at tick 1000 stores 1090. Touches at tick 1089 are ignored, and a
		// touch at 1090 proceeds. Players who are not survival-like skip this check.
		if (player.field_13974.method_14267()
			&& server.method_3780() < READY_TICK.getOrDefault(player.method_5667(), 0)) {
			return;
		}

		// The direction depends only on the current dimension, so a gate inside Somnara always
		// leads back.
		if (world.method_27983().equals(SOMNARA)) {
			returnToOrigin(server, player);
		} else {
			enterSomnara(world, portal, player);
		}
	}

	private static void enterSomnara(class_3218 originWorld, class_2338 portal, class_3222 player) {
		class_3218 somnara = originWorld.method_8503().method_3847(SOMNARA);
		if (somnara == null) {
			System.err.println("[Ideas/Somnara] Somnara dimension is unavailable");
			player.method_7353(class_2561.method_43471("message.ideas.somnara.unavailable"), false);
			return;
		}

		// Only the source gate's x and z are reused. The height comes from an existing gate or
		// from the surface scan.
		class_2338 arrival = findOrCreateArrival(somnara, portal.method_10263(), portal.method_10260());
		// Adding 0.5 centres the player on the gate's base block, and adding 0.25 lifts the player
		// slightly above it.
		if (teleport(player, somnara, arrival.method_10263() + 0.5, arrival.method_10264() + 0.25, arrival.method_10260() + 0.5)) {
			// The origin is stored only after a successful teleport, so a failed entry keeps any
			// earlier origin.
			setOrigin(player, originWorld.method_27983(), portal);
		}
	}

	private static void returnToOrigin(MinecraftServer server, class_3222 player) {
		PortalOrigin origin = getOrigin(player);
		if (origin == null) {
			player.method_7353(class_2561.method_43471("message.ideas.somnara.no_origin"), false);
			return;
		}

		class_3218 destination = server.method_3847(origin.dimension());
		if (destination == null) {
			player.method_7353(class_2561.method_43471("message.ideas.somnara.origin_unavailable"), false);
			return;
		}

		class_2338 pos = origin.pos();
		// If the teleport fails, the origin and Somnara tags stay, so the player can try the gate
		// again.
		if (!teleport(player, destination, pos.method_10263() + 0.5, pos.method_10264() + 0.25, pos.method_10260() + 0.5)) {
			return;
		}

		// Leaving Somnara resets the descent and lower-layer state.
		player.method_5738(LOWER_TAG);
		player.method_5738(DESCENT_TAG);
		clearOrigin(player);
	}

	private static boolean teleport(class_3222 player, class_3218 destination, double x, double y, double z) {
		// The source world and position are captured before the move, because afterwards the
		// player reports the destination instead.
		class_3218 source = player.method_51469();
		class_2338 sourcePos = player.method_24515();
		// An empty flag set means x, y and z are absolute, and the current yaw and pitch are kept.
		if (!player.method_48105(destination, x, y, z, Set.of(), player.method_36454(), player.method_36455())) {
			player.method_7353(class_2561.method_43471("message.ideas.somnara.travel_failed"), false);
			return false;
		}

		// The latch keeps the gate from firing again until the player steps out of it.
		player.method_5780(LATCH_TAG);
		source.method_8396(null, sourcePos, SomnaraEffectSounds.DEPART, class_3419.field_15248, 0.8f, 1.0f);
		destination.method_8396(null, player.method_24515(), SomnaraEffectSounds.ARRIVE, class_3419.field_15248, 0.8f, 1.0f);
		if (player.field_13974.method_14267()) {
			// The cooldown uses the server tick counter, which is shared by every world, so touch
			// compares against the same clock.
			READY_TICK.put(player.method_5667(), destination.method_8503().method_3780() + SURVIVAL_COOLDOWN_TICKS);
			player.method_51850(SURVIVAL_COOLDOWN_TICKS);
		}
		player.method_38785();
		return true;
	}

	public static void tick(MinecraftServer server) {
		// A latch set during this tick stays only if touch ran for that player since the previous
		// tick call.
		for (class_3222 player : server.method_3760().method_14571()) {
			if (player.method_5752().contains(LATCH_TAG) && !TOUCHED_THIS_TICK.contains(player.method_5667())) {
				player.method_5738(LATCH_TAG);
			}
			if (player.method_37908().method_27983().equals(SOMNARA)) {
				tickSomnaraEnvironment(player);
			}
		}
		TOUCHED_THIS_TICK.clear();
		// Entries equal to the current tick are dropped. touch already treats those players as
		// ready.
		READY_TICK.entrySet().removeIf(entry -> entry.getValue() <= server.method_3780());
	}

	/**
	 * Each 15-tick effect is reapplied on every call, so it never runs out while the player
	 * remains in Somnara. All three are ambient and show neither particles nor an icon.
	 */
	private static void tickSomnaraEnvironment(class_3222 player) {
		// Constant short effects while in Somnara, plus a brief lift near gravity blooms.
		player.method_6092(new class_1293(class_1294.field_5906, 15, 0, true, false, false));
		player.method_6092(new class_1293(class_1294.field_5913, 15, 0, true, false, false));
		// The bloom scan runs on every tenth value of the player's tick counter. The 14-tick
		// effect covers the 10-tick gap.
		if (player.field_6012 % 10 == 0 && nearGravityBloom(player)) {
			player.method_6092(new class_1293(class_1294.field_5902, 14, 0, true, false, false));
		}

		// Climbing to y 70 ends lower-layer status, which makes the rescue below possible again.
		if (player.method_23318() >= 70.0) {
			player.method_5738(LOWER_TAG);
		}
		if (player.method_23318() >= RESCUE_Y || player.method_5752().contains(LOWER_TAG)) {
			return;
		}

		class_3218 world = player.method_51469();
		// The descent tag is used up: it is swapped for the lower-layer tag, and a refuge at y 18
		// is built in the player's own column.
		if (player.method_5752().contains(DESCENT_TAG)) {
			player.method_5738(DESCENT_TAG);
			player.method_5780(LOWER_TAG);
			class_2338 refuge = ensureLowerRefuge(world, player.method_31477(), player.method_31479());
			// The refuge returns floor level plus one (y 19), and the player is placed 0.2 above
			// that.
			player.method_5859(refuge.method_10263() + 0.5, refuge.method_10264() + 0.2, refuge.method_10260() + 0.5);
			world.method_8396(null, player.method_24515(), SomnaraEffectSounds.DESCEND, class_3419.field_15248, 0.7f, 1.0f);
			player.method_7353(class_2561.method_43471("message.ideas.somnara.lower_layer"), true);
		} else {
			// The surface is scanned from near the top down to y 70. If nothing fits, a cloud pad
			// is made at y 120 and the player stands 1.2 above it.
			class_2338 rescue = findSafeSurface(world, player.method_31477(), player.method_31479(), RESCUE_Y + 28);
			if (rescue == null) {
				rescue = buildCloudRescue(world, player.method_31477(), player.method_31479(), RESCUE_Y + 78);
			}
			player.method_5859(rescue.method_10263() + 0.5, rescue.method_10264() + 1.2, rescue.method_10260() + 0.5);
			world.method_8396(null, player.method_24515(), SomnaraEffectSounds.RESCUE, class_3419.field_15248, 0.7f, 1.0f);
			player.method_38785();
			player.method_7353(class_2561.method_43471("message.ideas.somnara.rescued"), true);
		}
	}

	/**
	 * Scans an 11 by 7 by 11 box (847 positions) around the player's block and stops at the first
	 * gravity bloom.
	 */
	private static boolean nearGravityBloom(class_3222 player) {
		class_2338 center = player.method_24515();
		for (class_2338 pos : class_2338.method_10097(center.method_10069(-5, -3, -5), center.method_10069(5, 3, 5))) {
			if (player.method_37908().method_8320(pos).method_27852(SomnaraMod.GRAVITY_BLOOM)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reuses the nearest existing gate so repeated entries from one area land in the same place.
	 * Otherwise it builds a gate one block above the ground that was found, so a cloud at 120 gets
	 * its gate base at 121.
	 */
	private static class_2338 findOrCreateArrival(class_3218 somnara, int x, int z) {
		class_2338 existing = findExistingGate(somnara, x, z);
		if (existing != null) {
			return existing;
		}

		class_2338 surface = findSafeSurface(somnara, x, z, RESCUE_Y + 28);
		if (surface == null) {
			surface = buildCloudRescue(somnara, x, z, RESCUE_Y + 78);
		}
		class_2338 arrival = surface.method_10084();
		buildGate(somnara, arrival);
		return arrival;
	}

	/**
	 * Square rings grow outward from the centre, so a gate in a nearer ring wins. Each column is
	 * scanned from top minus 4 down to bottom plus 4, and the first gate block found ends the
	 * search.
	 */
	private static class_2338 findExistingGate(class_3218 somnara, int centerX, int centerZ) {
		for (int ring = 0; ring <= PORTAL_SEARCH_RADIUS; ring++) {
			for (int dx = -ring; dx <= ring; dx++) {
				for (int dz = -ring; dz <= ring; dz++) {
					// Cells inside the ring were already covered by smaller rings, so only the
					// border is visited. Ring r has 8r such columns.
					if (ring > 0 && Math.abs(dx) != ring && Math.abs(dz) != ring) {
						continue;
					}
					for (int y = somnara.method_31600() - 4; y >= somnara.method_31607() + 4; y--) {
						class_2338 pos = new class_2338(centerX + dx, y, centerZ + dz);
						if (somnara.method_8320(pos).method_27852(SomnaraMod.ACTIVE_DREAM_GATE)) {
							// The first hit is the highest gate block in that column. Walking down
							// gives the bottom interior block, which is the origin buildGate uses.
							while (somnara.method_8320(pos.method_10074()).method_27852(SomnaraMod.ACTIVE_DREAM_GATE)) {
								pos = pos.method_10074();
							}
							return pos;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Searches up to 12 rings (a 25 by 25 area) top-down for a ground block that passes the
	 * block-state test and has a gate-sized clear space above it. The returned block is the ground
	 * itself, not the floor above it.
	 */
	private static class_2338 findSafeSurface(class_3218 somnara, int centerX, int centerZ, int maxScanY) {
		for (int ring = 0; ring <= 12; ring++) {
			for (int dx = -ring; dx <= ring; dx++) {
				for (int dz = -ring; dz <= ring; dz++) {
					if (ring > 0 && Math.abs(dx) != ring && Math.abs(dz) != ring) {
						continue;
					}
					// The lower bound is the higher of maxScanY and bottom plus 2, so the scan
					// never reaches the world floor.
					for (int y = somnara.method_31600() - 7; y >= Math.max(maxScanY, somnara.method_31607() + 2); y--) {
						class_2338 ground = new class_2338(centerX + dx, y, centerZ + dz);
						if (somnara.method_8320(ground).method_26234(somnara, ground)
							&& clearForGate(somnara, ground.method_10084())) {
							return ground;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Checks 4 columns (x -1 to 2) by 5 rows (0 to 4) in one z plane, which is the footprint of
	 * buildGate. The bottom frame of that footprint takes the place of the ground block below.
	 */
	private static boolean clearForGate(class_3218 world, class_2338 gateFloor) {
		for (int dx = -1; dx <= 2; dx++) {
			for (int dy = 0; dy <= 4; dy++) {
				if (!world.method_8320(gateFloor.method_10069(dx, dy, 0)).method_45474()) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Overwrites a 9 by 9 layer of 81 blocks at height y, whatever is already there, and returns
	 * its centre.
	 */
	private static class_2338 buildCloudRescue(class_3218 somnara, int centerX, int centerZ, int y) {
		for (int dx = -4; dx <= 4; dx++) {
			for (int dz = -4; dz <= 4; dz++) {
				somnara.method_8501(new class_2338(centerX + dx, y, centerZ + dz), SomnaraMod.SOFT_CLOUD.method_9564());
			}
		}
		return new class_2338(centerX, y, centerZ);
	}

	// Builds a stone platform with corner pillars and a return gate at y = 18.
	private static class_2338 ensureLowerRefuge(class_3218 somnara, int x, int z) {
		int y = 18;
		for (int dx = -5; dx <= 5; dx++) {
			for (int dz = -5; dz <= 5; dz++) {
				// A block gets luminous stone when its Manhattan distance from the centre is a
				// multiple of 5. For example, the centre (0), (5,0) and (2,3) do, while (1,3) does
				// not.
				class_2248 floor = (Math.abs(dx) + Math.abs(dz)) % 5 == 0
					? SomnaraMod.LUMINOUS_SOMNARA_STONE
					: SomnaraMod.SOMNARA_STONE_BRICKS;
				somnara.method_8501(new class_2338(x + dx, y, z + dz), floor.method_9564());
			}
		}
		// Pillars stand at the four corners (±4, ±4) and occupy y 19 to 22.
		for (int px : new int[] {-4, 4}) {
			for (int pz : new int[] {-4, 4}) {
				for (int dy = 1; dy <= 4; dy++) {
					somnara.method_8501(new class_2338(x + px, y + dy, z + pz), SomnaraMod.CHISELED_SOMNARA_STONE.method_9564());
				}
			}
		}
		// The gate sits three blocks north of the returned standing point. Its bottom frame
		// replaces the floor block at y 18.
		class_2338 gate = new class_2338(x, y + 1, z - 3);
		buildGate(somnara, gate);
		return new class_2338(x, y + 1, z);
	}

	/**
	 * The interior is 2 wide and 3 tall, starting at origin. The frame adds a row below, a row
	 * above and a column on each side. The four corner spots are never set.
	 */
	private static void buildGate(class_3218 world, class_2338 origin) {
		for (int x = 0; x < 2; x++) {
			world.method_8501(origin.method_10069(x, -1, 0), SomnaraMod.DREAM_GATE_FRAME.method_9564());
			world.method_8501(origin.method_10069(x, 3, 0), SomnaraMod.DREAM_GATE_FRAME.method_9564());
			for (int y = 0; y < 3; y++) {
				world.method_8501(origin.method_10069(x, y, 0), SomnaraMod.ACTIVE_DREAM_GATE.method_9564());
			}
		}
		for (int y = 0; y < 3; y++) {
			world.method_8501(origin.method_10069(-1, y, 0), SomnaraMod.DREAM_GATE_FRAME.method_9564());
			world.method_8501(origin.method_10069(2, y, 0), SomnaraMod.DREAM_GATE_FRAME.method_9564());
		}
	}

	/**
	 * Flood fill from the seed through the six face neighbours that hold the given block. It
	 * returns the whole connected set, or an empty set once a region grows to 64 blocks.
	 */
	public static Set<class_2338> connectedGateInterior(class_1937 world, class_2338 seed, class_2248 portal) {
		Set<class_2338> found = new HashSet<>();
		ArrayDeque<class_2338> pending = new ArrayDeque<>();
		pending.add(seed.method_10062());
		while (!pending.isEmpty()) {
			// When 64 blocks have been found, their neighbours are still queued, so any region of
			// 64 or more ends here empty. A built gate has 6 interior blocks.
			if (found.size() >= 64) {
				return Set.of();
			}
			class_2338 current = pending.removeFirst();
			// The same position can be queued more than once. Repeat entries and other blocks are
			// skipped here.
			if (found.contains(current) || !world.method_8320(current).method_27852(portal)) {
				continue;
			}
			found.add(current);
			pending.add(current.method_10084());
			pending.add(current.method_10074());
			pending.add(current.method_10095());
			pending.add(current.method_10072());
			pending.add(current.method_10078());
			pending.add(current.method_10067());
		}
		return found;
	}

	// Stored as a command tag: prefix + dimension|x|y|z
	private static void setOrigin(class_3222 player, class_5321<class_1937> dimension, class_2338 pos) {
		clearOrigin(player);
		player.method_5780(ORIGIN_PREFIX + dimension.method_29177() + "|" + pos.method_10263() + "|" + pos.method_10264() + "|" + pos.method_10260());
	}

	private static void clearOrigin(class_3222 player) {
		// Iterates over a copy because tags are removed during the loop.
		for (String tag : Set.copyOf(player.method_5752())) {
			if (tag.startsWith(ORIGIN_PREFIX)) {
				player.method_5738(tag);
			}
		}
	}

	/**
	 * Returns the first origin tag with exactly four parts. Tags with the wrong part count are
	 * skipped, but a parse failure returns null straight away instead of trying later tags.
	 */
	private static PortalOrigin getOrigin(class_3222 player) {
		for (String tag : player.method_5752()) {
			if (!tag.startsWith(ORIGIN_PREFIX)) {
				continue;
			}
			String[] parts = tag.substring(ORIGIN_PREFIX.length()).split("\\|");
			if (parts.length != 4) {
				continue;
			}
			try {
				class_5321<class_1937> dimension = class_5321.method_29179(class_7924.field_41223, new class_2960(parts[0]));
				return new PortalOrigin(dimension, new class_2338(
					Integer.parseInt(parts[1]),
					Integer.parseInt(parts[2]),
					Integer.parseInt(parts[3])
				));
			} catch (IllegalArgumentException ignored) {
				return null;
			}
		}
		return null;
	}

	private record PortalOrigin(class_5321<class_1937> dimension, class_2338 pos) {
	}
}
