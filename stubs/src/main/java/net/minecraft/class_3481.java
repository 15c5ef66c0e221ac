// Stand-in for Minecraft's BlockTags (intermediary class_3481): the vanilla block tags the mod names.
package net.minecraft;

public final class class_3481 {
    public static final class_6862<class_2248> field_15475 = of("logs");
    public static final class_6862<class_2248> field_26983 = of("candles");
    public static final class_6862<class_2248> field_26984 = of("candle_cakes");
    public static final class_6862<class_2248> field_23799 = of("campfires");

    /** DIRT: what plants stand on. */
    public static final class_6862<class_2248> field_29822 = of("dirt");

    /** PICKAXE_MINEABLE: what pickaxes are the tool for. */
    public static final class_6862<class_2248> field_33715 = of("mineable/pickaxe");

    private static class_6862<class_2248> of(String id) { return class_6862.method_40092(class_7924.field_41254, new class_2960(id)); }

    private class_3481() {}
}
