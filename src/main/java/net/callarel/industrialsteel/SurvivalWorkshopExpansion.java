/*
 * Adds four survival tools: a sifting tray block that turns gravel into batches of another item, a
 * landing mat block that cuts fall damage, a watering can that keeps a water count on its stack
 * and moistens farmland, and a bandage that heals. onInitialize registers the blocks and items
 * through the private helpers, sends sneak-clicks on the tray through a use-block event, and adds
 * the new entries to creative tabs. The handlers share canUse for permission checks and sync to
 * send inventory changes. Most handlers run in the same order: checks, an early return on the
 * client, then the server-side change, cooldown, sound and message.
 */
package net.callarel.industrialsteel;

import java.util.List;
import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_3726;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5556;
import net.minecraft.class_5712;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class SurvivalWorkshopExpansion implements ModInitializer {
	/**
	 * These sound fields are registered during class initialisation, under ids
	 * "ideas:survival_workshop.<name>", before onInitialize runs.
	 */
	private static final class_3414 SIFT = sound("sift");
	private static final class_3414 WATER_FILL = sound("water_fill");
	private static final class_3414 WATER_POUR = sound("water_pour");
	private static final class_3414 BANDAGE = sound("bandage");

	@Override
	public void onInitialize() {
		// The tray and the mat each get a matching block item from registerBlock, so method_8389
		// on them below returns an item that can go into tabs.
		var siftingTray = registerBlock("gravel_sifting_tray",
				properties -> new SiftingTrayBlock(properties.method_9632(1.5F).method_9626(FrontierWoodSounds.WOOD).method_22488()));
		var landingMat = registerBlock("cushioned_landing_mat",
				properties -> new LandingMatBlock(properties.method_9632(0.5F).method_9626(FrontierWoodSounds.LEAVES).method_22488()));
		var wateringCan = registerItem("copper_watering_can",
				properties -> new WateringCanItem(properties.method_7889(1)));
		var bandage = registerItem("field_bandage", properties -> new BandageItem(properties.method_7889(16)));
		var tab = class_5321.method_29179(class_7924.field_44688, id("ideas"));
		// The list is built once and reused each time the custom tab's entries are filled.
		var added = List.of(siftingTray.method_8389(), landingMat.method_8389(), wateringCan, bandage);

		// Sneaking skips the block's own use handler, so sneak-clicks on the tray are routed here.
		UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
			// Returning this result lets the normal use flow go on, so clicks without sneaking
			// reach the tray's own method_9534 and spectators never sift.
			if (!player.method_5715() || player.method_7325()) {
				return class_1269.field_5811;
			}
			class_2338 pos = hitResult.method_17777();
			class_2680 state = level.method_8320(pos);
			// The check compares against the registered tray instance, so the cast below cannot
			// fail.
			if (!state.method_27852(siftingTray)) {
				return class_1269.field_5811;
			}
			return ((SiftingTrayBlock) siftingTray).interactWithItem(player.method_5998(hand), state, level, pos, player, hand,
					hitResult);
		});

		// Tray and mat go into one built-in tab, can and bandage into another, and all four go
		// again into the tab keyed "ideas:ideas".
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
			entries.method_45421(siftingTray);
			entries.method_45421(landingMat);
		});
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
			entries.method_45421(wateringCan);
			entries.method_45421(bandage);
		});
		ItemGroupEvents.modifyEntriesEvent(tab).register(entries -> added.forEach(entries::method_45421));
	}

	/**
	 * Every id in this class uses the "ideas" namespace, which the translation keys below also
	 * use.
	 */
	private static class_2960 id(String path) {
		return new class_2960("ideas", path);
	}

	private static class_3414 sound(String name) {
		var id = id("survival_workshop." + name);
		return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
	}

	/**
	 * The block gets default properties that the factory then adjusts, and a block item with the
	 * same name is registered for it, whose tooltip reads the key "block.ideas.<name>.tooltip" in
	 * one fixed formatting.
	 */
	private static class_2248 registerBlock(String name, Function<class_4970.class_2251, class_2248> factory) {
		var id = id(name);
		class_5321.method_29179(class_7924.field_41254, id);
		class_2248 block = class_2378.method_10230(class_7923.field_41175, id, factory.apply(class_4970.class_2251.method_9637()));
		registerItem(name, properties -> new class_1747(block, properties) {
			@Override
			public void method_7851(class_1799 stack, class_1937 level, List<class_2561> tooltipComponents,
					class_1836 tooltipFlag) {
				tooltipComponents.add(class_2561.method_43471("block.ideas." + name + ".tooltip").method_27692(class_124.field_1080));
			}
		});
		return block;
	}

	/**
	 * Each item starts from fresh default properties, and the factory adjusts them (for example
	 * the stack size) before building the item.
	 */
	private static class_1792 registerItem(String name, Function<class_1792.class_1793, class_1792> factory) {
		var id = id(name);
		class_5321.method_29179(class_7924.field_41197, id);
		return class_2378.method_10230(class_7923.field_41178, id, factory.apply(new class_1792.class_1793()));
	}

	/**
	 * All five checks must pass: the player is alive, not a spectator and allowed to build, and
	 * both the level and the player accept an edit at pos from that face with that stack. Callers
	 * return their failure result when this is false.
	 */
	private static boolean canUse(class_1657 player, class_1937 level, class_2338 pos, class_2350 direction, class_1799 stack) {
		return player.method_5805() && !player.method_7325() && player.method_31549().field_7476 && level.method_8505(player, pos)
				&& player.method_7343(pos, direction, stack);
	}

	/**
	 * Marks the player's inventory as changed and pushes the open container's contents, so stack
	 * changes made inside these handlers reach the client.
	 */
	private static void sync(class_1657 player) {
		player.method_31548().method_5431();
		player.field_7512.method_7623();
	}

	/**
	 * A block with a sieve-like outline that consumes gravel in groups of four. Both plain and
	 * sneak clicks end in interactWithItem.
	 */
	private static final class SiftingTrayBlock extends class_2248 {
		/**
		 * Four 2x2 legs up to height 4, a floor plate from 4 to 5 inset by one pixel, and four rim
		 * walls from 4 to 8 along the edges, all in sixteenths of a block.
		 */
		private static final class_265 SHAPE = class_259.method_17786(class_2248.method_9541(1, 0, 1, 3, 4, 3), class_2248.method_9541(13, 0, 1, 15, 4, 3),
				class_2248.method_9541(1, 0, 13, 3, 4, 15), class_2248.method_9541(13, 0, 13, 15, 4, 15), class_2248.method_9541(1, 4, 1, 15, 5, 15),
				class_2248.method_9541(0, 4, 0, 16, 8, 2), class_2248.method_9541(0, 4, 14, 16, 8, 16), class_2248.method_9541(0, 4, 2, 2, 8, 14),
				class_2248.method_9541(14, 4, 2, 16, 8, 14));

		private SiftingTrayBlock(class_4970.class_2251 properties) {
			super(properties);
		}

		@Override
		public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
			return SHAPE;
		}

		/**
		 * Returns the pass result for any stack that is not gravel, so callers can fall back to
		 * their own behaviour. Returns the fail result when permissions or the cooldown block the
		 * use.
		 */
		private class_1269 interactWithItem(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player,
				class_1268 hand, class_3965 hitResult) {
			if (!stack.method_31574(class_1802.field_8110)) {
				return class_1269.field_5811;
			}
			if (!canUse(player, level, pos, hitResult.method_17780(), stack)) {
				return class_1269.field_5814;
			}
			if (player.method_7357().method_7904(stack.method_7909())) {
				return class_1269.field_5814;
			}
			// Four gravel per batch; sneaking sifts up to eight batches at once.
			int batches = player.method_7337() ? player.method_5715() ? 8 : 1
					: Math.min(stack.method_7947() / 4, player.method_5715() ? 8 : 1);
			if (batches == 0) {
				// The message is sent only on the server so the player does not see it twice.
				if (!level.method_8608()) {
					player.method_7353(class_2561.method_43471("message.ideas.survival_workshop.sift_needs_gravel"), true);
				}
				return class_1269.field_5814;
			}
			if (level.method_8608()) {
				return class_1269.field_5812;
			}
			// A 5-tick cooldown on the gravel item keeps one held click from sifting every tick.
			player.method_7357().method_7906(stack.method_7909(), 5);
			if (!player.method_31549().field_7477) {
				stack.method_7934(batches * 4);
			}
			var flint = new class_1799(class_1802.field_8145, batches);
			// When the inventory cannot take the whole stack, it is dropped at the player instead.
			if (!player.method_31548().method_7394(flint)) {
				player.method_7328(flint, false);
			}
			sync(player);
			// The statistic grows by the number of gravel used, for example 12 for three batches,
			// even in creative where none is removed.
			player.method_7342(class_3468.field_15372.method_14956(class_1802.field_8110), batches * 4);
			level.method_8396(null, pos, SIFT, class_3419.field_15245, 0.7F, 1.0F);
			level.method_43276(class_5712.field_28174, pos, class_5712.class_7397.method_43286(player, state));
			player.method_7353(class_2561.method_43469("message.ideas.survival_workshop.sifted", batches * 4, batches), true);
			return class_1269.field_5812;
		}

		@Override
		public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player,
				class_1268 hand, class_3965 hitResult) {
			// Clicking with gravel sifts. Any other held item falls through to the message below.
			class_1269 itemResult = interactWithItem(player.method_5998(hand), state, level, pos, player, hand, hitResult);
			if (itemResult != class_1269.field_5811) {
				// A fail from the item path is returned as field_21466; success passes through
				// unchanged.
				return itemResult == class_1269.field_5814 ? class_1269.field_21466 : itemResult;
			}
			if (!player.method_7325() && !level.method_8608()) {
				player.method_7353(class_2561.method_43471("block.ideas.gravel_sifting_tray.tooltip"), true);
			}
			return class_1269.field_5812;
		}
	}

	/**
	 * Its collision box is one pixel taller than its outline, and landing on it scales fall damage
	 * down.
	 */
	private static final class LandingMatBlock extends class_2248 {
		private static final class_265 SHAPE = class_2248.method_9541(0, 0, 0, 16, 3, 16);
		private static final class_265 COLLISION_SHAPE = class_2248.method_9541(0, 0, 0, 16, 4, 16);

		private LandingMatBlock(class_4970.class_2251 properties) {
			super(properties);
		}

		@Override
		public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
			return SHAPE;
		}

		@Override
		public class_265 method_9549(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
			return COLLISION_SHAPE;
		}

		@Override
		public void method_9554(class_1937 level, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance) {
			// Fall damage is handled with a multiplier of 0.2 and the level's fall damage source.
			entity.method_5747(fallDistance, 0.2F, level.method_48963().method_48827());
		}
	}

	/**
	 * Water is kept as an integer in the stack's data under WATER_KEY, from 0 to CAPACITY. Each
	 * moistened farmland tile costs one unit, and any refill sets it back to full.
	 */
	private static final class WateringCanItem extends class_1792 {
		private static final String WATER_KEY = "ideas_watering_can_units";
		private static final int CAPACITY = 64;
		// The clicked farmland first, then its eight neighbours.
		private static final int[][] OFFSETS = {{0, 0}, {-1, 0}, {1, 0}, {0, -1}, {0, 1}, {-1, -1}, {1, -1}, {-1, 1}, {1, 1}};

		private WateringCanItem(class_1792.class_1793 properties) {
			super(properties);
		}

		private static int water(class_1799 stack) {
			var data = stack.method_7969();
			// A missing tag reads as 0, and stored values outside 0 to CAPACITY are clamped, so
			// callers always see a valid count.
			return data == null ? 0 : Math.max(0, Math.min(CAPACITY, data.method_10550(WATER_KEY)));
		}

		private static void setWater(class_1799 stack, int amount) {
			stack.method_7948().method_10569(WATER_KEY, amount);
		}

		@Override
		public boolean method_31567(class_1799 stack) {
			// The bar is always shown, including when the can is empty.
			return true;
		}

		@Override
		public int method_31569(class_1799 stack) {
			// Scales water to a 0 to 13 bar width: 32 units gives 13 * 32 / 64 = 6.5, which rounds
			// to 7.
			return Math.round(13.0F * water(stack) / CAPACITY);
		}

		@Override
		public int method_31571(class_1799 stack) {
			return 0x53BDCD;
		}

		@Override
		public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
			class_1799 can = player.method_5998(hand);
			// The raycast is made with source-only fluid handling, so it can hit water surfaces.
			// Only a hit on a block goes on.
			class_3965 hitResult = method_7872(level, player, class_3959.class_242.field_1345);
			if (hitResult.method_17783() != class_239.class_240.field_1332) {
				return new class_1271<>(class_1269.field_5811, player.method_5998(hand));
			}
			class_2338 pos = hitResult.method_17777();
			class_3610 fluid = level.method_8316(pos);
			// Only a still water block counts as a refill source. The source block is not changed
			// by refilling.
			if (!fluid.method_15767(class_3486.field_15517) || !fluid.method_15771()) {
				return new class_1271<>(class_1269.field_5811, player.method_5998(hand));
			}
			if (!canUse(player, level, pos, hitResult.method_17780(), can)) {
				return new class_1271<>(class_1269.field_5814, player.method_5998(hand));
			}
			return new class_1271<>(refill(player, level, pos, can, false), player.method_5998(hand));
		}

		@Override
		public class_1269 method_7884(class_1838 context) {
			class_1657 player = context.method_8036();
			if (player == null) {
				return class_1269.field_5811;
			}
			class_1937 level = context.method_8045();
			class_1799 can = context.method_8041();
			class_2338 clicked = context.method_8037();
			if (!canUse(player, level, clicked, context.method_8038(), can)) {
				return class_1269.field_5814;
			}
			// A click on a water cauldron refills from the cauldron instead of watering.
			if (level.method_8320(clicked).method_27852(class_2246.field_27097)) {
				return refill(player, level, clicked, can, true);
			}
			// Clicking either the farmland itself or a block standing on it picks that farmland as
			// the centre.
			class_2338 center = level.method_8320(clicked).method_27852(class_2246.field_10362) ? clicked : clicked.method_10074();
			if (!level.method_8320(center).method_27852(class_2246.field_10362)) {
				return class_1269.field_5811;
			}
			if (player.method_7357().method_7904(can.method_7909())) {
				return class_1269.field_5814;
			}
			int available = water(can);
			if (available == 0) {
				if (!level.method_8608()) {
					player.method_7353(class_2561.method_43471("message.ideas.survival_workshop.can_empty"), true);
				}
				return class_1269.field_5814;
			}
			if (level.method_8608()) {
				return class_1269.field_5812;
			}
			int watered = 0;
			// Water runs out in OFFSETS order: with 3 units and nine dry tiles, only the centre
			// and the tiles at x-1 and x+1 are moistened.
			for (int[] offset : OFFSETS) {
				if (watered >= available) {
					break;
				}
				class_2338 pos = center.method_10069(offset[0], 0, offset[1]);
				// Each tile is checked separately for being loaded and editable, so a protected or
				// unloaded neighbour is skipped without stopping the loop.
				if (!level.method_22340(pos) || !canUse(player, level, pos, class_2350.field_11036, can)) {
					continue;
				}
				class_2680 soil = level.method_8320(pos);
				// Only tiles below the top moisture value 7 are changed and counted, so wet tiles
				// cost no water.
				if (soil.method_27852(class_2246.field_10362) && soil.method_11654(class_2741.field_12510) < 7) {
					class_2680 moist = soil.method_11657(class_2741.field_12510, 7);
					if (level.method_8652(pos, moist, 3)) {
						watered++;
						level.method_43276(class_5712.field_28733, pos, class_5712.class_7397.method_43286(player, moist));
					}
				}
			}
			// When nothing was dry, no water is taken, no cooldown is set and the result is still
			// success.
			if (watered == 0) {
				player.method_7353(class_2561.method_43471("message.ideas.survival_workshop.soil_moist"), true);
				return class_1269.field_5812;
			}
			// Creative players water without spending units.
			if (!player.method_7337()) {
				setWater(can, available - watered);
			}
			sync(player);
			player.method_7357().method_7906(can.method_7909(), 6);
			player.method_7259(class_3468.field_15372.method_14956(this));
			level.method_8396(null, center, WATER_POUR, class_3419.field_15248, 0.55F, 1.0F);
			player.method_7353(class_2561.method_43469("message.ideas.survival_workshop.watered", watered, water(can), CAPACITY),
					true);
			return class_1269.field_5812;
		}

		/**
		 * The cauldron flag is true for cauldron refills and false for water blocks. A full can
		 * returns success before any cooldown check or change.
		 */
		private static class_1269 refill(class_1657 player, class_1937 level, class_2338 pos, class_1799 can, boolean cauldron) {
			if (water(can) >= CAPACITY) {
				return class_1269.field_5812;
			}
			if (player.method_7357().method_7904(can.method_7909())) {
				return class_1269.field_5814;
			}
			if (level.method_8608()) {
				return class_1269.field_5812;
			}
			if (cauldron) {
				class_2680 state = level.method_8320(pos);
				// The block is read again because it may have changed between the click and this
				// call.
				if (!state.method_27852(class_2246.field_27097)) {
					return class_1269.field_5814;
				}
				// Each refill takes one level from the cauldron, emptying it on the last.
				int units = state.method_11654(class_5556.field_27206);
				// A cauldron at level 3 drops to 2. At level 1 it is replaced with the default
				// state of field_10593.
				class_2680 next = units == 1 ? class_2246.field_10593.method_9564()
						: state.method_11657(class_5556.field_27206, units - 1);
				if (!level.method_8652(pos, next, 3)) {
					return class_1269.field_5814;
				}
				level.method_43276(class_5712.field_28733, pos, class_5712.class_7397.method_43286(player, next));
			}
			// Any refill sets the can to full, whatever it held before.
			setWater(can, CAPACITY);
			sync(player);
			player.method_7357().method_7906(can.method_7909(), 6);
			level.method_8396(null, pos, WATER_FILL, class_3419.field_15248, 0.6F, 1.0F);
			player.method_7353(class_2561.method_43469("message.ideas.survival_workshop.can_filled", CAPACITY), true);
			return class_1269.field_5812;
		}

		@Override
		public void method_7851(class_1799 stack, class_1937 level, List<class_2561> tooltipComponents,
				class_1836 tooltipFlag) {
			tooltipComponents.add(class_2561.method_43469("item.ideas.copper_watering_can.water", water(stack), CAPACITY)
					.method_27692(class_124.field_1075));
			tooltipComponents.add(class_2561.method_43471("item.ideas.copper_watering_can.tooltip.1").method_27692(class_124.field_1080));
			tooltipComponents.add(class_2561.method_43471("item.ideas.copper_watering_can.tooltip.2").method_27692(class_124.field_1063));
		}
	}

	/**
	 * Heals 4 health per use, spends one bandage outside creative, and then waits 240 ticks before
	 * it can be used again.
	 */
	private static final class BandageItem extends class_1792 {
		private BandageItem(class_1792.class_1793 properties) {
			super(properties);
		}

		@Override
		public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
			if (!player.method_5805() || player.method_7325()) {
				return new class_1271<>(class_1269.field_5811, player.method_5998(hand));
			}
			class_1799 bandage = player.method_5998(hand);
			if (player.method_7357().method_7904(bandage.method_7909())) {
				return new class_1271<>(class_1269.field_5814, player.method_5998(hand));
			}
			// At full health nothing is used and no cooldown starts.
			if (player.method_6032() >= player.method_6063()) {
				if (!level.method_8608()) {
					player.method_7353(class_2561.method_43471("message.ideas.survival_workshop.full_health"), true);
				}
				return new class_1271<>(class_1269.field_5814, player.method_5998(hand));
			}
			// The client returns success here without changing anything.
			if (level.method_8608()) {
				return new class_1271<>(class_1269.field_5812, player.method_5998(hand));
			}
			// The cooldown is set on the server before healing, and it applies to every stack of
			// this item.
			player.method_7357().method_7906(bandage.method_7909(), 240);
			player.method_6025(4.0F);
			if (!player.method_31549().field_7477) {
				bandage.method_7934(1);
			}
			sync(player);
			player.method_7259(class_3468.field_15372.method_14956(this));
			level.method_8396(null, player.method_24515(), BANDAGE, class_3419.field_15248, 0.6F, 1.0F);
			player.method_7353(class_2561.method_43471("message.ideas.survival_workshop.bandaged"), true);
			return new class_1271<>(class_1269.field_5812, player.method_5998(hand));
		}

		@Override
		public void method_7851(class_1799 stack, class_1937 level, List<class_2561> tooltipComponents,
				class_1836 tooltipFlag) {
			tooltipComponents.add(class_2561.method_43471("item.ideas.field_bandage.tooltip.1").method_27692(class_124.field_1080));
			tooltipComponents.add(class_2561.method_43471("item.ideas.field_bandage.tooltip.2").method_27692(class_124.field_1065));
		}
	}
}
