/*
 * A drinkable item that, when finished by a server player, grants eight minutes of the field_5925
 * effect, starts a Starlight Sense structure search and attunes the player to the dream gate
 * ritual. It then uses up one item and hands back a glass bottle, unless the player is in creative
 * mode.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

public final class StarlightPotionItem extends class_1792 {
	/**
	 * 32 ticks is 1.6 seconds of drinking.
	 */
	private static final int DRINK_TICKS = 32;
	/**
	 * 9600 ticks, which is eight minutes.
	 */
	private static final int NIGHT_VISION_TICKS = 20 * 60 * 8;

	public StarlightPotionItem(class_1792.class_1793 settings) {
		super(settings);
		// initialize only registers its handler once, so constructing several of these items is
		// harmless.
		StarlightSense.initialize();
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
		player.method_6019(hand);
		return new class_1271<>(class_1269.field_21466, player.method_5998(hand));
	}

	@Override
	public int method_7881(class_1799 stack) {
		return DRINK_TICKS;
	}

	@Override
	public class_1839 method_7853(class_1799 stack) {
		return class_1839.field_8946;
	}

	@Override
	public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 entity) {
		// Effects, stats and sounds happen only on the server side and only for a server player.
		if (!world.method_8608() && world instanceof class_3218 && entity instanceof class_3222 player) {
			player.method_7259(class_3468.field_15372.method_14956(this));
			entity.method_6092(new class_1293(class_1294.field_5925, NIGHT_VISION_TICKS));
			StarlightSense.activate(player);
			DreamGateRitual.attune(player);
			world.method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(), ToolEffectSounds.STARLIGHT_DRINK,
				class_3419.field_15248, 0.8f, 1.15f);
		}

		// Shrinking the stack is not limited to the server, so it runs for any non-creative
		// player.
		if (entity instanceof class_1657 player && !player.method_31549().field_7477) {
			stack.method_7934(1);
			// A stack that ends up empty becomes the bottle itself. Otherwise the bottle is added
			// to the inventory.
			if (stack.method_7960()) {
				return new class_1799(class_1802.field_8469);
			}
			player.method_31548().method_7398(new class_1799(class_1802.field_8469));
		}
		return stack;
	}
}
