// Stand-in for Minecraft's JsonHelper (intermediary class_3518).
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public final class class_3518 {
    public static String method_15265(JsonObject json, String key) {
        if (!json.has(key) || !json.get(key).isJsonPrimitive()) throw new JsonSyntaxException("Missing " + key + ", expected to find a string");
        return json.get(key).getAsString();
    }

    private class_3518() {}
}
