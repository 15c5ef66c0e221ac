/*
 * Adds server-side behavior to two held items and two commands. Using class_1802.field_8557 prints
 * a time, weather, moon and dimension readout. Using class_1802.field_8251 prints position details
 * or its stored biome target. Using that item while method_5715 is true searches for the nearest
 * biome in the FRONTIER_BIOMES tag and saves it on the compass. Targets are stored, read and
 * cleared through FrontierCompassTarget, and every change to a held stack is followed by
 * syncInventory. The ideas compass clear command removes a stored target from the main-hand or
 * off-hand compass. The ideas portal command converts X and Z between the Nether and the Overworld.
 */
package net.callarel.industrialsteel;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.datafixers.util.Pair;

import java.util.Locale;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4208;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

public final class NavigationToolsQoL implements ModInitializer {
	private static final class_6862<class_1959> FRONTIER_BIOMES = class_6862.method_40092(
		class_7924.field_41236,
		new class_2960("ideas", "frontier_biomes")
	);
	/**
	 * Indexed by the day number modulo 8, so day zero uses index 0.
	 */
	private static final String[] MOON_PHASES = {
		"Full Moon", "Waning Gibbous", "Third Quarter", "Waning Crescent",
		"New Moon", "Waxing Crescent", "First Quarter", "Waxing Gibbous"
	};

