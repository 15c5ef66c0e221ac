// Stand-in for Minecraft's ParticleTypes (intermediary class_2398): the vanilla particle types the mod names.
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_11203 = register("poof");
    public static final class_2400 field_11202 = register("splash");

    public static final class_2400 field_11207 = register("end_rod");
    public static final class_2400 field_11251 = register("smoke");
    public static final class_2400 field_11205 = register("crit");
    public static final class_2400 field_29642 = register("scrape");
    public static final class_2400 field_11211 = register("happy_villager");
    public static final class_2400 field_29644 = register("electric_spark");
    public static final class_2400 field_11224 = register("note");
    public static final class_2400 field_11214 = register("portal");
    public static final class_2400 field_28479 = register("glow");
    /**
     * Every type here is registered with alwaysShow false, while Minecraft registers explosion
     * with true.
     */
    public static final class_2400 field_11236 = register("explosion");

    public static final class_2396<class_2390> field_11212 = class_2378.method_10230(class_7923.field_41180,
            new class_2960("dust"), new class_2396<class_2390>(false) {});

    private static class_2400 register(String id) {
        return class_2378.method_10230(class_7923.field_41180, new class_2960(id), new class_2400(false));
    }

    private class_2398() {}
}
