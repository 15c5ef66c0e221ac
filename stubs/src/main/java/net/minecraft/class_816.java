// Stand-in for Minecraft's MultipartUnbakedModel (intermediary class_816): parts, each with a "when" condition on the
// block's properties (values split by |; none: always) and the model(s) it applies; a state shows every part whose
// condition it meets (the first model of each).
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_816 implements class_1100 {
    private record Part(Predicate<class_2680> when, class_2960 model) {}

    private final List<Part> parts = new ArrayList<>();

    public class_816(class_2689<class_2248, class_2680> states, JsonArray json) {
        for (JsonElement element : json) {
            JsonObject part = element.getAsJsonObject();
            Predicate<class_2680> when = state -> true;
            if (part.has("when")) {
                // Minecraft also accepts OR and AND keys holding lists of conditions, and a
                // leading ! that negates the values; here each key must name a property, so OR
                // throws as unknown.
                for (Map.Entry<String, JsonElement> condition : part.getAsJsonObject("when").entrySet()) {
                    class_2769<?> property = states.method_11663(condition.getKey());
                    if (property == null) throw new JsonParseException("Unknown property '" + condition.getKey() + "'");
                    List<String> values = Arrays.asList(condition.getValue().getAsString().split("\\|"));
                    when = when.and(state -> values.contains(valueName(state, property)));
                }
            }
            JsonElement apply = part.get("apply");
            JsonObject first = apply.isJsonArray() ? apply.getAsJsonArray().get(0).getAsJsonObject() : apply.getAsJsonObject();
            parts.add(new Part(when, new class_2960(first.get("model").getAsString())));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String valueName(class_2680 state, class_2769 property) { return property.method_11901(state.method_11654(property)); }

    @Override public class_1087 method_4753(class_7775 baker, class_2960 id) {
        List<Predicate<class_2680>> conditions = new ArrayList<>();
        List<class_1087> models = new ArrayList<>();
        for (Part part : parts) {
            conditions.add(part.when());
            models.add(baker.method_45873(part.model()));
        }
        return new Baked(conditions, models);
    }

    /** The baked multipart model: the quads of the parts the state meets. */
    private record Baked(List<Predicate<class_2680>> conditions, List<class_1087> models) implements class_1087 {
        @Override public List<class_777> method_4707(class_2680 state, class_2350 face, class_5819 random) {
            List<class_777> quads = new ArrayList<>();
            for (int i = 0; i < models.size(); i++) {
                // A null state gives an empty list in Minecraft's baked multipart model; this stub
                // instead returns the quads of every part.
                if (state == null || conditions.get(i).test(state)) quads.addAll(models.get(i).method_4707(state, face, random));
            }
            return quads;
        }

        @Override public boolean method_4708() { return true; }
        @Override public boolean method_4712() { return false; }
        @Override public boolean method_24304() { return true; }
        @Override public class_1058 method_4711() { return models.isEmpty() ? null : models.get(0).method_4711(); }
        @Override public class_809 method_4709() { return class_809.field_4301; }
        @Override public boolean method_4713() { return false; }
        @Override public class_806 method_4710() { return class_806.field_4292; }
    }
}
