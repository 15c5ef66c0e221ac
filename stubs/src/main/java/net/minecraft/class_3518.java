// Stand-in for Minecraft's JsonHelper (intermediary class_3518).
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public final class class_3518 {
    public static String method_15265(JsonObject json, String key) {
        if (!json.has(key) || !json.get(key).isJsonPrimitive()) throw new JsonSyntaxException("Missing " + key + ", expected to find a string");
        return json.get(key).getAsString();
    }

    /** getString with a default. */
    public static String method_15253(JsonObject json, String key, String defaultValue) {
        return json.has(key) ? method_15265(json, key) : defaultValue;
    }

    /** getInt with a default. */
    public static int method_15282(JsonObject json, String key, int defaultValue) {
        if (!json.has(key)) return defaultValue;
        if (!json.get(key).isJsonPrimitive() || !json.get(key).getAsJsonPrimitive().isNumber()) {
            // Here and in the float getter below, the message shows the JSON value itself, where
            // Minecraft's JsonHelper names only its kind, such as an array.
            throw new JsonSyntaxException("Expected " + key + " to be a Int, was " + json.get(key));
        }
        return json.get(key).getAsInt();
    }

    /** getFloat with a default. */
    public static float method_15277(JsonObject json, String key, float defaultValue) {
        if (!json.has(key)) return defaultValue;
        if (!json.get(key).isJsonPrimitive() || !json.get(key).getAsJsonPrimitive().isNumber()) {
            throw new JsonSyntaxException("Expected " + key + " to be a Float, was " + json.get(key));
        }
        return json.get(key).getAsFloat();
    }

    /** getObject. */
    public static JsonObject method_15296(JsonObject json, String key) {
        if (!json.has(key) || !json.get(key).isJsonObject()) throw new JsonSyntaxException("Missing " + key + ", expected to find a JsonObject");
        return json.get(key).getAsJsonObject();
    }

    private class_3518() {}
}
