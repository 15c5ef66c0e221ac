// Stand-in for Minecraft's Properties (intermediary class_2741): the shared block-state properties the mod names.
package net.minecraft;

/**
 * Only these twelve of the game's shared properties exist here; the many others it defines are
 * absent.
 */
public final class class_2741 {
    public static final class_2746 field_12548 = class_2746.method_11825("lit");
    public static final class_2753 field_12481 = class_2753.method_11844("facing", direction -> direction.method_10166().method_10179());
    public static final class_2753 field_12525 = class_2753.method_11845("facing", class_2350.values());
    public static final class_2754<class_2350.class_2351> field_12496 = class_2754.method_11850("axis", class_2350.class_2351.class);
    public static final class_2754<class_2350.class_2351> field_12529 = class_2754.method_11851("axis", class_2350.class_2351.class, class_2350.class_2351.field_11048, class_2350.class_2351.field_11051);
    public static final class_2758 field_12550 = class_2758.method_11867("age", 0, 7);
    public static final class_2746 field_12484 = class_2746.method_11825("powered");
    public static final class_2758 field_12511 = class_2758.method_11867("power", 0, 15);
    public static final class_2758 field_12510 = class_2758.method_11867("moisture", 0, 7);
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
    public static final class_2746 field_28716 = class_2746.method_11825("berries");
    public static final class_2754<class_2745> field_12506 = class_2754.method_11850("type", class_2745.class);

    private class_2741() {}
}
