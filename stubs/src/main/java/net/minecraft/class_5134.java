// Stand-in for Minecraft's EntityAttributes (intermediary class_5134): the vanilla attributes the mod names, with
// their vanilla fallbacks and bounds.
package net.minecraft;

/**
 * Only nine attributes here; the game's class has more, such as luck and flying speed.
 */
public final class class_5134 {
    public static final class_1320 field_23716 = new class_1320("attribute.name.generic.max_health", 20.0, 1.0, 1024.0);
    public static final class_1320 field_23717 = new class_1320("attribute.name.generic.follow_range", 32.0, 0.0, 2048.0);
    public static final class_1320 field_23718 = new class_1320("attribute.name.generic.knockback_resistance", 0.0, 0.0, 1.0);
    public static final class_1320 field_23719 = new class_1320("attribute.name.generic.movement_speed", 0.7, 0.0, 1024.0);
    public static final class_1320 field_23721 = new class_1320("attribute.name.generic.attack_damage", 2.0, 0.0, 2048.0);
    public static final class_1320 field_23724 = new class_1320("attribute.name.generic.armor", 0.0, 0.0, 30.0);
    public static final class_1320 field_23725 = new class_1320("attribute.name.generic.armor_toughness", 0.0, 0.0, 20.0);
    public static final class_1320 field_23723 = new class_1320("attribute.name.generic.attack_speed", 4.0, 0.0, 1024.0);
    public static final class_1320 field_23728 = new class_1320("attribute.name.horse.jump_strength", 0.7, 0.0, 2.0);

    private class_5134() {}
}
