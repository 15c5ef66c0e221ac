// Stand-in for Minecraft's RegistryEntry (intermediary class_6880): a holder of a registered value.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    /** getKey: the key of a registered value (a direct holder has none). */
    default java.util.Optional<class_5321<T>> method_40230() { return java.util.Optional.empty(); }

    /** matchesKey: whether the holder's key is the key. */
    default boolean method_40225(class_5321<T> key) { return method_40230().map(key::equals).orElse(false); }

    /** isIn: whether the holder's key is in the tag (a direct holder is in none). */
    default boolean method_40220(class_6862<T> tag) { return method_40230().map(key -> tag.contains(key.method_29177())).orElse(false); }

    // Stand-in for RegistryEntry.Reference: a value with its key.
    record class_6883<T>(class_5321<T> key, T comp_349) implements class_6880<T> {
        public class_5321<T> method_40237() { return key; }

        @Override public java.util.Optional<class_5321<T>> method_40230() { return java.util.Optional.of(key); }
    }
}
