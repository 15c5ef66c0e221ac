// Stand-in for Fabric API's StrippableBlockRegistry: which block an axe strips a block with an axis into.
package net.fabricmc.fabric.api.registry;

import net.minecraft.class_1743;
import net.minecraft.class_2248;
import net.minecraft.class_2465;

public final class StrippableBlockRegistry {
    private StrippableBlockRegistry() {}

    /** Both blocks must have an axis, as Fabric requires. */
    public static void register(class_2248 input, class_2248 stripped) {
        if (!input.method_9564().method_28498(class_2465.field_11459)) {
            throw new IllegalArgumentException("Input block is missing required property: axis");
        }
        if (!stripped.method_9564().method_28498(class_2465.field_11459)) {
            throw new IllegalArgumentException("Stripped block is missing required property: axis");
        }
        class_1743.addStripped(input, stripped);
    }
}
