// Stand-in for Minecraft's ShapedRecipe (intermediary class_1869): only its reading of a recipe's result from JSON.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

public class class_1869 {
    /** outputFromJson: an item and a count (1 by default). */
    public static class_1799 method_35228(JsonObject json) {
        String id = class_3518.method_15265(json, "item");
        class_1792 item = class_7923.field_41178.method_17966(new class_2960(id))
                .orElseThrow(() -> new JsonSyntaxException("Unknown item '" + id + "'"));
        if (item == class_1802.field_8162) throw new JsonSyntaxException("Empty ingredient not allowed here");
        if (json.has("data")) throw new JsonParseException("Disallowed data tag found");
        int count = class_3518.method_15282(json, "count", 1);
        if (count < 1) throw new JsonSyntaxException("Invalid output count: " + count);
        return new class_1799(item, count);
    }
}
