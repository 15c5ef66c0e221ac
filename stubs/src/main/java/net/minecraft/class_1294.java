// Stand-in for Minecraft's StatusEffects (intermediary class_1294): the vanilla effects the mod names, registered under
// their vanilla ids with their vanilla colours.
package net.minecraft;

public final class class_1294 {
    public static final class_1291 field_5917 = register("haste", 0xD9C043);
    public static final class_1291 field_5913 = register("jump_boost", 0x22FF4C);
    public static final class_1291 field_5924 = register("regeneration", 0xCD5CAB);
    public static final class_1291 field_5907 = register("resistance", 0x99453A);
    public static final class_1291 field_5923 = register("water_breathing", 0x2E5299);
    public static final class_1291 field_5925 = register("night_vision", 0x1F1FA1);
    public static final class_1291 field_5902 = register("levitation", 0xCEFFFF);
    public static final class_1291 field_5906 = register("slow_falling", 0xFFEFD1);

    private static class_1291 register(String id, int color) {
        return class_2378.method_10230(class_7923.field_41174, new class_2960(id), new class_1291(color));
    }

    private class_1294() {}
}
