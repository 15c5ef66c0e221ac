// Stand-in for Minecraft's DynamicRegistryManager (intermediary class_5455).
package net.minecraft;

public interface class_5455 {
    class_5455 EMPTY = new class_5455() {};

    /** get: the registry under the key, from the game's static registries (the stand-in keeps no data-driven ones here). */
    @SuppressWarnings("unchecked")
    default <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        for (class_2370<?> registry : class_7923.all()) if (registry.method_30517().equals(key)) return (class_2378<E>) registry;
        throw new IllegalStateException("Missing registry: " + key);
    }
}
