/*
 * Handles dye use on prismara crystal frames and chromatic portal blocks, and finds or builds the
 * portal a traveller arrives at. useDye either recolours a whole connected portal by combining
 * palettes, or searches for a rectangular crystal frame around the clicked crystal and fills its
 * interior with portal blocks. Frame geometry is shared through the Frame record and the offset
 * helper, which turns a (parallel, up) pair into a position along X or Z depending on the portal
 * axis. completeFrameContaining walks to a portal's lower corner, measures it and verifies the
 * whole frame; isCompletePortal and the arrival search both rely on it.
 */
package net.callarel.industrialsteel;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4538;

public final class ChromaticPortalManager {
	/**
	 * Interior size limits in blocks; the frame adds one crystal on each side, so the largest
	 * frame spans 23 by 23.
	 */
	private static final int MIN_WIDTH = 2;
	private static final int MAX_WIDTH = 21;
	private static final int MIN_HEIGHT = 3;
	private static final int MAX_HEIGHT = 21;
	/**
	 * How far the arrival search reaches from the expected column on each horizontal axis, giving
	 * up to 33 by 33 columns.
	 */
	private static final int ARRIVAL_SEARCH_RADIUS = 16;
	/**
	 * Arrival portals are neither searched for nor placed below the world's minimum height plus
	 * this many blocks.
	 */
	private static final int MINIMUM_BEDROCK_CLEARANCE = 16;
	private static final int QUIET_UPDATE_FLAGS = 18;

	private ChromaticPortalManager() {
	}

	/**
	 * Returns field_5814 when the dye cannot combine with the portal's palette or no valid frame
	 * holds the clicked crystal, and field_5811 when the block is neither a portal nor a crystal.
	 * World changes and the bucket swap run only when method_8608 is false, but the same success
	 * result is returned in both cases.
	 */
	public static class_1269 useDye(class_1657 player, class_1937 world, class_1268 hand, class_2338 clicked, MushroomContent dye) {
		class_2680 state = world.method_8320(clicked);
		if (state.method_26204() instanceof ChromaticPortalBlock portal) {
			ChromaticPalette palette = ChromaticPalette.combine(portal.palette(), dye.variant);
			// A null palette means the two colours do not combine, so the portal is left as it is.
			if (palette == null) {
				return class_1269.field_5814;
			}
			if (!world.method_8608()) {
				// The clicked block's axis is passed on so that only portal blocks with that
				// orientation are recoloured.
				replaceConnectedPortal(world, clicked, state.method_11654(ChromaticPortalBlock.AXIS), portal,
						IndustrialSteelMod.portalFor(palette));
				consumeBucket(player, hand);
			}
			return class_1269.field_5812;
		}
		if (!state.method_27852(IndustrialSteelMod.PRISMARA_CRYSTAL)) {
			return class_1269.field_5811;
		}

		Frame frame = findFrame(world, clicked);
		if (frame == null) {
			return class_1269.field_5814;
		}
		if (!world.method_8608()) {
			fillFrame(world, frame, IndustrialSteelMod.portalFor(ChromaticPalette.single(dye.variant)));
			consumeBucket(player, hand);
		}
		return class_1269.field_5812;
	}

	/**
	 * Skipped when field_7477 is set on the player's abilities, so the held stack is kept.
	 */
	private static void consumeBucket(class_1657 player, class_1268 hand) {
		if (!player.method_31549().field_7477) {
			player.method_6122(hand, new class_1799(class_1802.field_8550));
		}
	}

	/**
	 * The connected set is collected in full before any block is replaced; replacing during the
	 * fill would stop it at the first block already turned into newPortal.
	 */
	private static void replaceConnectedPortal(
			class_1937 world,
			class_2338 origin,
			class_2350.class_2351 axis,
			ChromaticPortalBlock oldPortal,
			ChromaticPortalBlock newPortal) {
		Set<class_2338> connected = connectedPortalBlocks(world, origin, axis, oldPortal);
		for (class_2338 pos : connected) {
			world.method_30092(pos, newPortal.method_9564().method_11657(ChromaticPortalBlock.AXIS, axis), QUIET_UPDATE_FLAGS, 512);
		}
	}

	/**
	 * Every connected block of this portal is set to class_2246.field_10124 except the excluded
	 * position, which is left untouched.
	 */
	public static void removeConnectedPortalExcept(
			class_1937 world,
			class_2338 origin,
			class_2350.class_2351 axis,
			ChromaticPortalBlock portal,
			class_2338 excluded) {
		for (class_2338 pos : connectedPortalBlocks(world, origin, axis, portal)) {
			if (!pos.equals(excluded)) {
				world.method_30092(pos, class_2246.field_10124.method_9564(), 50, 512);
			}
		}
	}

