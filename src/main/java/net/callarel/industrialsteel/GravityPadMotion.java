package net.callarel.industrialsteel;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_5321;

/** Pure motion geometry for gravity pads, shared by block contact and forgiving entity physics. */
final class GravityPadMotion {
	private static final double THICKNESS = 0.125d;
	// How far beyond the plate face an entity still counts as touching it.
	private static final double CONTACT_RANGE = 1d / 16d;
	private static final double SURFACE_EPSILON = 1d / 1024d;
	private static final long COOLDOWN_TICKS = 6L;

	private GravityPadMotion() {}

	// Keeps base plate and its active contact surface on the same side for every placement.
	static class_238 plateBounds(class_2350 side) {
		return switch (side) {
			case field_11036 -> new class_238(0d, 0d, 0d, 1d, THICKNESS, 1d);
			case field_11033 -> new class_238(0d, 1d - THICKNESS, 0d, 1d, 1d, 1d);
			case field_11043 -> new class_238(0d, 0d, 1d - THICKNESS, 1d, 1d, 1d);
			case field_11035 -> new class_238(0d, 0d, 0d, 1d, 1d, THICKNESS);
			case field_11039 -> new class_238(1d - THICKNESS, 0d, 0d, 1d, 1d, 1d);
			case field_11034 -> new class_238(0d, 0d, 0d, THICKNESS, 1d, 1d);
		};
	}

	// Only contact with the plate's outward face counts; corners and side overlap do not.
	static boolean touchesActiveSurface(class_238 entityBounds, class_2338 pos, class_2350 side) {
		class_238 plate = plateBounds(side);
		class_238 surface = switch (side) {
			case field_11036 -> new class_238(0d, plate.field_1325 - SURFACE_EPSILON, 0d, 1d, plate.field_1325 + CONTACT_RANGE, 1d);
			case field_11033 -> new class_238(0d, plate.field_1322 - CONTACT_RANGE, 0d, 1d, plate.field_1322 + SURFACE_EPSILON, 1d);
			case field_11043 -> new class_238(0d, 0d, plate.field_1321 - CONTACT_RANGE, 1d, 1d, plate.field_1321 + SURFACE_EPSILON);
			case field_11035 -> new class_238(0d, 0d, plate.field_1324 - SURFACE_EPSILON, 1d, 1d, plate.field_1324 + CONTACT_RANGE);
			case field_11039 -> new class_238(plate.field_1323 - CONTACT_RANGE, 0d, 0d, plate.field_1323 + SURFACE_EPSILON, 1d, 1d);
			case field_11034 -> new class_238(plate.field_1320 - SURFACE_EPSILON, 0d, 0d, plate.field_1320 + CONTACT_RANGE, 1d, 1d);
		};
		return surface.method_989(pos.method_10263(), pos.method_10264(), pos.method_10260()).method_994(entityBounds);
	}

	// Only accelerate exactly along the pad axis; never cancel perpendicular player input.
	static class_243 launchVelocity(class_243 movement, class_2350 side, boolean powered) {
		if (!Double.isFinite(movement.field_1352) || !Double.isFinite(movement.field_1351)
				|| !Double.isFinite(movement.field_1350)) {
			return movement;
		}
		double speed = powered ? 2.15d : 1.35d;
		double currentOut = movement.field_1352 * side.method_10148()
				+ movement.field_1351 * side.method_10164()
				+ movement.field_1350 * side.method_10165();
		if (currentOut >= speed * 0.9d) return movement;
		return switch (side.method_10166()) {
			case field_11048 -> new class_243(side.method_10148() * speed, movement.field_1351, movement.field_1350);
			case field_11052 -> new class_243(movement.field_1352, side.method_10164() * speed, movement.field_1350);
			case field_11051 -> new class_243(movement.field_1352, movement.field_1351, side.method_10165() * speed);
		};
	}

	static boolean isActive(boolean alive, boolean spectator, boolean sneaking, boolean riding) {
		return alive && !spectator && !sneaking && !riding;
	}

	static boolean cushionsFall(class_2350 side, boolean active) {
		return side == class_2350.field_11036 && active;
	}

	record PadKey(class_5321<class_1937> dimension, long position) {}

	static final class Cooldowns<E> {
		private final Map<E, Map<PadKey, Long>> recent = new WeakHashMap<>();

		boolean ready(E entity, PadKey key, long now) {
			Map<PadKey, Long> history = recent.get(entity);
			if (history == null) return true;
			// A single trip may stand on or sweep through several plates during one jump arc.
			history.entrySet().removeIf(entry -> now < entry.getValue()
					|| now - entry.getValue() >= COOLDOWN_TICKS);
			if (history.isEmpty()) {
				recent.remove(entity);
				return true;
			}
			return !history.containsKey(key);
		}

		void record(E entity, PadKey key, long now) {
			recent.computeIfAbsent(entity, unused -> new HashMap<>()).put(key, now);
		}
	}
}
