// Stand-in for Minecraft's StateManager (intermediary class_2689): the properties of a block and its interned states.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_2689<O, S extends class_2688<O, S>> {
    /** Builds a state of an owner from its values; the last argument interns a changed value map. */
    public interface Factory<O, S> {
        S create(O owner, Map<class_2769<?>, Comparable<?>> values, java.util.function.Function<Map<class_2769<?>, Comparable<?>>, S> interner);
    }

    private final List<class_2769<?>> properties;
    private final Map<Map<class_2769<?>, Comparable<?>>, S> states = new HashMap<>();
    private final S defaultState;

    private class_2689(O owner, List<class_2769<?>> properties, Factory<O, S> factory) {
        this.properties = List.copyOf(properties);
        Map<class_2769<?>, Comparable<?>> first = new LinkedHashMap<>();
        for (class_2769<?> property : properties) first.put(property, property.method_11898().iterator().next());
        java.util.function.Function<Map<class_2769<?>, Comparable<?>>, S>[] intern = new java.util.function.Function[1];
        // States are made on first request and interned by their value map here, while the game
        // builds every combination of values when the manager is built.
        intern[0] = values -> states.computeIfAbsent(new LinkedHashMap<>(values), v -> factory.create(owner, v, intern[0]));
        this.defaultState = intern[0].apply(first);
    }

    public S method_11664() { return defaultState; }

    public Collection<class_2769<?>> method_11659() { return properties; }

    /** getStates: a state for every combination of the property values. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public com.google.common.collect.ImmutableList<S> method_11662() {
        List<S> all = List.of(defaultState);
        for (class_2769 property : properties) {
            List<S> next = new ArrayList<>();
            for (S state : all) for (Object value : property.method_11898()) next.add((S) state.method_11657(property, (Comparable) value));
            all = next;
        }
        return com.google.common.collect.ImmutableList.copyOf(all);
    }

    public class_2769<?> method_11663(String name) {
        return properties.stream().filter(p -> p.method_11899().equals(name)).findFirst().orElse(null);
    }

    // Stand-in for StateManager.Builder (intermediary class_2690).
    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) { this.owner = owner; }

        public class_2690<O, S> method_11667(class_2769<?>... added) {
            // Duplicate properties and badly named ones are accepted here, while the game's
            // builder throws on a duplicate property name.
            properties.addAll(Arrays.asList(added));
            return this;
        }

        public class_2689<O, S> build(Factory<O, S> factory) { return new class_2689<>(owner, properties, factory); }
    }
}
