// Stand-in for Minecraft's StatType (intermediary class_3448): one stat per value, made on first use.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;

public class class_3448<T> {
    private final String name;
    private final Map<T, class_3445<T>> stats = new IdentityHashMap<>();

    public class_3448(String name) { this.name = name; }

    public class_3445<T> method_14956(T value) { return stats.computeIfAbsent(value, v -> new class_3445<>(this, v)); }

    @Override public String toString() { return name; }
}
