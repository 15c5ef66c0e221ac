// Stand-in for Minecraft's DefaultAttributeRegistry (intermediary class_5135): the default attributes of each living
// entity type, filled by FabricDefaultAttributeRegistry.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5135 {
    private static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();

    /** Types the stand-in registers no defaults for (players, armour stands) get the living ones. */
    public static class_5132 method_26873(class_1299<?> type) {
        class_5132 defaults = DEFAULTS.get(type);
        return defaults != null ? defaults : class_1309.method_26827().method_26866();
    }

    public static boolean has(class_1299<?> type) { return DEFAULTS.containsKey(type); }

    /** Registers a type's defaults, as Fabric's registry does. */
    public static void register(class_1299<?> type, class_5132 defaults) { DEFAULTS.put(type, defaults); }

    private class_5135() {}
}
