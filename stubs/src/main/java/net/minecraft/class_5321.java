// Stand-in for Minecraft's RegistryKey (intermediary class_5321): a registry id and a value id.
package net.minecraft;

public final class class_5321<T> {
    private final class_2960 registry;
    private final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_5321<>(registry.value, id);
    }

    public static <T> class_5321<class_2378<T>> method_29180(class_2960 id) {
        return new class_5321<>(new class_2960("root"), id);
    }

    public class_2960 method_29177() { return value; }

    /**
     * Compared by ids here; the game interns keys, so equal keys are one object.
     */
    @Override public boolean equals(Object o) {
        return o instanceof class_5321<?> k && registry.equals(k.registry) && value.equals(k.value);
    }

    @Override public int hashCode() { return registry.hashCode() * 31 + value.hashCode(); }

    @Override public String toString() { return "ResourceKey[" + registry + " / " + value + "]"; }
}
