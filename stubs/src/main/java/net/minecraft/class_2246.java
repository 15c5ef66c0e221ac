// Stand-in for Minecraft's Blocks (intermediary class_2246): the vanilla blocks the mod names, under their vanilla ids.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2189(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10394 = register("oak_sapling", new class_2473(new class_7382(0.85F), settings()));
    public static final class_2248 field_10200 = register("dispenser", new class_2315(settings()));
    public static final class_2248 field_10034 = register("chest", new class_2281(settings(), () -> class_2591.field_11914));
    public static final class_2248 field_10120 = register("white_bed", new class_2244(class_1767.field_7952, settings()));
    public static final class_2248 field_10446 = register("white_wool", new class_2248(settings()));
    public static final class_2248 field_10466 = register("white_carpet", new class_5815(class_1767.field_7952, settings()));
    public static final class_2248 field_10107 = register("white_concrete", new class_2248(settings()));
    public static final class_2248 field_10197 = register("white_concrete_powder", new class_2292(field_10107, settings()));
    public static final class_2248 field_10611 = register("white_terracotta", new class_2248(settings()));
    public static final class_2248 field_10595 = register("white_glazed_terracotta", new class_2366(settings()));
    public static final class_2248 field_10087 = register("white_stained_glass", new class_2506(class_1767.field_7952, settings()));
    public static final class_2248 field_9991 = register("white_stained_glass_pane", new class_2504(class_1767.field_7952, settings()));
    public static final class_2248 field_27100 = register("candle", new class_5544(settings()));
    public static final class_2248 field_27143 = register("candle_cake", new class_5545(field_27100, settings()));
    public static final class_2248 field_10154 = register("white_banner", new class_2215(class_1767.field_7952, settings()));
    public static final class_2248 field_10202 = register("white_wall_banner", new class_2546(class_1767.field_7952, settings()));
    public static final class_2248 field_10613 = register("end_gateway", new class_2248(settings()));
    public static final class_2248 field_10603 = register("shulker_box", new class_2480(null, settings()));
    public static final class_2248 field_10199 = register("white_shulker_box", new class_2480(class_1767.field_7952, settings()));

    private static class_4970.class_2251 settings() { return class_4970.class_2251.method_9637(); }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960(id), block);
    }

    private class_2246() {}
}
