/*
 * Registers the mod's creature and water sound events as static fields, each under an id built by
 * register. The registrations run when the class is initialized, in declaration order. bootstrap
 * exists only so the class can be initialized on demand.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class CreatureFoleySounds {
    public static final class_3414 CAPYBARA_AMBIENT = register("capybara.ambient");
    public static final class_3414 CAPYBARA_HURT = register("capybara.hurt");
    public static final class_3414 CAPYBARA_DEATH = register("capybara.death");
    public static final class_3414 CAPYBARA_EAT = register("capybara.eat");
    public static final class_3414 CAPYBARA_STEP = register("capybara.step");
    public static final class_3414 CAPYBARA_ALARM = register("capybara.alarm");

    public static final class_3414 MOOSHROOM_AMBIENT = register("mooshroom.ambient");
    public static final class_3414 MOOSHROOM_HURT = register("mooshroom.hurt");
    public static final class_3414 MOOSHROOM_DEATH = register("mooshroom.death");
    public static final class_3414 MOOSHROOM_STEP = register("mooshroom.step");
    public static final class_3414 MOOSHROOM_MILK = register("mooshroom.milk");
    public static final class_3414 MOOSHROOM_SHEAR = register("mooshroom.shear");
    public static final class_3414 MOOSHROOM_EAT = register("mooshroom.eat");
    public static final class_3414 MOOSHROOM_CONVERT = register("mooshroom.convert");

    public static final class_3414 SWIM = register("water.swim");
    public static final class_3414 SPLASH = register("water.splash");
    public static final class_3414 FAST_SPLASH = register("water.fast_splash");

    private CreatureFoleySounds() {
    }

    /**
     * Empty on purpose: calling it loads the class, which runs every static field initializer
     * above.
     */
    public static void bootstrap() {
    }

    /**
     * Prefixes the suffix with creature. in the ideas namespace, so capybara.ambient becomes
     * ideas:creature.capybara.ambient. It then registers a sound event made from that same id
     * under the matching registry key and returns the registered event.
     */
    private static class_3414 register(String suffix) {
        class_2960 id = new class_2960("ideas", "creature." + suffix);
        return class_2378.method_39197(
                class_7923.field_41172,
                class_5321.method_29179(class_7924.field_41225, id),
                class_3414.method_47908(id)
        );
    }
}
