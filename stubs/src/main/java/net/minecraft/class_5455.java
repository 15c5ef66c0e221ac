// Stand-in for Minecraft's DynamicRegistryManager (intermediary class_5455).
package net.minecraft;

public interface class_5455 {
    class_5455 EMPTY = new class_5455() {};

    /**
     * The worldgen/structure registry: made from data in the game; the stand-in generates no structures, so it holds
     * none, and only its tags are read from the data.
     */
    class_2370<class_3195> STRUCTURES = new class_2370<>(class_7924.field_41246);

    /** The trim material and trim pattern registries, made from data/NS/trim_material|trim_pattern/PATH.json. */
    final class DataRegistries {
        static final class_2370<class_8054> TRIM_MATERIALS = read(class_7924.field_42083, "trim_material",
                json -> new class_8054(json.get("asset_name").getAsString(), json.get("item_model_index").getAsFloat()));
        static final class_2370<class_8056> TRIM_PATTERNS = read(class_7924.field_42082, "trim_pattern",
                json -> new class_8056(new class_2960(json.get("asset_id").getAsString())));

        private static <T> class_2370<T> read(class_5321<class_2378<T>> key, String directory,
                java.util.function.Function<com.google.gson.JsonObject, T> parse) {
            class_2370<T> registry = new class_2370<>(key);
            net.minecraft.server.DataFiles.find(directory).forEach((id, json) -> registry.add(id, parse.apply(json.getAsJsonObject())));
            registry.freeze();
            return registry;
        }

        private DataRegistries() {}
    }

    /** get: the registry under the key, from the game's static registries, the structure registry or the data's. */
    @SuppressWarnings("unchecked")
    default <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        if (key.equals(STRUCTURES.method_30517())) return (class_2378<E>) STRUCTURES;
        if (key.equals(class_7924.field_42083)) return (class_2378<E>) DataRegistries.TRIM_MATERIALS;
        if (key.equals(class_7924.field_42082)) return (class_2378<E>) DataRegistries.TRIM_PATTERNS;
        for (class_2370<?> registry : class_7923.all()) if (registry.method_30517().equals(key)) return (class_2378<E>) registry;
        throw new IllegalStateException("Missing registry: " + key);
    }
}
