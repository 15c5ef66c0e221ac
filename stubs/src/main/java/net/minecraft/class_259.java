// Stand-in for Minecraft's VoxelShapes (intermediary class_259): the empty shape, the full cube, boxes and unions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_259 {
    private static final class_265 EMPTY = new class_265(List.of());
    private static final class_265 FULL_CUBE = new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));

    /** empty. */
    public static class_265 method_1073() { return EMPTY; }

    /** fullCube. */
    public static class_265 method_1077() { return FULL_CUBE; }

    /** cuboid from corner coordinates (block-local, 0 to 1). */
    public static class_265 method_1081(double x1, double y1, double z1, double x2, double y2, double z2) {
        return method_1078(new class_238(x1, y1, z1, x2, y2, z2));
    }

    /** cuboid from a box. */
    public static class_265 method_1078(class_238 box) { return new class_265(List.of(box)); }

    /** union of two shapes. */
    public static class_265 method_1084(class_265 first, class_265 second) { return method_17786(first, second); }

    /** union of several shapes. */
    public static class_265 method_17786(class_265 first, class_265... others) {
        List<class_238> boxes = new ArrayList<>(first.method_1090());
        for (class_265 other : others) boxes.addAll(other.method_1090());
        return new class_265(boxes);
    }

    /**
     * Whether two shapes cover exactly the same space (vanilla asks this as
     * {@code !matchesAnywhere(a, b, NOT_SAME)}; the stand-in has no boolean functions).
     */
    static boolean sameSpace(class_265 first, class_265 second) {
        double[][] grid = class_265.grid(first, second);
        if (grid[0].length < 2) return first.method_1110() && second.method_1110();
        return java.util.Arrays.equals(first.cover(grid[0], grid[1], grid[2]), second.cover(grid[0], grid[1], grid[2]));
    }

    private class_259() {}
}
