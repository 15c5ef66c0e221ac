// Stand-in for Minecraft's ModelVariantMap (intermediary class_790): a blockstate file's "variants" (kept as read) and
// its "multipart" model.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_790 {
    private final Map<String, JsonElement> variants = new LinkedHashMap<>();
    private class_816 multipart;

    /** Merges the files of one blockstate: all variants; the last multipart. */
    public class_790(List<class_790> maps) {
        for (class_790 map : maps) {
            variants.putAll(map.variants);
            if (map.multipart != null) multipart = map.multipart;
        }
    }

    private class_790() {}

    /** fromJson. */
    public static class_790 method_3424(class_791 context, Reader reader) {
        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
        class_790 map = new class_790();
        if (json.has("variants")) json.getAsJsonObject("variants").entrySet().forEach(e -> map.variants.put(e.getKey(), e.getValue()));
        if (json.has("multipart")) map.multipart = new class_816(context.stateFactory, json.getAsJsonArray("multipart"));
        if (map.variants.isEmpty() && map.multipart == null) throw new JsonParseException("Neither 'variants' nor 'multipart' found");
        return map;
    }

    /** hasMultipartModel. */
    public boolean method_3422() { return multipart != null; }

    /** getMultipartModel. */
    public class_816 method_3421() { return multipart; }

    /** getVariantMap. */
    public Map<String, JsonElement> method_3423() { return variants; }

    /** Stand-in for ModelVariantMap.DeserializationContext (intermediary class_791): the block's states. */
    public static final class class_791 {
        private class_2689<class_2248, class_2680> stateFactory;

        /** setStateFactory. */
        public void method_3426(class_2689<class_2248, class_2680> stateFactory) { this.stateFactory = stateFactory; }
    }
}
