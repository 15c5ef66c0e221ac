// Stand-in for Minecraft's SpawnRestriction (intermediary class_1317): each entity type's place to spawn and the rule
// that allows a spawn.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1317 {
    private static final Map<class_1299<?>, Entry> RESTRICTIONS = new HashMap<>();

    private record Entry(class_1319 location, class_2902.class_2903 heightmapType, class_4306<?> predicate) {}

    /** register: once per type. */
    public static <T extends class_1308> void method_20637(class_1299<T> type, class_1319 location, class_2902.class_2903 heightmapType,
            class_4306<T> predicate) {
        if (RESTRICTIONS.putIfAbsent(type, new Entry(location, heightmapType, predicate)) != null) {
            throw new IllegalStateException("Duplicate spawn restriction registration for type " + type);
        }
    }

    /** canSpawn: the type's rule, or yes for types without one. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> boolean method_20638(class_1299<T> type, class_5425 world, class_3730 reason, class_2338 pos,
            class_5819 random) {
        Entry entry = RESTRICTIONS.get(type);
        return entry == null || ((class_4306<T>) entry.predicate()).test(type, world, reason, pos, random);
    }

    /** getLocation. */
    public static class_1319 method_20639(class_1299<?> type) {
        Entry entry = RESTRICTIONS.get(type);
        return entry == null ? class_1319.field_19350 : entry.location();
    }

    /** Stand-in for SpawnRestriction.Location (intermediary class_1319). */
    public enum class_1319 {
        field_6317, field_19350
    }

    /** Stand-in for SpawnRestriction.SpawnPredicate (intermediary class_4306). */
    @FunctionalInterface
    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random);
    }
}
