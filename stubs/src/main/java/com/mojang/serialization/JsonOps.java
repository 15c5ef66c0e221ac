// Stand-in for DataFixerUpper's JsonOps: DynamicOps over Gson's JSON elements.
package com.mojang.serialization;

import com.google.gson.JsonElement;

/**
 * Writing and map reads refuse here, unlike DataFixerUpper's JsonOps.
 */
public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    protected JsonOps() {}

    @Override public DataResult<String> getStringValue(JsonElement input) {
        if (input != null && input.isJsonPrimitive() && input.getAsJsonPrimitive().isString()) {
            return DataResult.success(input.getAsString());
        }
        return DataResult.error(() -> "Not a string: " + input);
    }
}