	/**
	 * Breadth-first flood fill using four neighbour directions chosen by the axis. A position that
	 * is not this portal with the same axis is added and then removed, so the returned set holds
	 * only matching blocks. The loop ends once the set holds more than MAX_WIDTH * MAX_HEIGHT =
	 * 441 positions, which bounds the work on oversized portals.
	 */
	private static Set<class_2338> connectedPortalBlocks(
			class_1937 world,
			class_2338 origin,
			class_2350.class_2351 axis,
			ChromaticPortalBlock portal) {
		Set<class_2338> connected = new HashSet<>();
		ArrayDeque<class_2338> frontier = new ArrayDeque<>();
		frontier.add(origin.method_10062());
		class_2350[] directions = axis == class_2350.class_2351.field_11048
				? new class_2350[]{class_2350.field_11036, class_2350.field_11033, class_2350.field_11034, class_2350.field_11039}
				: new class_2350[]{class_2350.field_11036, class_2350.field_11033, class_2350.field_11043, class_2350.field_11035};
		int maximum = MAX_WIDTH * MAX_HEIGHT;
		while (!frontier.isEmpty() && connected.size() <= maximum) {
			class_2338 pos = frontier.removeFirst();
			if (!connected.add(pos)) {
				continue;
			}
			class_2680 state = world.method_8320(pos);
			if (!state.method_27852(portal) || state.method_11654(ChromaticPortalBlock.AXIS) != axis) {
				connected.remove(pos);
				continue;
			}
			for (class_2350 direction : directions) {
				class_2338 next = pos.method_10093(direction);
				if (!connected.contains(next)) {
					frontier.addLast(next.method_10062());
				}
			}
		}
		return connected;
	}

	/**
	 * True only when pos lies in a fully filled portal of allowed size inside a valid crystal
	 * frame.
	 */
	public static boolean isCompletePortal(class_4538 world, class_2338 pos, class_2680 state) {
		return completeFrameContaining(world, pos, state) != null;
	}

	/**
	 * Walks down, then toward the negative side along the axis, while the same portal continues,
	 * reaching the lowest corner; it then counts width along the bottom row and height up that
	 * column. Example: from any block of a 2x3 portal it reaches the corner, measures width 2 and
	 * height 3, and builds a Frame one block lower, so the interior rows are y = 1..height.
	 */
	private static Frame completeFrameContaining(class_4538 world, class_2338 pos, class_2680 state) {
		if (!(state.method_26204() instanceof ChromaticPortalBlock portal)) {
			return null;
		}
		class_2350.class_2351 axis = state.method_11654(ChromaticPortalBlock.AXIS);
		class_2338 base = pos.method_10062();
		while (matchesPortal(world, base.method_10074(), portal, axis)) {
			base = base.method_10074();
		}
		class_2350 negative = axis == class_2350.class_2351.field_11048 ? class_2350.field_11039 : class_2350.field_11043;
		while (matchesPortal(world, base.method_10093(negative), portal, axis)) {
			base = base.method_10093(negative);
		}

		int width = 0;
		// Counting may go one past the limit, so an over-wide or over-tall portal yields the limit
		// plus one and is rejected below instead of being trimmed.
		while (width <= MAX_WIDTH && matchesPortal(world, offset(base, axis, width, 0), portal, axis)) {
			width++;
		}
		int height = 0;
		while (height <= MAX_HEIGHT && matchesPortal(world, base.method_10086(height), portal, axis)) {
			height++;
		}
		if (width < MIN_WIDTH || width > MAX_WIDTH || height < MIN_HEIGHT || height > MAX_HEIGHT) {
			return null;
		}

		Frame frame = new Frame(axis, base.method_10074(), width, height);
		if (!validFrame(world, frame)) {
			return null;
		}
		// Measuring used only the bottom row and one column, so every interior cell is checked
		// here; an L-shaped or holed portal fails.
		for (int y = 1; y <= height; y++) {
			for (int x = 0; x < width; x++) {
				if (!matchesPortal(world, offset(frame.interiorStart, axis, x, y), portal, axis)) {
					return null;
				}
			}
		}
		return frame;
	}

	private static boolean matchesPortal(class_4538 world, class_2338 pos, ChromaticPortalBlock portal, class_2350.class_2351 axis) {
		class_2680 state = world.method_8320(pos);
		return state.method_27852(portal) && state.method_11654(ChromaticPortalBlock.AXIS) == axis;
	}

