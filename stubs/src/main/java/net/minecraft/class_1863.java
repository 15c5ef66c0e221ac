// Stand-in for Minecraft's RecipeManager (intermediary class_1863): recipes read from JSON through their registered
// serializers, and the first match for a grid.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_1863 {
    private final Map<class_2960, class_1860<?>> recipes = new LinkedHashMap<>();

    public static class_1860<?> method_17720(class_2960 id, JsonObject json) {
        String type = class_3518.method_15265(json, "type");
        class_1865<?> serializer = class_7923.field_41189.method_17966(new class_2960(type))
                .orElseThrow(() -> new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'"));
        return serializer.method_8121(id, json);
    }

    /** Replaces the recipes with those read from the given JSON files. */
    public void method_20705(Map<class_2960, JsonElement> files) {
        recipes.clear();
        files.forEach((id, json) -> recipes.put(id, method_17720(id, json.getAsJsonObject())));
    }

    @SuppressWarnings("unchecked")
    public <C extends class_1263, T extends class_1860<C>> Optional<T> method_8132(class_3956<T> type, C inventory, class_1937 world) {
        return recipes.values().stream().filter(r -> r.method_17716() == type)
                .map(r -> (T) r).filter(r -> r.method_8115(inventory, world)).findFirst();
    }

    public Optional<? extends class_1860<?>> method_8130(class_2960 id) { return Optional.ofNullable(recipes.get(id)); }
}
