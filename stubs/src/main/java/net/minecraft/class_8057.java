// Stand-in for Minecraft's ArmorTrimPatterns (intermediary class_8057): the keys of the vanilla trim patterns the mod
// names (their values are data).
package net.minecraft;

public final class class_8057 {
    public static final class_5321<class_8056> field_43223 = class_5321.method_29179(class_7924.field_42082, new class_2960("silence"));

    private class_8057() {}
}
