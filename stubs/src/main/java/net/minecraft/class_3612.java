// Stand-in for Minecraft's Fluids (intermediary class_3612): the vanilla fluids, under their vanilla ids.
package net.minecraft;

/**
 * Unlike vanilla's Fluids, no fluid state is added to a state id list here.
 */
public final class class_3612 {
    public static final class_3611 field_15906 = register("empty", new class_3606());
    public static final class_3609 field_15909 = register("flowing_water", new class_3621.class_3622());
    public static final class_3609 field_15910 = register("water", new class_3621.class_3623());
    public static final class_3609 field_15907 = register("flowing_lava", new class_3616.class_3617());
    public static final class_3609 field_15908 = register("lava", new class_3616.class_3618());

    private static <T extends class_3611> T register(String id, T fluid) {
        return class_2378.method_10230(class_7923.field_41173, new class_2960(id), fluid);
    }

    private class_3612() {}
}
