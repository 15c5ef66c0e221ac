// Stand-in for Minecraft's RenderLayer (intermediary class_1921): a named way of drawing (translucent, cutout, an
// entity texture, an outline).
package net.minecraft;

public class class_1921 {
    private static final class_1921 TRANSLUCENT = new class_1921("translucent");
    private static final class_1921 CUTOUT = new class_1921("cutout");

    private final String name;

    private class_1921(String name) { this.name = name; }

    /** getTranslucent. */
    public static class_1921 method_23583() { return TRANSLUCENT; }

    /** getCutout. */
    public static class_1921 method_23581() { return CUTOUT; }

    /** getEntityCutoutNoCull: an entity's texture. */
    public static class_1921 method_23578(class_2960 texture) { return new class_1921("entity_cutout_no_cull[" + texture + "]"); }

    /** getOutline: the outline drawn with a texture. */
    public static class_1921 method_23287(class_2960 texture) { return new class_1921("outline[" + texture + "]"); }

    @Override public boolean equals(Object o) { return o instanceof class_1921 other && name.equals(other.name); }

    @Override public int hashCode() { return name.hashCode(); }

    @Override public String toString() { return name; }
}
