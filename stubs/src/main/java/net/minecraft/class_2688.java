// Stand-in for Minecraft's State (intermediary class_2688): an owner and its property values. States are interned
// by their state manager, so equal states are the same object.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public abstract class class_2688<O, S> {
    protected final O field_24739;
    private final Map<class_2769<?>, Comparable<?>> entries;
    private final Function<Map<class_2769<?>, Comparable<?>>, S> interner;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> entries, Function<Map<class_2769<?>, Comparable<?>>, S> interner) {
        this.field_24739 = owner;
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
        this.interner = interner;
    }

    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = entries.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + field_24739);
        return property.method_11902().cast(value);
    }

    /**
     * Builds the changed map and interns it on each call, where the game reads a table built once
     * for every state.
     */
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        if (!entries.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + field_24739);
        // The game's message ends with ", it is not an allowed value"; this one stops at the
        // owner.
        if (!property.method_11898().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + field_24739);
        Map<class_2769<?>, Comparable<?>> next = new LinkedHashMap<>(entries);
        next.put(property, value);
        return interner.apply(next);
    }

    public <T extends Comparable<T>> S method_28493(class_2769<T> property) {
        java.util.List<T> values = java.util.List.copyOf(property.method_11898());
        return method_11657(property, values.get((values.indexOf(method_11654(property)) + 1) % values.size()));
    }

    public boolean method_28498(class_2769<?> property) { return entries.containsKey(property); }

    public Map<class_2769<?>, Comparable<?>> method_11656() { return entries; }

    /** As the game prints a state: owner[name=value,...]. */
    @Override public String toString() {
        return field_24739 + (entries.isEmpty() ? "" : entries.keySet().stream().map(this::entry).collect(java.util.stream.Collectors.joining(",", "[", "]")));
    }

    @SuppressWarnings("unchecked")
    private <T extends Comparable<T>> String entry(class_2769<T> property) {
        return property.method_11899() + "=" + property.method_11901((T) entries.get(property));
    }
}
