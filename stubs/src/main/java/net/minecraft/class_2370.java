// Stand-in for Minecraft's SimpleRegistry (intermediary class_2370): insertion-ordered maps that freeze once the
// mods' main entrypoints have run.
package net.minecraft;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2370<T> implements class_2378<T> {
    /** The registry's own key. */
    private final class_5321<? extends class_2378<T>> field_41126;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> idOf = new IdentityHashMap<>();
    private final List<T> byRawId = new ArrayList<>();
    private boolean frozen;

    public class_2370(class_5321<? extends class_2378<T>> key) {
        this.field_41126 = key;
    }

    <V extends T> V add(class_2960 id, V value) {
        if (frozen) throw new IllegalStateException("Registry is already frozen (trying to add key " + id + ")");
        // Minecraft also rejects one value added under a second id; this stub accepts it, and idOf
        // then maps the value to the newer id.
        if (byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + field_41126);
        byId.put(id, value);
        idOf.put(value, id);
        byRawId.add(value);
        return value;
    }

    public void freeze() { frozen = true; }

    /** getKey: the registry's own key. */
    public class_5321<? extends class_2378<T>> method_30517() { return field_41126; }

    @Override public class_2960 method_10221(T value) { return idOf.get(value); }

    @Override public Optional<class_5321<T>> method_29113(T value) {
        return Optional.ofNullable(idOf.get(value)).map(id -> class_5321.method_29179(field_41126, id));
    }

    @Override public T method_10223(class_2960 id) { return byId.get(id); }

    @Override public boolean method_10250(class_2960 id) { return byId.containsKey(id); }

    @Override public Optional<T> method_17966(class_2960 id) { return Optional.ofNullable(byId.get(id)); }

    @Override public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) {
        return method_17966(key.method_29177()).map(value -> new class_6880.class_6883<>(key, value));
    }

    @Override public T method_29107(class_5321<T> key) { return byId.get(key.method_29177()); }

    @Override public boolean method_35842(class_5321<T> key) { return byId.containsKey(key.method_29177()); }

    @Override public Optional<class_6885.class_6888<T>> method_40266(class_6862<T> tag) {
        if (!tag.bound()) return Optional.empty();
        List<class_6880<T>> entries = new ArrayList<>();
        byId.forEach((id, value) -> {
            if (tag.contains(id)) entries.add(new class_6880.class_6883<>(class_5321.method_29179(field_41126, id), value));
        });
        return Optional.of(new class_6885.class_6888<>(entries));
    }

    @Override public int method_10206(T value) { return byRawId.indexOf(value); }

    @Override public T method_10200(int rawId) { return rawId >= 0 && rawId < byRawId.size() ? byRawId.get(rawId) : null; }

    @Override public Set<class_2960> method_10235() { return byId.keySet(); }

    @Override public String toString() { return field_41126.method_29177().toString(); }

    @Override public Iterator<T> iterator() { return byRawId.iterator(); }
}
