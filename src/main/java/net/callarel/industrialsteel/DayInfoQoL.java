/*
 * Registers a /dayinfo command that tells the running player the current day, clock time and
 * weather in chat. The command must be run by a player, and it always reports success with a value
 * of 1.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class DayInfoQoL implements ModInitializer {
	private static final long TICKS_PER_DAY = 24000L;
	private static final long TICKS_PER_HOUR = 1000L;

	@Override
	public void onInitialize() {
		CommandRegistrationCallback.EVENT.register((dispatcher, context, selection) ->
				dispatcher.register(class_2170.method_9247("dayinfo")
						.executes(command -> showDayInfo(command.getSource().method_9207()))));
	}

	private static int showDayInfo(class_3222 player) {
		class_3218 level = player.method_51469();
		long dayTime = level.method_8532();
		// floorDiv and floorMod keep the day count and time of day well defined even for negative
		// world time. Days are numbered from 1.
		long day = Math.floorDiv(dayTime, TICKS_PER_DAY) + 1L;
		long timeOfDay = Math.floorMod(dayTime, TICKS_PER_DAY);
		// Tick 0 is shown as 06:00. For example, time of day 6000 gives 6000*60/1000 + 360 = 720
		// minutes, which is 12:00. Time 18000 gives 1440 % 1440 = 0, which is 00:00.
		int totalMinutes = (int) ((timeOfDay * 60L / TICKS_PER_HOUR + 360L) % 1440L);
		int hour = totalMinutes / 60;
		int minute = totalMinutes % 60;
		// Thunder is checked before rain, so a thunderstorm is never reported as plain rain.
		String weather = level.method_8546() ? "Thunderstorm" : level.method_8419() ? "Rain" : "Clear";
		player.method_7353(class_2561.method_43470(String.format("Day %d | %02d:%02d | %s", day, hour, minute, weather))
				.method_27692(class_124.field_1075), false);
		return 1;
	}
}
