/*
 * Keeps invisible light blocks at active glowsticks, whether held by players or lying on the
 * ground, on the server. tick runs every 5 server ticks, marks each carrier's UUID as active and
 * moves or places its light. Any tracked UUID not seen in that pass loses its light. LIGHTS maps
 * each carrier to one light position and OCCUPANTS maps that position to every carrier using it,
 * so nearby sticks share one block, which is removed only when the last carrier leaves.
 */
package net.callarel.industrialsteel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_6089;
import net.minecraft.server.MinecraftServer;

/** Places a short-lived invisible light marker near active glowsticks, including dropped entities. */
public final class GlowstickLightManager {
	/**
	 * Light level given to each placed light block.
	 */
	private static final int LIGHT_LEVEL = 14;
	private static final Map<UUID, LightMark> LIGHTS = new HashMap<>();
	private static final Map<LightMark, Set<UUID>> OCCUPANTS = new HashMap<>();

	private GlowstickLightManager() {}

	public static void tick(MinecraftServer server) {
		// Works only on ticks divisible by 5, so a moving stick's light can trail by up to 4
		// ticks.
		if (server.method_3780() % 5 != 0) return;

		Set<UUID> active = new HashSet<>();
		for (class_3218 world : server.method_3738()) {
			for (class_1657 player : world.method_18456()) {
				if (isActive(player.method_6047(), world) || isActive(player.method_6079(), world)) {
					updateLight(player, world, active);
				}
			}

			for (class_1297 entity : world.method_27909()) {
				if (entity instanceof class_1542 itemEntity) {
					class_1799 stack = itemEntity.method_6983();
					// Expired dropped sticks are swapped for empty ones first. The stack is then
					// read again, so the new empty stack fails isActive and gets no light.
					if (GlowstickItem.replaceExpiredDroppedStack(itemEntity, world)) {
						stack = itemEntity.method_6983();
					}
					if (isActive(stack, world)) {
						updateLight(itemEntity, world, active);
					}
				}
			}
		}

		// When a stick is despawned/picked up/burnt out, remove only this entity's light marker.
		for (UUID uuid : Set.copyOf(LIGHTS.keySet())) {
			// remove edits LIGHTS, which is why the keys are copied before the loop.
			if (!active.contains(uuid)) remove(server, uuid);
		}
	}

	/** The server stops: its light markers go with it, so none stays in the save or is looked for in another. */
	public static void clear(MinecraftServer server) {
		for (UUID uuid : Set.copyOf(LIGHTS.keySet())) remove(server, uuid);
	}

	private static boolean isActive(class_1799 stack, class_3218 world) {
		// Checks the item type first, because GlowstickItem.isActive reads only NBT and would
		// otherwise accept any item carrying the timestamp key.
		return stack.method_7909() instanceof GlowstickItem && GlowstickItem.isActive(stack, world);
	}

	private static void updateLight(class_1297 entity, class_3218 world, Set<UUID> active) {
		UUID uuid = entity.method_5667();
		active.add(uuid);
		class_2338 pos = lightPosition(entity, world);
		LightMark old = LIGHTS.get(uuid);
		// Does nothing when the carrier's mark is in this world, at the wanted position, still a
		// light block and still lists this carrier as an occupant; any mismatch rebuilds the mark.
		if (old != null && old.level().equals(world.method_27983())
				&& old.pos().equals(pos) && world.method_8320(pos).method_27852(class_2246.field_31037)
				&& OCCUPANTS.getOrDefault(old, Set.of()).contains(uuid)) {
			return;
		}

		// Leaving the old mark first may delete its block when this carrier was its last occupant.
		if (old != null) detach(world.method_8503(), uuid, old);
		LightMark mark = new LightMark(world.method_27983(), pos);
		// A light that another carrier already keeps at pos is joined instead of placed again.
		boolean sharedLight = OCCUPANTS.containsKey(mark) && world.method_8320(pos).method_27852(class_2246.field_31037);
		// New lights go only into air. When pos holds another block and is not shared, the carrier
		// gets no mark in this pass but stays active, so the next pass tries again.
		if (!world.method_8320(pos).method_26215() && !sharedLight) return;
		// Places the block with flags 3. If placement fails, nothing is recorded.
		if (!sharedLight && !world.method_8652(pos, class_2246.field_31037.method_9564()
				.method_11657(class_6089.field_31187, LIGHT_LEVEL), 3)) {
			return;
		}
		LIGHTS.put(uuid, mark);
		OCCUPANTS.computeIfAbsent(mark, unused -> new HashSet<>()).add(uuid);
	}

	private static class_2338 lightPosition(class_1297 entity, class_3218 world) {
		// Prefers the block above the entity when it is air or already a tracked light, otherwise
		// the entity's own block; updateLight still needs the chosen block to be air or shared.
		class_2338 center = entity.method_24515();
		class_2338 above = center.method_10084();
		boolean lightHere = OCCUPANTS.containsKey(new LightMark(world.method_27983(), above));
		return world.method_8320(above).method_26215() || lightHere ? above : center;
	}

	private static void remove(MinecraftServer server, UUID uuid) {
		LightMark mark = LIGHTS.get(uuid);
		if (mark == null) return;
		detach(server, uuid, mark);
	}

	private static void detach(MinecraftServer server, UUID uuid, LightMark mark) {
		// Removes the carrier from both maps. The block is broken only when no occupants remain,
		// the world is loaded and the block is still a light, so a block placed over it is not
		// removed.
		LIGHTS.remove(uuid);
		Set<UUID> occupants = OCCUPANTS.get(mark);
		if (occupants == null) return;
		occupants.remove(uuid);
		if (!occupants.isEmpty()) return;

		OCCUPANTS.remove(mark);
		class_3218 world = server.method_3847(mark.level());
		if (world != null && world.method_8320(mark.pos()).method_27852(class_2246.field_31037)) {
			world.method_8650(mark.pos(), false);
		}
	}

	private record LightMark(class_5321<class_1937> level, class_2338 pos) {}
}
