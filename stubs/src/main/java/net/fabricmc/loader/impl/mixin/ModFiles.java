// Stand-in for Fabric Loader's mod discovery: every fabric.mod.json on the system class path, in class path order.
package net.fabricmc.loader.impl.mixin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ModFiles {
    private static List<JsonObject> all;

    private ModFiles() {
    }

    /** Every fabric.mod.json on the system class path, parsed. */
    public static synchronized List<JsonObject> all() {
        if (all == null) {
            List<JsonObject> found = new ArrayList<>();
            try {
                Enumeration<URL> urls = ClassLoader.getSystemResources("fabric.mod.json");
                while (urls.hasMoreElements()) {
                    try (Reader in = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                        found.add(JsonParser.parseReader(in).getAsJsonObject());
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            all = Collections.unmodifiableList(found);
        }
        return all;
    }

    /** Mod ids: each file's "id" and its "provides" entries. */
    public static Set<String> ids() {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject mod : all()) {
            if (mod.has("id")) ids.add(mod.get("id").getAsString());
            if (mod.has("provides")) mod.getAsJsonArray("provides").forEach(e -> ids.add(e.getAsString()));
        }
        return ids;
    }

    /** Strings of an array member; object entries give their {@code key} member (e.g. "config", "value"). */
    public static List<String> strings(JsonObject obj, String array, String key) {
        List<String> out = new ArrayList<>();
        if (obj != null && obj.has(array)) {
            for (JsonElement e : obj.getAsJsonArray(array)) {
                out.add(e.isJsonObject() ? e.getAsJsonObject().get(key).getAsString() : e.getAsString());
            }
        }
        return out;
    }
}
