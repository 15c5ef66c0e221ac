// Stand-in for Minecraft's TagKey (intermediary class_6862): a registry and a tag id. What a tag holds is read, as the
// server loads tags, from data/<namespace>/tags/<registry dir>/<path>.json on the class path: every copy merged,
// "#" entries followed.
package net.minecraft;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public record class_6862<T>(class_5321<? extends class_2378<T>> comp_326, class_2960 comp_327) {
    private static final Map<class_6862<?>, Set<class_2960>> LOADED = new ConcurrentHashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    /** Whether the value registered under this id is in the tag. */
    public boolean contains(class_2960 id) {
        return id != null && LOADED.computeIfAbsent(this, tag -> tag.read(new HashSet<>())).contains(id);
    }

    /** Whether some data on the class path names this tag (the game binds only such tags). */
    public boolean bound() { return class_6862.class.getClassLoader().getResource(path()) != null; }

    private String path() { return "data/" + comp_327.method_12836() + "/tags/" + directory() + "/" + comp_327.method_12832() + ".json"; }

    private Set<class_2960> read(Set<class_2960> visiting) {
        Set<class_2960> ids = new HashSet<>();
        if (!visiting.add(comp_327)) return ids;
        String path = path();
        try {
            Enumeration<URL> files = class_6862.class.getClassLoader().getResources(path);
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                        if (entry.startsWith("#")) ids.addAll(new class_6862<>(comp_326, new class_2960(entry.substring(1))).read(visiting));
                        else ids.add(new class_2960(entry));
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read tag " + path, e);
        }
        return ids;
    }

    private String directory() {
        String registry = comp_326.method_29177().method_12832();
        return switch (registry) {
            case "block", "item", "entity_type", "fluid", "game_event" -> registry + "s";
            default -> registry;
        };
    }
}
