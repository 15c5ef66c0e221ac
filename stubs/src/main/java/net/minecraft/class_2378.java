// Stand-in for Minecraft's Registry (intermediary class_2378): id <-> value maps with raw ids.
package net.minecraft;

import java.util.Optional;

public interface class_2378<T> extends Iterable<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        return ((class_2370<V>) registry).add(id, value);
    }

    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        return method_10230(registry, key.method_29177(), value);
    }

    class_2960 method_10221(T value);

    Optional<class_5321<T>> method_29113(T value);

    T method_10223(class_2960 id);

    boolean method_10250(class_2960 id);

    Optional<T> method_17966(class_2960 id);

    Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key);

    /** get by key. */
    T method_29107(class_5321<T> key);

    /** contains the key. */
    boolean method_35842(class_5321<T> key);

    /** getEntryList: the entries the tag holds, if some data names the tag (else it is unbound: empty). */
    Optional<class_6885.class_6888<T>> method_40266(class_6862<T> tag);

    int method_10206(T value);

    T method_10200(int rawId);

    java.util.Set<class_2960> method_10235();

    /** stream: the values in registration order. */
    default java.util.stream.Stream<T> method_10220() { return java.util.stream.StreamSupport.stream(spliterator(), false); }
}
