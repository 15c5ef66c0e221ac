// Stand-in for Minecraft's Language (intermediary class_2477): the English lines of every
// assets/<namespace>/lang/en_us.json on the class path (the mods' and the stand-ins'), read once when first asked.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.DataFiles;

public final class class_2477 {
    private static class_2477 instance;

    private final Map<String, String> lines = new HashMap<>();

    private class_2477() {
        DataFiles.find("assets", "lang").forEach((file, json) -> {
            if (file.method_12832().equals("en_us")) {
                json.getAsJsonObject().entrySet().forEach(line -> lines.putIfAbsent(line.getKey(), line.getValue().getAsString()));
            }
        });
    }

    public static synchronized class_2477 method_10517() {
        if (instance == null) instance = new class_2477();
        return instance;
    }

    /** The line for the key; else the fallback, or the key when there is none, as the game shows a missing key. */
    public String method_48307(String key, String fallback) {
        return lines.getOrDefault(key, fallback != null ? fallback : key);
    }
}
