// Stand-in for Fabric API's FabricDefaultAttributeRegistry: gives a living entity type its default attributes.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;
import net.minecraft.class_5135;

public final class FabricDefaultAttributeRegistry {
    public static void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) {
        register(type, builder.method_26866());
    }

    public static void register(class_1299<? extends class_1309> type, class_5132 container) {
        // This warns on stderr, while Fabric API logs the override at debug level.
        if (class_5135.has(type)) System.err.println("Overriding existing registration for entity type " + type);
        class_5135.register(type, container);
    }

    private FabricDefaultAttributeRegistry() {}
}
