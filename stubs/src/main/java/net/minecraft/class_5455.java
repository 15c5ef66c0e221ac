// Stand-in for Minecraft's DynamicRegistryManager (intermediary class_5455).
package net.minecraft;

public interface class_5455 {
    class_5455 EMPTY = new class_5455() {};

    /**
     * The worldgen/structure registry: made from data in the game; the stand-in generates no structures, so it holds
     * none, and only its tags are read from the data.
     */
    class_2370<class_3195> STRUCTURES = new class_2370<>(class_7924.field_41246);

    /** get: the registry under the key, from the game's static registries, or the structure registry. */
    @SuppressWarnings("unchecked")
    default <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        if (key.equals(STRUCTURES.method_30517())) return (class_2378<E>) STRUCTURES;
        for (class_2370<?> registry : class_7923.all()) if (registry.method_30517().equals(key)) return (class_2378<E>) registry;
        throw new IllegalStateException("Missing registry: " + key);
    }
}
