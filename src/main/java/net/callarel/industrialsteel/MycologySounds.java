/*
 * Registers fourteen mushroom sound events as static fields when the class initializes, and
 * exposes two block sound groups for fresh and dried blocks. Calling the empty bootstrap() forces
 * that initialization, so it must be called during setup for the events to exist.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/** Mushroom sound events registered under the "ideas" namespace. */
public final class MycologySounds {
    /**
     * Fields initialize in declaration order, each registering at class load; each id is
     * "ideas:mycology." plus the suffix, e.g. "ideas:mycology.fresh.break".
     */
    public static final class_3414 FRESH_BREAK = register("fresh.break");
    public static final class_3414 FRESH_STEP = register("fresh.step");
    public static final class_3414 FRESH_PLACE = register("fresh.place");
    public static final class_3414 FRESH_HIT = register("fresh.hit");
    public static final class_3414 FRESH_FALL = register("fresh.fall");
    public static final class_3414 DRY_BREAK = register("dry.break");
    public static final class_3414 DRY_STEP = register("dry.step");
    public static final class_3414 DRY_PLACE = register("dry.place");
    public static final class_3414 DRY_HIT = register("dry.hit");
    public static final class_3414 DRY_FALL = register("dry.fall");
    public static final class_3414 REHYDRATE = register("rehydrate");
    public static final class_3414 BRUSH = register("brush");
    public static final class_3414 INFUSION_FILL = register("infusion.fill");
    public static final class_3414 INFUSION_POUR = register("infusion.pour");
    // Both block sound groups reuse the same vanilla group.
    public static final class_2498 FRESH = class_2498.field_11535;
    public static final class_2498 DRY = class_2498.field_11535;
    private MycologySounds() {}
    /**
     * It has no body because invoking any static method triggers class initialization, and with it
     * every register call above.
     */
    public static void bootstrap() {}
    /**
     * The same identifier serves as both the registry key and the sound event's own id, so the two
     * always match.
     */
    private static class_3414 register(String suffix) {
        class_2960 id = new class_2960("ideas", "mycology." + suffix);
        return class_2378.method_39197(class_7923.field_41172,
                class_5321.method_29179(class_7924.field_41225, id), class_3414.method_47908(id));
    }
}
