/*
 * Registers six sound events under the ideas namespace, one per static field, when the class first
 * initializes.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class SomnaraEffectSounds {
    public static final class_3414 ATTUNE = register("somnara.ritual.attune");
    public static final class_3414 ACTIVATE = register("somnara.gate.activate");
    public static final class_3414 DEPART = register("somnara.gate.depart");
    public static final class_3414 ARRIVE = register("somnara.gate.arrive");
    public static final class_3414 RESCUE = register("somnara.cloud.rescue");
    public static final class_3414 DESCEND = register("somnara.dark.descend");

    private SomnaraEffectSounds() {}

    /**
     * Calling this forces class initialization, which runs the six registrations above in
     * declaration order; it does no other work.
     */
    public static void bootstrap() {
    }

    /**
     * Builds the id from the dotted name (for example ideas:somnara.gate.activate), registers a
     * sound event under that same id, and returns the registered event for the field.
     */
    private static class_3414 register(String name) {
        class_2960 id = new class_2960("ideas", name);
        return class_2378.method_39197(class_7923.field_41172, class_5321.method_29179(
                class_7924.field_41225, id), class_3414.method_47908(id));
    }
}
