// Stand-in for Minecraft's Stats (intermediary class_3468): the vanilla stat types the mod names.
package net.minecraft;

public final class class_3468 {
    public static final class_3448<class_1792> field_15372 = new class_3448<>("minecraft:used");
    /** The custom stats, one per id. */
    public static final class_3448<class_2960> field_15419 = new class_3448<>("minecraft:custom");
    public static final class_2960 field_15430 = new class_2960("fill_cauldron");
    public static final class_2960 field_15373 = new class_2960("use_cauldron");
    public static final class_2960 field_15393 = new class_2960("tune_noteblock");

    private class_3468() {}
}
