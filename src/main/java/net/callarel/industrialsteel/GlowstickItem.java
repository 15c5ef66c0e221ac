/*
 * Handles lighting, throwing and burning out of a glowstick item. Holding use on an unlit stack
 * plays crack sounds every 6 ticks. Releasing it stamps one item with the world time and a model
 * tag, puts that item in the hand and returns the rest to the inventory. Using a lit stick throws
 * one item as a dropped entity. Expiry is read from the stamped time: held stacks are swapped for
 * the empty glowstick during inventory ticks, and dropped stacks through
 * replaceExpiredDroppedStack, which the light manager calls.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3419;

/**
 * Glowstick that stays lit for ACTIVE_TICKS after activation, then becomes the empty glowstick
 * item while keeping its stack size.
 */
public final class GlowstickItem extends class_1792 {
	/**
	 * 12,000 ticks is ten minutes at the normal 20 ticks per second. isActive and isExpired split
	 * on this value: a stick lit at time 1000 is active through 12999 and expired from 13000.
	 */
	public static final int ACTIVE_TICKS = 12_000;
	/**
	 * NBT key holding the world time, as a long, at which the stick was lit. Without it
	 * activatedAt returns -1, which neither isActive nor isExpired accepts, so unlit sticks are
	 * neither active nor expired.
	 */
	private static final String ACTIVATED_AT = "GlowstickActivatedAt";

	public GlowstickItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
		class_1799 stack = player.method_5998(hand);
		// Lit sticks are thrown.
		if (isActive(stack, world)) {
			// Only the server splits off one item and spawns it; both sides then swing the hand
			// and return success.
			if (!world.method_8608()) {
				class_1799 thrownStack = stack.method_7971(1);
				// The thrown item starts a quarter block below eye height.
				class_1542 thrown = new class_1542(world, player.method_23317(), player.method_23320() - 0.25, player.method_23321(), thrownStack);
				// The look direction is scaled to 0.9 and given 0.1 upward, so a level throw still
				// arcs.
				thrown.method_18799(player.method_5720().method_1021(0.9).method_1031(0.0, 0.1, 0.0));
				// Sets the normal pickup delay so the thrower does not catch the item straight
				// back.
				thrown.method_6988();
				world.method_8649(thrown);
				world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), ExpansionFinalFeatures.GLOWSTICK_THROW_SOUND,
						class_3419.field_15248, 0.8f, 1.15f);
				if (world instanceof class_3218 serverWorld) {
					serverWorld.method_14199(class_2398.field_11207, player.method_23317(), player.method_23320(), player.method_23321(),
							5, 0.12, 0.12, 0.12, 0.01);
				}
			}
			player.method_23667(hand, false);
			// The hand is read again because the split may have shrunk or emptied the stack.
			return new class_1271<>(class_1269.field_5812, player.method_5998(hand));
		}

		// Unlit sticks start being bent; releasing them lights one.
		player.method_6019(hand);
		// CONSUME keeps the use going until the player releases it or the 72,000-tick limit from
		// method_7881 runs out.
		return new class_1271<>(class_1269.field_21466, player.method_5998(hand));
	}

	@Override
	public int method_7881(class_1799 stack) { return 72_000; }

	@Override
	public class_1839 method_7853(class_1799 stack) { return class_1839.field_8952; }

	@Override
	public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
		// Periodic crack sounds with a slightly random pitch while the stick is being bent.
		if (!world.method_8608() && remainingUseTicks % 6 == 0) {
			// Plays on every 6th tick of remaining use time. The pitch falls between 1.35 and 1.6
			// because the random float is below 1.
			world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
					ExpansionFinalFeatures.GLOWSTICK_CRACK_SOUND, class_3419.field_15248, 0.45f,
					1.35f + world.method_8409().method_43057() * 0.25f);
		}
	}

	@Override
	public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
		if (!(user instanceof class_1657 player) || world.method_8608()) return;
		// Releasing lights one stick and returns the rest of the stack to the inventory.
		class_1799 litStack = stack.method_46651(1);
		// Only the copy is tagged. CustomModelData 1 also turns on the glint through method_7886.
		litStack.method_7948().method_10569("CustomModelData", 1);
		litStack.method_7948().method_10544(ACTIVATED_AT, world.method_8510());
		int remaining = stack.method_7947() - 1;
		// The lit single replaces the whole stack in the hand that was in use. With 16 held, 1 lit
		// stick stays in the hand and remaining is 15, which is offered to the inventory as a
		// fresh copy.
		player.method_6122(player.method_6058(), litStack);
		if (remaining > 0) player.method_31548().method_7398(stack.method_46651(remaining));
		world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
				ExpansionFinalFeatures.GLOWSTICK_ACTIVATE_SOUND, class_3419.field_15248, 0.9f, 1.35f);
	}

	@Override
	public boolean method_7886(class_1799 stack) {
		// Lit sticks carry numeric CustomModelData and show a glint.
		return stack.method_7985() && stack.method_7969().method_10573("CustomModelData", 99);
	}

	@Override
	public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
		// Only player holders are handled here, and only on the server.
		if (!world.method_8608() && isExpired(stack, world) && entity instanceof class_1657 player) {
			replaceInInventory(player, stack);
		}
	}

	public static boolean isActive(class_1799 stack, class_1937 world) {
		long activatedAt = activatedAt(stack);
		return activatedAt >= 0L && world.method_8510() - activatedAt < ACTIVE_TICKS;
	}

	/**
	 * Returns true only when the dropped stack was a timed-out glowstick and has been replaced by
	 * empty glowsticks of the same count, so the caller knows to read the entity's stack again.
	 */
	public static boolean replaceExpiredDroppedStack(class_1542 entity, class_3218 world) {
		class_1799 stack = entity.method_6983();
		if (!(stack.method_7909() instanceof GlowstickItem) || !isExpired(stack, world)) return false;
		entity.method_6979(new class_1799(IndustrialSteelMod.EMPTY_GLOWSTICK, stack.method_7947()));
		return true;
	}

	private static boolean isExpired(class_1799 stack, class_1937 world) {
		long activatedAt = activatedAt(stack);
		return activatedAt >= 0L && world.method_8510() - activatedAt >= ACTIVE_TICKS;
	}

	private static long activatedAt(class_1799 stack) {
		class_2487 nbt = stack.method_7969();
		// 99 matches any numeric tag type.
		return nbt != null && nbt.method_10573(ACTIVATED_AT, 99)
				? nbt.method_10537(ACTIVATED_AT) : -1L;
	}

	private static void replaceInInventory(class_1657 player, class_1799 expired) {
		class_1799 empty = new class_1799(IndustrialSteelMod.EMPTY_GLOWSTICK, expired.method_7947());
		for (int i = 0; i < player.method_31548().method_5439(); i++) {
			// Matching uses identity (==), since the stack given to method_7888 is the object held
			// in the slot; an equal copy in another slot is not replaced.
			if (player.method_31548().method_5438(i) == expired) {
				player.method_31548().method_5447(i, empty);
				return;
			}
		}
		// The off hand is checked only when no inventory slot held that object.
		if (player.method_6079() == expired) {
			player.method_6122(class_1268.field_5810, empty);
			return;
		}
		// As a last resort the stale stack is set to zero so it empties, and the empty sticks are
		// offered to the inventory.
		expired.method_7939(0);
		player.method_31548().method_7398(empty);
	}
}
