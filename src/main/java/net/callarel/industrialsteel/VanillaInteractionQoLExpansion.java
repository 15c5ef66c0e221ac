/*
 * Registers one block-use handler that tries a fixed chain of shortcuts on each main-hand use and
 * returns the first result other than field_5811, ending with field_5811 so normal use goes ahead.
 * Sneaking with a tool tagged field_42612, the wax item, or a hoe- or shovel-tagged tool edits up
 * to nine blocks around the clicked one, capped by durability or item count. With an empty main
 * hand it instead harvests a vine or crop column, steps a tunable block's value backwards, or
 * copies a door, fence gate or trapdoor toggle onto a neighbouring partner. World writes sit
 * behind server-side checks, and the client side mostly just works out the same result value.
 */
package net.callarel.industrialsteel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2349;
import net.minecraft.class_2350;
import net.minecraft.class_2428;
import net.minecraft.class_2462;
import net.minecraft.class_2533;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3489;
import net.minecraft.class_5712;
import net.minecraft.class_5804;
import net.minecraft.class_5805;
import net.minecraft.class_5953;
import net.minecraft.class_5955;

/**
 * Use interactions that make vanilla world-maintenance chores less repetitive.
 * Only main-hand uses are handled; block changes are applied on the server.
 */
public final class VanillaInteractionQoLExpansion implements ModInitializer {
	/**
	 * Caps both the downward search for a vine's bottom and the upward harvest walk, so only part
	 * of a very long column is scanned.
	 */
	private static final int MAX_GLOW_BERRY_SEGMENTS = 128;
	/**
	 * Nine offsets in a 3x3 grid: the centre first, then the four edge neighbours, then the
	 * corners. Area loops stop once the budget runs out, so a low budget goes to the centre and
	 * edges first; a budget of 3 covers (0,0), (-1,0) and (1,0).
	 */
	private static final int[][] AREA_OFFSETS = {
		{0, 0},
		{-1, 0},
		{1, 0},
		{0, -1},
		{0, 1},
		{-1, -1},
		{1, -1},
		{-1, 1},
		{1, 1}
	};
	/**
	 * Hoe targets keyed by the block found. Map.of rejects duplicate keys when the class loads and
	 * gives an immutable map. Three keys share one target, and the fourth maps to field_10566's
	 * default state.
	 */
	private static final Map<class_2248, class_2680> HOE_CONVERSIONS = Map.of(
		class_2246.field_10219, class_2246.field_10362.method_9564(),
		class_2246.field_10194, class_2246.field_10362.method_9564(),
		class_2246.field_10566, class_2246.field_10362.method_9564(),
		class_2246.field_10253, class_2246.field_10566.method_9564()
	);
	/**
	 * Shovel targets, with all five sources going to field_10194's default state. Three keys also
	 * appear in the hoe map, so only the held tool's tag decides which map applies.
	 */
	private static final Map<class_2248, class_2680> SHOVEL_CONVERSIONS = Map.of(
		class_2246.field_10219, class_2246.field_10194.method_9564(),
		class_2246.field_10566, class_2246.field_10194.method_9564(),
		class_2246.field_10253, class_2246.field_10194.method_9564(),
		class_2246.field_10520, class_2246.field_10194.method_9564(),
		class_2246.field_10402, class_2246.field_10194.method_9564()
	);

