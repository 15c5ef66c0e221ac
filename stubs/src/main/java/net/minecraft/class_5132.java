// Stand-in for Minecraft's DefaultAttributeContainer (intermediary class_5132): the base values an entity type starts
// with, made by its Builder (class_5133).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    private final Map<class_1320, Double> baseValues;

    class_5132(Map<class_1320, Double> baseValues) { this.baseValues = Map.copyOf(baseValues); }

    /** The attributes and their base values. */
    public Map<class_1320, Double> baseValues() { return baseValues; }

    public static class_5133 method_26861() { return new class_5133(); }

    /** Stand-in for DefaultAttributeContainer.Builder (intermediary class_5133). */
    public static class class_5133 {
        private final Map<class_1320, Double> values = new LinkedHashMap<>();

        /** add with the attribute's fallback value. */
        public class_5133 method_26867(class_1320 attribute) { return method_26868(attribute, attribute.fallback()); }

        /** add. */
        public class_5133 method_26868(class_1320 attribute, double baseValue) {
            values.put(attribute, baseValue);
            return this;
        }

        /** build. */
        public class_5132 method_26866() { return new class_5132(values); }
    }
}