	@Override
	public void onInitialize() {
		UseItemCallback.EVENT.register(NavigationToolsQoL::useNavigationTool);
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
			dispatcher.register(class_2170.method_9247("ideas")
				.then(class_2170.method_9247("compass")
					.then(class_2170.method_9247("clear")
						.executes(context -> clearCompass(context.getSource()))))
				.then(class_2170.method_9247("portal")
					.executes(context -> {
						class_2338 pos = context.getSource().method_9207().method_24515();
						return portalCoordinates(context.getSource(), pos.method_10263(), pos.method_10260());
					})
					.then(class_2170.method_9244("x", IntegerArgumentType.integer())
						.then(class_2170.method_9244("z", IntegerArgumentType.integer())
							.executes(context -> portalCoordinates(context.getSource(),
								IntegerArgumentType.getInteger(context, "x"), IntegerArgumentType.getInteger(context, "z"))))))));
	}

	private static class_1271<class_1799> useNavigationTool(class_1657 player, class_1937 level, class_1268 hand) {
		class_1799 stack = player.method_5998(hand);
		boolean clock = stack.method_31574(class_1802.field_8557);
		boolean compass = stack.method_31574(class_1802.field_8251);
		// Other items, or a player failing the method_5805 or method_7325 check, get field_5811
		// with the stack unchanged.
		if ((!clock && !compass) || !player.method_5805() || player.method_7325()) {
			return new class_1271<>(class_1269.field_5811, player.method_5998(hand));
		}
		// When method_8608 is true the use answers field_5812 but shows nothing; readouts and
		// searches run only for a class_3222 player in a class_3218 level.
		if (level.method_8608()) {
			return new class_1271<>(class_1269.field_5812, player.method_5998(hand));
		}
		if (!(player instanceof class_3222 serverPlayer) || !(level instanceof class_3218 serverLevel)) {
			return new class_1271<>(class_1269.field_5811, player.method_5998(hand));
		}
		if (clock) {
			showClock(serverPlayer, serverLevel);
		} else if (player.method_5715()) {
			locateFrontierBiome(serverPlayer, serverLevel, stack);
		} else {
			showCompass(serverPlayer, serverLevel, stack);
		}
		return new class_1271<>(class_1269.field_5812, player.method_5998(hand));
	}

	private static void showClock(class_3222 player, class_3218 level) {
		long dayTime = level.method_8532();
		// Adding 6_000 makes dayTime 0 read 06:00. Example: dayTime 30_000 gives clockTicks
		// 12_000, hours 12, minutes 0, day 2 and moon index 1, Waning Gibbous. floorMod and
		// floorDiv keep negative day times in range.
		long clockTicks = Math.floorMod(dayTime + 6_000L, 24_000L);
		long day = Math.floorDiv(dayTime, 24_000L) + 1L;
		long hours = clockTicks / 1_000L;
		// Each 1_000 ticks is one hour, so a remainder of 500 becomes 30 minutes.
		long minutes = (clockTicks % 1_000L) * 60L / 1_000L;
		String weather = level.method_8546()
			? "Thunder"
			: level.method_8419() ? "Rain" : "Clear";
		String dimension = prettyName(level.method_27983().method_29177().method_12832());
		String moon = MOON_PHASES[(int) Math.floorMod(Math.floorDiv(dayTime, 24_000L), 8L)];
		player.method_7353(class_2561.method_43470(String.format(Locale.ROOT,
			"Day %d  |  %02d:%02d  |  %s  |  %s  |  %s",
			day, hours, minutes, weather, moon, dimension)).method_27692(class_124.field_1065), true);
	}

	private static void showCompass(class_3222 player, class_3218 level, class_1799 compass) {
		FrontierCompassTarget.Target target = FrontierCompassTarget.read(compass);
		if (target != null) {
			// A target in another dimension is only named; distance and bearing appear only when
			// the dimensions match.
			if (!target.location().method_19442().equals(level.method_27983())) {
				player.method_7353(class_2561.method_48322(
					"message.ideas.compass_other_dimension",
					"%s target is in %s",
					prettyName(target.biome().toString()),
					prettyName(target.location().method_19442().method_29177().toString())
				).method_27692(class_124.field_1054), true);
				return;
			}
			showTarget(player, target, class_124.field_1075);
			return;
		}
		class_2338 pos = player.method_24515();
		String direction = prettyName(player.method_5735().method_10151());
		String biome = prettyName(level.method_23753(pos)
			.method_40230()
			.map(key -> key.method_29177().toString())
			.orElse("unknown"));
		String dimension = prettyName(level.method_27983().method_29177().method_12832());
		player.method_7353(class_2561.method_43470(String.format(Locale.ROOT,
			"X %d  Y %d  Z %d  |  Chunk %d, %d  |  %s  |  %s  |  %s",
			pos.method_10263(), pos.method_10264(), pos.method_10260(),
			pos.method_10263() >> 4, pos.method_10260() >> 4, direction, biome, dimension))
			.method_27692(class_124.field_1075), true);
	}

	private static void locateFrontierBiome(class_3222 player, class_3218 level, class_1799 compass) {
		// Returns silently while the item is still on its cooldown from an earlier search.
		if (player.method_7357().method_7904(compass.method_7909())) {
			return;
		}
		if (!level.method_27983().equals(class_1937.field_25179)) {
			player.method_7353(class_2561.method_43470("Frontier biomes can only be located from the Overworld")
				.method_27692(class_124.field_1061), true);
			return;
		}
		if (!FrontierCompassTarget.canBind(compass)) {
			player.method_7353(class_2561.method_48321(
				"message.ideas.compass_link_protected",
				"Use an unlinked compass for biome navigation; this compass already has a lodestone link"
			).method_27692(class_124.field_1054), true);
			return;
		}
		// The 100 cooldown is set before searching, so a failed search also costs the wait.
		player.method_7357().method_7906(compass.method_7909(), 100);
		class_2338 origin = player.method_24515();
		class_6880<class_1959> currentBiome = level.method_23753(origin);
		// When the player already stands in a frontier biome, that exact biome is excluded so the
		// search finds a different one, and the failure message says so.
		boolean skipCurrentBiome = currentBiome.method_40220(FRONTIER_BIOMES);
		// 4_096 matches the distance quoted in both failure messages below; change them together.
		Pair<class_2338, class_6880<class_1959>> result = level.method_42108(
			biome -> biome.method_40220(FRONTIER_BIOMES)
				&& (!skipCurrentBiome || !biome.equals(currentBiome)),
			origin,
			4_096,
			32,
			64
		);
		if (result == null) {
			player.method_7353(class_2561.method_43470(skipCurrentBiome
					? "No different frontier biome found within 4,096 blocks"
					: "No frontier biome found within 4,096 blocks")
				.method_27692(class_124.field_1061), true);
			return;
		}

		class_2960 biomeId = result.getSecond().method_40230()
			.map(key -> key.method_29177()).orElse(null);
		// A biome holder without a registry key cannot be stored, so the result is dropped without
		// a message.
		if (biomeId == null) {
			return;
		}
		FrontierCompassTarget.Target target = new FrontierCompassTarget.Target(
			biomeId,
			class_4208.method_19443(level.method_27983(), result.getFirst())
		);
		class_1799 marked = FrontierCompassTarget.markedCopy(compass, target);
		if (marked.method_7960()) {
			return;
		}
		// A single compass is bound in place when field_7477 is not set. Otherwise a marked copy
		// is handed over: one compass is taken from the stack unless field_7477 is set, and the
		// copy goes into the inventory or is dropped when method_7394 refuses it. Example: a stack
		// of five leaves four unmarked compasses plus one marked copy.
		if (compass.method_7947() == 1 && !player.method_31549().field_7477) {
			FrontierCompassTarget.bind(compass, target);
		} else {
			if (!player.method_31549().field_7477) {
				compass.method_7934(1);
			}
			if (!player.method_31548().method_7394(marked)) {
				player.method_7328(marked, false);
			}
		}
		syncInventory(player);
		showTarget(player, target, class_124.field_1060);
		player.method_7353(class_2561.method_48321(
			"message.ideas.compass_target_saved",
			"Biome target saved on your compass. Hold it and use /ideas compass clear to reset it."
		).method_27692(class_124.field_1080), false);
	}

	private static void showTarget(class_3222 player, FrontierCompassTarget.Target target, class_124 color) {
		class_2338 origin = player.method_24515();
		class_2338 destination = target.location().method_19446();
		// The %,d flag groups digits, so 12345 blocks reads 12,345.
		player.method_7353(class_2561.method_43470(String.format(Locale.ROOT,
			"%s  |  %,d blocks %s  |  X %d  Z %d",
			prettyName(target.biome().toString()),
			FrontierCompassTarget.horizontalDistance(origin, destination),
			FrontierCompassTarget.bearing(origin, destination),
			destination.method_10263(),
			destination.method_10260()
		)).method_27692(color), true);
	}

	private static int clearCompass(class_2168 source) throws CommandSyntaxException {
		class_3222 player = source.method_9207();
		if (!player.method_5805() || player.method_7325()) {
			return 0;
		}
		// The main hand wins whenever it holds a readable target; only otherwise is the off hand
		// tried.
		class_1799 compass = player.method_6047();
		if (FrontierCompassTarget.read(compass) == null) {
			compass = player.method_6079();
		}
		// A false result from clear gives the error message and command result 0; success returns
		// 1.
		if (!FrontierCompassTarget.clear(compass)) {
			source.method_9213(class_2561.method_48321(
				"message.ideas.compass_hold_frontier",
				"Hold a Frontier Compass to clear its biome target"
			));
			return 0;
		}
		syncInventory(player);
		source.method_9226(() -> class_2561.method_48321(
			"message.ideas.compass_target_cleared",
			"Biome target cleared. The compass is back to normal."
		), false);
		return 1;
	}

	/**
	 * Converts X and Z at 8:1: from the Nether to the Overworld (times 8), from anywhere else to the
	 * Nether (divided by 8, rounded down). Nothing is teleported and no terrain or portal is searched.
	 */
	private static int portalCoordinates(class_2168 source, int x, int z) throws CommandSyntaxException {
		if (source.method_9207().method_37908().method_27983().equals(class_1937.field_25180)) {
			source.method_9226(() -> class_2561.method_48322(
				"message.ideas.portal_overworld",
				"Nether X %s Z %s is Overworld X %s Z %s",
				x, z, x * 8L, z * 8L
			).method_27692(class_124.field_1075), false);
		} else {
			source.method_9226(() -> class_2561.method_48322(
				"message.ideas.portal_nether",
				"X %s Z %s is Nether X %s Z %s",
				x, z, Math.floorDiv(x, 8), Math.floorDiv(z, 8)
			).method_27692(class_124.field_1075), false);
		}
		return 1;
	}

	/**
	 * Called after every stack change so the rewritten compass is sent to the client through
	 * player.field_7512.
	 */
	private static void syncInventory(class_3222 player) {
		player.method_31548().method_5431();
		player.field_7512.method_7623();
	}

	/**
	 * Drops any namespace before the first colon, splits on underscores, capitalizes each word and
	 * joins with spaces. Example: minecraft:dark_forest becomes Dark Forest. Empty pieces from
	 * doubled underscores are skipped, and an empty path gives an empty string.
	 */
	private static String prettyName(String identifier) {
		int colon = identifier.indexOf(':');
		String path = colon >= 0 ? identifier.substring(colon + 1) : identifier;
		StringBuilder result = new StringBuilder();
		for (String word : path.split("_")) {
			if (word.isEmpty()) {
				continue;
			}
			if (!result.isEmpty()) {
				result.append(' ');
			}
			result.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
		}
		return result.toString();
	}
}
