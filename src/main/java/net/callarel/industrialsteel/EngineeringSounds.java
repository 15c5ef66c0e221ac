/*
 * Holds six copper engineering sound events, registered as static fields when the class is first
 * initialized. Reading any one constant therefore registers all six in declaration order. Each id
 * has the form ideas:engineering.copper.<action> and serves both as the registry key and as the
 * event's own id. COPPER only refers to the existing group field_27204.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Engineering System - Custom Sounds
 * Registers the copper engineering sound events and exposes the vanilla copper sound group.
 */
public final class EngineeringSounds {
    public static final class_3414 BREAK = register("break");
    public static final class_3414 STEP = register("step");
    public static final class_3414 PLACE = register("place");
    public static final class_3414 HIT = register("hit");
    public static final class_3414 FALL = register("fall");
    public static final class_3414 ROTATE = register("rotate");

    public static final class_2498 COPPER = class_2498.field_27204;

    /**
     * No instances; the class only carries constants.
     */
    private EngineeringSounds() {}

    /**
     * Returns the registered event, so each field holds the instance stored in field_41172.
     */
    private static class_3414 register(String action) {
        class_2960 id = new class_2960("ideas", "engineering.copper." + action);
        return class_2378.method_39197(
                class_7923.field_41172,
                class_5321.method_29179(class_7924.field_41225, id),
                class_3414.method_47908(id));
    }
}