	@Override
	public void onInitialize() {
		// The three sneaking area actions run first because each needs a specific held item. The
		// empty-hand actions follow, and the first result that is not field_5811 is returned.
		UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
			// Off-hand events are ignored outright, so every helper below reads the main hand.
			if (hand != class_1268.field_5808) return class_1269.field_5811;

			class_1269 areaCopperScraping = useAreaCopperScraping(player, level, hitResult.method_17777(), hitResult.method_17780());
			if (areaCopperScraping != class_1269.field_5811) return areaCopperScraping;

			class_1269 areaWaxing = useAreaWaxing(player, level, hitResult.method_17777(), hitResult.method_17780());
			if (areaWaxing != class_1269.field_5811) return areaWaxing;

			class_1269 areaGroundTool = useAreaGroundTool(player, level, hand, hitResult.method_17777(), hitResult.method_17780());
			if (areaGroundTool != class_1269.field_5811) return areaGroundTool;

			// Everything below needs an empty main hand, so a held item that matched none of the
			// area actions falls through to normal use.
			if (!player.method_5998(hand).method_7960()) return class_1269.field_5811;

			class_2338 pos = hitResult.method_17777();
			class_2680 state = level.method_8320(pos);
			class_1269 glowBerries = harvestGlowBerryColumn(player, level, pos, state, hitResult.method_17780());
			if (glowBerries != class_1269.field_5811) return glowBerries;

			class_1269 columnHarvest = harvestColumn(player, level, pos, state, hitResult.method_17780());
			if (columnHarvest != class_1269.field_5811) return columnHarvest;

			class_1269 reverseTuned = reverseTune(player, level, pos, state, hitResult.method_17780());
			if (reverseTuned != class_1269.field_5811) return reverseTuned;

			// A sneaking player holding something in the off hand leaves the clicked block be, so its pair stays too
			if (!level.method_8608() && !(player.method_5715() && !player.method_6079().method_7960())) {
				// One door block is excluded here, and synchronizeDoor repeats the same check on
				// the lower half.
				if (state.method_26204() instanceof class_2323 && !state.method_27852(class_2246.field_9973)) {
					synchronizeDoor(player, level, pos, state, hitResult.method_17780());
				} else if (state.method_26204() instanceof class_2349) {
					synchronizeFenceGate(player, level, pos, state, hitResult.method_17780());
				} else if (state.method_26204() instanceof class_2533 && !state.method_27852(class_2246.field_10453)) {
					synchronizeTrapdoor(player, level, pos, state, hitResult.method_17780());
				}
			}
			// The handler returns pass even after a partner was synced, so the clicked block's own
			// use still runs.
			return class_1269.field_5811;
		});
	}

	/**
	 * Each grid block is checked against the wax-removal map first, and only if it is absent
	 * there, against the one-step deoxidation lookup. Blocks matching neither are skipped and use
	 * no budget.
	 */
	private static class_1269 useAreaCopperScraping(class_1657 player, class_1937 level, class_2338 center, class_2350 face) {
		class_1799 stack = player.method_6047();
		if (!player.method_5715() || !stack.method_31573(class_3489.field_42612) || player.method_7325() || !player.method_31549().field_7476) {
			return class_1269.field_5811;
		}

		// The budget is the remaining durability. For example, max 250 with 248 damage allows 2
		// blocks, so the tool never takes more damage than it has left.
		int maxOperations = toolActionBudget(player, stack);
		int operations = 0;
		class_2338 soundPos = null;
		class_2338 waxedSoundPos = null;
		for (int[] offset : AREA_OFFSETS) {
			if (operations >= maxOperations) break;
			class_2338 pos = offsetInFace(center, face, offset[0], offset[1]);
			class_2680 before = level.method_8320(pos);
			class_2248 unwaxedBlock = class_5953.field_29561.get().get(before.method_26204());
			class_2680 after;
			boolean removedWax;
			if (unwaxedBlock != null) {
				after = unwaxedBlock.method_34725(before);
				removedWax = true;
			} else {
				Optional<class_2680> deoxidized = class_5955.method_34735(before);
				if (deoxidized.isEmpty()) continue;
				after = deoxidized.get();
				removedWax = false;
			}

			// Operations are counted on both sides, so the client returns field_5812 along with
			// the server even though only the server writes.
			if (player.method_7343(pos, face, stack) && level.method_8505(player, pos)) {
				operations++;
				if (!level.method_8608()) {
					level.method_8652(pos, after, 3);
					level.method_43276(class_5712.field_28733, pos, class_5712.class_7397.method_43286(player, after));
					// 3004: wax removed, 3005: oxidation scraped
					level.method_8444(player, removedWax ? 3004 : 3005, pos, 0);
					if (player instanceof class_3222 serverPlayer) {
						class_174.field_24478.method_23889(serverPlayer, pos, stack);
					}
					// Only the last position of each kind is kept, so at most one sound per kind
					// plays however many blocks changed.
					if (removedWax) {
						waxedSoundPos = pos;
					} else {
						soundPos = pos;
					}
				}
			}
		}
		// If nothing was scraped, for example because all nine blocks were unsupported or denied,
		// the use is passed on.
		if (operations == 0) return class_1269.field_5811;

		if (!level.method_8608()) {
			// The use stat rises once per click, while durability drops by the operation count.
			// The break callback targets the main hand because only main-hand uses reach this
			// method.
			player.method_7259(class_3468.field_15372.method_14956(stack.method_7909()));
			if (!player.method_31549().field_7477) {
				stack.method_7956(operations, player, entity -> entity.method_20236(class_1268.field_5808));
			}
			if (waxedSoundPos != null) {
				level.method_8396(null, waxedSoundPos, class_3417.field_29542, class_3419.field_15245, 1.0F, 1.0F);
			}
			if (soundPos != null) {
				level.method_8396(null, soundPos, class_3417.field_29541, class_3419.field_15245, 1.0F, 1.0F);
			}
		}
		return class_1269.field_5812;
	}

	/**
	 * Walks the same grid as scraping, but the budget is the number of held items instead of
	 * durability.
	 */
	private static class_1269 useAreaWaxing(class_1657 player, class_1937 level, class_2338 center, class_2350 face) {
		class_1799 stack = player.method_6047();
		if (!player.method_5715() || !stack.method_31574(class_1802.field_20414) || player.method_7325() || !player.method_31549().field_7476) {
			return class_1269.field_5811;
		}

		// Three items in the stack wax at most three blocks, and the server then shrinks the stack
		// by 3. The field_7477 flag removes the cap and skips the shrink.
		int maxOperations = player.method_31549().field_7477 ? Integer.MAX_VALUE : stack.method_7947();
		int operations = 0;
		// Starts at the centre so the sound always has a position, since only server-side writes
		// move it.
		class_2338 soundPos = center;
		for (int[] offset : AREA_OFFSETS) {
			if (operations >= maxOperations) break;
			class_2338 pos = offsetInFace(center, face, offset[0], offset[1]);
			class_2680 before = level.method_8320(pos);
			Optional<class_2680> after = class_5953.method_34720(before);
			if (after.isEmpty()) continue;
			// A refused or unwaxable block is skipped without using budget, and the loop goes on
			// to the next offset.
			if (!player.method_7343(pos, face, stack) || !level.method_8505(player, pos)) continue;

			operations++;
			if (!level.method_8608()) {
				class_2680 waxed = after.get();
				level.method_8652(pos, waxed, 3);
				level.method_43276(class_5712.field_28733, pos, class_5712.class_7397.method_43286(player, waxed));
				// 3003: block waxed
				level.method_8444(player, 3003, pos, 0);
				if (player instanceof class_3222 serverPlayer) {
					class_174.field_24478.method_23889(serverPlayer, pos, stack);
				}
				soundPos = pos;
			}
		}
		if (operations == 0) return class_1269.field_5811;

		if (!level.method_8608()) {
			if (!player.method_31549().field_7477) {
				stack.method_7934(operations);
			}
			player.method_7259(class_3468.field_15372.method_14956(class_1802.field_20414));
			level.method_8396(null, soundPos, class_3417.field_29543, class_3419.field_15245, 1.0F, 1.0F);
		}
		return class_1269.field_5812;
	}

	/**
	 * Maps a grid offset onto the plane of the clicked face. The coordinate along the face's axis
	 * stays fixed and the other two take primary and secondary. For case field_11052, offset
	 * (1,-1) gives centre +1 in x and -1 in z, with y unchanged.
	 */
	private static class_2338 offsetInFace(class_2338 center, class_2350 face, int primary, int secondary) {
		return switch (face.method_10166()) {
			case field_11052 -> center.method_10069(primary, 0, secondary);
			case field_11051 -> center.method_10069(primary, secondary, 0);
			case field_11048 -> center.method_10069(0, secondary, primary);
		};
	}

	/**
	 * Only the face field_11036 is accepted, and offsets are applied horizontally at the centre's
	 * height, so the area is a flat 3x3 patch. If a stack carries both tags, the hoe map wins.
	 */
	private static class_1269 useAreaGroundTool(class_1657 player, class_1937 level, class_1268 hand, class_2338 center, class_2350 face) {
		class_1799 stack = player.method_5998(hand);
		boolean hoe = stack.method_31573(class_3489.field_42613);
		boolean shovel = stack.method_31573(class_3489.field_42615);
		if (!player.method_5715() || face != class_2350.field_11036 || (!hoe && !shovel) || player.method_7325() || !player.method_31549().field_7476) {
			return class_1269.field_5811;
		}

		Map<class_2248, class_2680> conversions = hoe ? HOE_CONVERSIONS : SHOVEL_CONVERSIONS;
		int maxOperations = toolActionBudget(player, stack);
		int operations = 0;
		for (int[] offset : AREA_OFFSETS) {
			if (operations >= maxOperations) break;
			class_2338 pos = center.method_10069(offset[0], 0, offset[1]);
			class_2680 before = level.method_8320(pos);
			class_2680 after = conversions.get(before.method_26204());
			if (after == null) continue;
			// A block with anything but air above it is left alone and costs no budget.
			if (!level.method_8320(pos.method_10084()).method_26215()) continue;
			// A refused position is skipped without stopping the rest of the grid.
			if (!player.method_7343(pos, face, stack)) continue;

			operations++;
			if (!level.method_8608()) {
				level.method_8652(pos, after, 3);
			}
		}
		if (operations == 0) return class_1269.field_5811;

		if (!level.method_8608()) {
			// One sound plays at the centre, whatever the number of tiles changed, picked by tool
			// kind at volume 0.8.
			level.method_8396(null, center, hoe ? class_3417.field_14846 : class_3417.field_14616, class_3419.field_15245, 0.8F, 1.0F);
			player.method_7259(class_3468.field_15372.method_14956(stack.method_7909()));
			if (!player.method_31549().field_7477) {
				stack.method_7956(operations, player, entity -> entity.method_20236(hand));
			}
		}
		return class_1269.field_5812;
	}

	/**
	 * The field_7477 flag or an undamageable stack gets all nine positions. Otherwise the budget
	 * is remaining durability, clamped so an over-damaged stack yields 0 and the caller passes.
	 */
	private static int toolActionBudget(class_1657 player, class_1799 stack) {
		if (player.method_31549().field_7477 || !stack.method_7963()) return AREA_OFFSETS.length;
		return Math.max(0, stack.method_7936() - stack.method_7919());
	}

	/**
	 * Walks down from the click to the lowest connected vine segment, then climbs back up,
	 * collecting segments whose field_28716 value is true. Any refused segment returns field_5814
	 * before anything changes.
	 */
	private static class_1269 harvestGlowBerryColumn(class_1657 player, class_1937 level, class_2338 clickedPos, class_2680 clickedState, class_2350 face) {
		if (!isCaveVine(clickedState)) return class_1269.field_5811;
		class_2338 bottom = clickedPos;
		// This search stops after 128 steps, and the upward walk is also capped at 128 segments
		// counted from wherever the bottom search stopped.
		for (int i = 0; i < MAX_GLOW_BERRY_SEGMENTS; i++) {
			class_2338 next = bottom.method_10074();
			if (!isCaveVine(level.method_8320(next))) break;
			bottom = next;
		}

		List<class_2338> harvested = new ArrayList<>();
		class_2338 current = bottom;
		for (int i = 0; i < MAX_GLOW_BERRY_SEGMENTS; i++) {
			class_2680 state = level.method_8320(current);
			if (!isCaveVine(state)) break;
			if (state.method_28498(class_2741.field_28716) && state.method_11654(class_2741.field_28716)) {
				if (!player.method_7343(current, face, class_1799.field_8037)) return class_1269.field_5814;
				harvested.add(current.method_10062());
			}
			current = current.method_10084();
		}
		// A vine with no ripe segment passes, so the click is left to other handling.
		if (harvested.isEmpty()) return class_1269.field_5811;
		// Each stored position is read and checked again before it is cleared, and each cleared
		// segment drops one item; three ripe segments give three drops.
		if (!level.method_8608()) {
			for (class_2338 pos : harvested) {
				class_2680 state = level.method_8320(pos);
				if (!isCaveVine(state) || !state.method_28498(class_2741.field_28716) || !state.method_11654(class_2741.field_28716)) continue;
				level.method_8652(pos, state.method_11657(class_2741.field_28716, false), 3);
				class_2248.method_9577(level, pos, new class_1799(class_1802.field_28659));
			}
			// The pitch is randomised between 0.8 and 1.2 using the level's random source.
			level.method_8396(null, clickedPos, class_3417.field_28575, class_3419.field_15245, 1.0F, 0.8F + level.method_8409().method_43057() * 0.4F);
		}
		return class_1269.field_5812;
	}

	private static boolean isCaveVine(class_2680 state) {
		return state.method_26204() instanceof class_5805 || state.method_26204() instanceof class_5804;
	}

	/**
	 * Handles three plain column blocks plus the kelp, twistingVines and weepingVines pairs. It
	 * finds the column's root by walking against the growth direction, then collects every column
	 * block beyond it. A single-block column passes.
	 */
	private static class_1269 harvestColumn(class_1657 player, class_1937 level, class_2338 clickedPos, class_2680 clickedState, class_2350 face) {
		class_2248 block = clickedState.method_26204();
		boolean kelp = block == class_2246.field_9993 || block == class_2246.field_10463;
		boolean twistingVines = block == class_2246.field_23078 || block == class_2246.field_23079;
		boolean weepingVines = block == class_2246.field_22123 || block == class_2246.field_22124;
		boolean attached = kelp || twistingVines || weepingVines;
		if (block != class_2246.field_10424 && block != class_2246.field_10029 && block != class_2246.field_10211 && !attached) return class_1269.field_5811;

		// For weepingVines the growth direction is field_11033, so the root is the top-most
		// segment. The other kinds root at the bottom.
		class_2350 growth = weepingVines ? class_2350.field_11033 : class_2350.field_11036;
		class_2338 root = clickedPos;
		// Walks until the neighbour stops being part of the column. For paired kinds, both blocks
		// of the pair count.
		while (isSameColumnCrop(level.method_8320(root.method_10093(growth.method_10153())), block, kelp, twistingVines, weepingVines)) {
			root = root.method_10093(growth.method_10153());
		}

		// For paired kinds the root itself is rewritten below, so it needs permission too. Plain
		// columns leave the root untouched.
		if (attached && !player.method_7343(root, face, class_1799.field_8037)) return class_1269.field_5814;
		List<class_2338> aboveRoot = new ArrayList<>();
		class_2338 current = root.method_10093(growth);
		while (isSameColumnCrop(level.method_8320(current), block, kelp, twistingVines, weepingVines)) {
			if (!player.method_7343(current, face, class_1799.field_8037)) return class_1269.field_5814;
			aboveRoot.add(current.method_10062());
			current = current.method_10093(growth);
		}
		if (aboveRoot.isEmpty()) return class_1269.field_5811;

		if (!level.method_8608()) {
			if (attached) {
				// For paired kinds only the first segment beyond the root is broken here. The root
				// is then reset to the default state of the pair's first block.
				level.method_8651(aboveRoot.get(0), true, player);
				class_2680 rootState = kelp ? class_2246.field_9993.method_9564()
					: twistingVines ? class_2246.field_23078.method_9564()
					: class_2246.field_22123.method_9564();
				level.method_8652(root, rootState, 3);
			} else {
				// Plain columns are broken from the far end back toward the root, keeping the
				// root. A column of height 3 breaks its top block, then its middle block.
				for (int i = aboveRoot.size() - 1; i >= 0; i--) {
					level.method_8651(aboveRoot.get(i), true, player);
				}
			}
			level.method_8396(null, root, class_3417.field_17610, class_3419.field_15245, 0.65F, 1.0F);
		}
		return class_1269.field_5812;
	}

	/**
	 * Needs sneaking and a class_2428 or class_2462 block, and steps its value one back. Because
	 * this runs before the sync code, these blocks return field_5812 even when refused writes
	 * never happen client-side.
	 */
	private static class_1269 reverseTune(class_1657 player, class_1937 level, class_2338 pos, class_2680 state, class_2350 face) {
		if (!player.method_5715()) return class_1269.field_5811;
		if (!(state.method_26204() instanceof class_2428) && !(state.method_26204() instanceof class_2462)) return class_1269.field_5811;
		if (!player.method_7343(pos, face, class_1799.field_8037)) return class_1269.field_5814;

		if (!level.method_8608()) {
			if (state.method_26204() instanceof class_2428) {
				int note = state.method_11654(class_2428.field_11324);
				// Steps down with wraparound over 0..24, so 5 becomes 4 and 0 becomes 24.
				class_2680 tuned = state.method_11657(class_2428.field_11324, (note + 24) % 25);
				level.method_8652(pos, tuned, 3);
				// Queues a block event with type and data zero at the retuned block.
				level.method_8427(pos, tuned.method_26204(), 0, 0);
			} else {
				int delay = state.method_11654(class_2462.field_11451);
				// Steps down over 1..4 with wraparound, so 1 becomes 4 and 3 becomes 2. The pitch
				// then follows the new value: 0.55 + 4 * 0.1 = 0.95 at 4.
				class_2680 tuned = state.method_11657(class_2462.field_11451, delay == 1 ? 4 : delay - 1);
				level.method_8652(pos, tuned, 3);
				level.method_8396(null, pos, class_3417.field_14699, class_3419.field_15245, 0.3F, 0.55F + tuned.method_11654(class_2462.field_11451) * 0.1F);
			}
		}
		return class_1269.field_5812;
	}

	/**
	 * Paired kinds accept either block of their pair, so a column mixing both counts as one. Plain
	 * kinds need the exact clicked block.
	 */
	private static boolean isSameColumnCrop(class_2680 state, class_2248 block, boolean kelp, boolean twistingVines, boolean weepingVines) {
		if (kelp) return state.method_27852(class_2246.field_9993) || state.method_27852(class_2246.field_10463);
		if (twistingVines) return state.method_27852(class_2246.field_23078) || state.method_27852(class_2246.field_23079);
		if (weepingVines) return state.method_27852(class_2246.field_22123) || state.method_27852(class_2246.field_22124);
		return state.method_27852(block);
	}

	/**
	 * Moves to the lower half and requires permission on both halves. It then looks on both sides
	 * across the door's facing for a lower-half door of the same block with the same facing and a
	 * different field_10941 value.
	 */
	private static void synchronizeDoor(class_1657 player, class_1937 level, class_2338 clickedPos, class_2680 clickedState, class_2350 face) {
		class_2338 lower = clickedState.method_11654(class_2323.field_10946) == class_2756.field_12609 ? clickedPos.method_10074() : clickedPos;
		class_2680 lowerState = level.method_8320(lower);
		if (!(lowerState.method_26204() instanceof class_2323) || lowerState.method_27852(class_2246.field_9973)) return;
		if (!player.method_7343(lower, face, class_1799.field_8037) || !player.method_7343(lower.method_10084(), face, class_1799.field_8037)) return;

		class_2350 facing = lowerState.method_11654(class_2323.field_10938);
		boolean nextOpen = !lowerState.method_11654(class_2323.field_10945);
		for (class_2350 side : new class_2350[] { facing.method_10170(), facing.method_10160() }) {
			class_2338 pairLower = lower.method_10093(side);
			class_2680 pairState = level.method_8320(pairLower);
			if (pairState.method_26204() != lowerState.method_26204()) continue;
			if (pairState.method_11654(class_2323.field_10946) != class_2756.field_12607) continue;
			if (pairState.method_11654(class_2323.field_10938) != facing) continue;
			if (pairState.method_11654(class_2323.field_10941) == lowerState.method_11654(class_2323.field_10941)) continue;
			// A refused partner ends the whole sync instead of trying the other side.
			if (!player.method_7343(pairLower, face, class_1799.field_8037) || !player.method_7343(pairLower.method_10084(), face, class_1799.field_8037)) return;

			// Sets the partner's lower half and, if present, its upper half to nextOpen, the
			// inverse of the clicked door's current value. Only the first matching side changes.
			level.method_8652(pairLower, pairState.method_11657(class_2323.field_10945, nextOpen), 3);
			class_2338 pairUpper = pairLower.method_10084();
			class_2680 pairUpperState = level.method_8320(pairUpper);
			if (pairUpperState.method_26204() == lowerState.method_26204()) {
				level.method_8652(pairUpper, pairUpperState.method_11657(class_2323.field_10945, nextOpen), 3);
			}
			return;
		}
	}

	/**
	 * Looks on both sides across the gate's facing for a gate of the same block whose facing lies
	 * on the same axis, so an opposite-facing partner also matches. Only the first match is set to
	 * the inverse of the clicked gate's open value.
	 */
	private static void synchronizeFenceGate(class_1657 player, class_1937 level, class_2338 pos, class_2680 state, class_2350 face) {
		class_2350 facing = state.method_11654(class_2349.field_11177);
		boolean nextOpen = !state.method_11654(class_2349.field_11026);
		for (class_2350 side : new class_2350[] { facing.method_10170(), facing.method_10160() }) {
			class_2338 pairPos = pos.method_10093(side);
			class_2680 pairState = level.method_8320(pairPos);
			if (pairState.method_26204() != state.method_26204()) continue;
			if (pairState.method_11654(class_2349.field_11177).method_10166() != facing.method_10166()) continue;
			if (!player.method_7343(pairPos, face, class_1799.field_8037)) return;
			level.method_8652(pairPos, pairState.method_11657(class_2349.field_11026, nextOpen), 3);
			return;
		}
	}

	private static void synchronizeTrapdoor(class_1657 player, class_1937 level, class_2338 pos, class_2680 state, class_2350 face) {
		// A trapdoor with field_11629 set is never synced, and neither is such a partner. The
		// partner must also share facing and the field_11625 value.
		if (state.method_11654(class_2533.field_11629)) return;
		class_2350 facing = state.method_11654(class_2533.field_11177);
		boolean nextOpen = !state.method_11654(class_2533.field_11631);
		for (class_2350 side : new class_2350[] { facing.method_10170(), facing.method_10160() }) {
			class_2338 pairPos = pos.method_10093(side);
			class_2680 pairState = level.method_8320(pairPos);
			if (pairState.method_26204() != state.method_26204()) continue;
			if (pairState.method_11654(class_2533.field_11177) != facing || pairState.method_11654(class_2533.field_11625) != state.method_11654(class_2533.field_11625)) continue;
			if (pairState.method_11654(class_2533.field_11629)) continue;
			if (!player.method_7343(pairPos, face, class_1799.field_8037)) return;
			level.method_8652(pairPos, pairState.method_11657(class_2533.field_11631, nextOpen), 3);
			return;
		}
	}
}
