/*
 * Registers seven sound events in the "ideas" namespace with ids of the form tool.<suffix>; for
 * example, magnet.pull becomes ideas:tool.magnet.pull. Registration runs in the static
 * initializers, in field order, when the class is first initialized.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ToolEffectSounds {
    public static final class_3414 MAGNET_PULL = register("magnet.pull");
    public static final class_3414 REPAIR_APPLY = register("repair.apply");
    public static final class_3414 MODE_SELECT = register("utility_tool.mode");
    public static final class_3414 CONTAINER_SORT = register("utility_tool.sort");
    public static final class_3414 STARLIGHT_DRINK = register("starlight.drink");
    public static final class_3414 STARLIGHT_REVEAL = register("starlight.reveal");
    public static final class_3414 STARLIGHT_ARRIVE = register("starlight.arrive");

    private ToolEffectSounds() {
    }

    /**
     * Has no body. Calling it forces class initialization, which runs every register call above.
     */
    public static void bootstrap() {
    }

    private static class_3414 register(String suffix) {
        class_2960 id = new class_2960("ideas", "tool." + suffix);
        return class_2378.method_39197(
                class_7923.field_41172,
                class_5321.method_29179(class_7924.field_41225, id),
                class_3414.method_47908(id)
        );
    }
}
