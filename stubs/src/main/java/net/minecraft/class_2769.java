// Stand-in for Minecraft's Property (intermediary class_2769): a named block-state property with a fixed value list.
package net.minecraft;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

/**
 * Two properties differ here unless they are the same object, while the game's properties compare
 * equal by name and type.
 */
public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;
    private final List<T> values;

    protected class_2769(String name, Class<T> type, List<T> values) {
        this.name = name;
        this.type = type;
        this.values = List.copyOf(values);
    }

    public String method_11899() { return name; }

    public Class<T> method_11902() { return type; }

    public Collection<T> method_11898() { return values; }

    public String method_11901(T value) { return String.valueOf(value).toLowerCase(java.util.Locale.ROOT); }

    public Optional<T> method_11900(String name) {
        return values.stream().filter(v -> method_11901(v).equals(name)).findFirst();
    }

    @Override public String toString() { return name; }
}