	/**
	 * Scans square rings of growing radius, so the nearest matching column wins, and scans each
	 * column upward from minimumY. Example: radius 1 visits only the 8 columns with |dx| or |dz|
	 * equal to 1, because the centre was handled at radius 0. Palettes are compared by identity.
	 */
	private static ArrivalPortal findExistingArrivalPortal(
			class_3218 destination,
			int expectedX,
			int expectedZ,
			ChromaticPalette palette) {
		int minimumY = destination.method_31607() + MINIMUM_BEDROCK_CLEARANCE;
		for (int radius = 0; radius <= ARRIVAL_SEARCH_RADIUS; radius++) {
			for (int dx = -radius; dx <= radius; dx++) {
				for (int dz = -radius; dz <= radius; dz++) {
					if (radius > 0 && Math.abs(dx) != radius && Math.abs(dz) != radius) {
						continue;
					}
					int x = expectedX + dx;
					int z = expectedZ + dz;
					for (int y = minimumY; y < destination.method_31600() - 1; y++) {
						class_2338 pos = new class_2338(x, y, z);
						class_2680 state = destination.method_8320(pos);
						if (!(state.method_26204() instanceof ChromaticPortalBlock portal) || portal.palette() != palette) {
							continue;
						}
						Frame frame = completeFrameContaining(destination, pos, state);
						if (frame != null) {
							// interiorStart is the bottom crystal row, so one block up is the
							// lowest portal block.
							return new ArrivalPortal(frame.interiorStart.method_10084(), frame.axis);
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * A matching portal found near the expected column is reused; otherwise a new one is built at
	 * the first surface found scanning down.
	 */
	public static ArrivalPortal findOrCreateArrivalPortal(
			class_3218 destination,
			int expectedX,
			int expectedZ,
			ChromaticPalette palette) {
		ArrivalPortal existing = findExistingArrivalPortal(destination, expectedX, expectedZ, palette);
		if (existing != null) {
			return existing;
		}
		int baseY = findSafeArrivalBaseY(destination, expectedX, expectedZ);
		class_2338 base = new class_2338(expectedX, baseY, expectedZ);
		buildArrivalPortal(destination, base, palette);
		// The built portal is X-aligned and its lowest portal blocks sit one block above the base.
		return new ArrivalPortal(base.method_10084(), class_2350.class_2351.field_11048);
	}

	/**
	 * Returns the first y, scanning down, whose block below is not class_2246.field_9987 and
	 * passes method_26234. Example: if method_31607 gives -64 and method_31600 gives 320, topY is
	 * 319 and the scan runs from 313 down to -48. Starting six below topY keeps the cleared space,
	 * which reaches five blocks above the base, below topY.
	 */
	private static int findSafeArrivalBaseY(class_3218 destination, int x, int z) {
		int minimumY = destination.method_31607() + MINIMUM_BEDROCK_CLEARANCE;
		int topY = destination.method_31600() - 1;
		int startY = topY - 6;
		for (int y = startY; y >= minimumY; y--) {
			class_2338 destinationGround = new class_2338(x, y - 1, z);
			class_2680 ground = destination.method_8320(destinationGround);
			if (!ground.method_27852(class_2246.field_9987) && ground.method_26234(destination, destinationGround)) {
				return y;
			}
		}
		int fallbackMinimumY = destination.method_31607() + MINIMUM_BEDROCK_CLEARANCE;
		int fallbackMaximumY = destination.method_31600() - 7;
		// With no ground found, method_8615() + 2 is clamped into the band from minimum + 16 to
		// top - 7; e.g. 62 gives a base of 64 when that lies inside the band.
		return Math.max(fallbackMinimumY, Math.min(destination.method_8615() + 2, fallbackMaximumY));
	}

	public record ArrivalPortal(class_2338 entry, class_2350.class_2351 axis) {
	}

	// Tries every frame size on both axes with the clicked crystal at each possible frame cell.
	private static Frame findFrame(class_1937 world, class_2338 clicked) {
		for (class_2350.class_2351 axis : new class_2350.class_2351[]{class_2350.class_2351.field_11048, class_2350.class_2351.field_11051}) {
			for (int width = MIN_WIDTH; width <= MAX_WIDTH; width++) {
				for (int height = MIN_HEIGHT; height <= MAX_HEIGHT; height++) {
					// frameX and frameY index the frame including its border, from -1 to width and
					// from 0 to height + 1; only border cells are tried as the clicked position.
					for (int frameX = -1; frameX <= width; frameX++) {
						for (int frameY = 0; frameY <= height + 1; frameY++) {
							boolean frameCell = frameX == -1 || frameX == width || frameY == 0 || frameY == height + 1;
							if (!frameCell) {
								continue;
							}
							// Shifts back from the clicked crystal so that interiorStart lands
							// where this border cell's frame would begin. Sizes are tried X axis
							// first, then smallest width and height, and the first valid frame is
							// returned.
							class_2338 frameStart = offset(clicked, axis, -frameX, -frameY);
							Frame frame = new Frame(axis, frameStart, width, height);
							if (validFrame(world, frame)) {
								return frame;
							}
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Requires crystal in rows 0 and height + 1 across the width, and in columns -1 and width for
	 * rows 1..height. Each interior cell must be empty, a chromatic portal, or pass method_45474.
	 * The four corner cells are not examined.
	 */
	private static boolean validFrame(class_4538 world, Frame frame) {
		for (int x = 0; x < frame.width; x++) {
			if (!isCrystal(world, offset(frame.interiorStart, frame.axis, x, 0))) {
				return false;
			}
			if (!isCrystal(world, offset(frame.interiorStart, frame.axis, x, frame.height + 1))) {
				return false;
			}
		}
		for (int y = 1; y <= frame.height; y++) {
			if (!isCrystal(world, offset(frame.interiorStart, frame.axis, -1, y))) {
				return false;
			}
			if (!isCrystal(world, offset(frame.interiorStart, frame.axis, frame.width, y))) {
				return false;
			}
			for (int x = 0; x < frame.width; x++) {
				class_2680 state = world.method_8320(offset(frame.interiorStart, frame.axis, x, y));
				if (!state.method_26215() && !(state.method_26204() instanceof ChromaticPortalBlock) && !state.method_45474()) {
					return false;
				}
			}
		}
		return true;
	}

	private static boolean isCrystal(class_4538 world, class_2338 pos) {
		return world.method_8320(pos).method_27852(IndustrialSteelMod.PRISMARA_CRYSTAL);
	}

	/**
	 * Relies on validFrame having passed, so only empty, replaceable or portal cells get
	 * overwritten.
	 */
	private static void fillFrame(class_1937 world, Frame frame, ChromaticPortalBlock portal) {
		for (int y = 1; y <= frame.height; y++) {
			for (int x = 0; x < frame.width; x++) {
				world.method_8501(
						offset(frame.interiorStart, frame.axis, x, y),
						portal.method_9564().method_11657(ChromaticPortalBlock.AXIS, frame.axis));
			}
		}
	}

	/**
	 * Builds an X-aligned 2x3 portal of the given palette inside a prismara crystal frame, clearing the space around
	 * it and laying a floor beneath it.
	 */
	public static void buildArrivalPortal(class_3218 destination, class_2338 base, ChromaticPalette palette) {
		class_2350.class_2351 axis = class_2350.class_2351.field_11048;
		class_2248 crystal = IndustrialSteelMod.PRISMARA_CRYSTAL;

		// Clear the area around the portal and lay a floor below it.
		for (int x = -2; x <= 3; x++) {
			for (int z = -1; z <= 1; z++) {
				// The cleared box runs from x -2 to 3 and z -1 to 1, one block beyond the 4-wide
				// frame on each side, and from y 0 to 5 above the floor row.
				for (int y = 0; y <= 5; y++) {
					destination.method_30092(base.method_10069(x, y, z), class_2246.field_10124.method_9564(), 50, 512);
				}
				destination.method_30092(base.method_10069(x, -1, z), class_2246.field_10360.method_9564(), QUIET_UPDATE_FLAGS, 512);
			}
		}

		// The crystal rows at y 0 and 4 span x -1..2, corners included, and the side columns fill
		// y 1..3, so validFrame accepts the result as width 2 and height 3.
		for (int x = -1; x <= 2; x++) {
			destination.method_30092(offset(base, axis, x, 0), crystal.method_9564(), QUIET_UPDATE_FLAGS, 512);
			destination.method_30092(offset(base, axis, x, 4), crystal.method_9564(), QUIET_UPDATE_FLAGS, 512);
		}
		for (int y = 1; y <= 3; y++) {
			destination.method_30092(offset(base, axis, -1, y), crystal.method_9564(), QUIET_UPDATE_FLAGS, 512);
			destination.method_30092(offset(base, axis, 2, y), crystal.method_9564(), QUIET_UPDATE_FLAGS, 512);
			for (int x = 0; x < 2; x++) {
				destination.method_30092(
						offset(base, axis, x, y),
						IndustrialSteelMod.portalFor(palette).method_9564().method_11657(ChromaticPortalBlock.AXIS, axis),
						QUIET_UPDATE_FLAGS,
						512);
			}
		}
	}

	/**
	 * parallel runs along X for an X-axis portal and along Z otherwise; up always moves along Y.
	 */
	private static class_2338 offset(class_2338 origin, class_2350.class_2351 axis, int parallel, int up) {
		return axis == class_2350.class_2351.field_11048
				? origin.method_10069(parallel, up, 0)
				: origin.method_10069(0, up, parallel);
	}

	/**
	 * interiorStart is the bottom crystal row under the first interior column, one block below the
	 * lowest portal block; width and height count interior blocks only.
	 */
	private record Frame(class_2350.class_2351 axis, class_2338 interiorStart, int width, int height) {
	}
}
