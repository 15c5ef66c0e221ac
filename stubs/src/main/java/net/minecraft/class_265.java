// Stand-in for Minecraft's VoxelShape (intermediary class_265): a union of boxes in block-local coordinates.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class class_265 {
    private final List<class_238> boxes;

    class_265(List<class_238> boxes) {
        List<class_238> kept = new ArrayList<>();
        for (class_238 box : boxes) {
            if (box.field_1320 > box.field_1323 && box.field_1325 > box.field_1322 && box.field_1324 > box.field_1321) kept.add(box);
        }
        this.boxes = List.copyOf(kept);
    }

    /** isEmpty. */
    public boolean method_1110() { return boxes.isEmpty(); }

    /** getBoundingBoxes. */
    public List<class_238> method_1090() { return boxes; }

    /** getBoundingBox: the box around every part; an empty shape has none. */
    public class_238 method_1107() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        double x1 = Double.MAX_VALUE, y1 = Double.MAX_VALUE, z1 = Double.MAX_VALUE;
        double x2 = -Double.MAX_VALUE, y2 = -Double.MAX_VALUE, z2 = -Double.MAX_VALUE;
        for (class_238 b : boxes) {
            x1 = Math.min(x1, b.field_1323); y1 = Math.min(y1, b.field_1322); z1 = Math.min(z1, b.field_1321);
            x2 = Math.max(x2, b.field_1320); y2 = Math.max(y2, b.field_1325); z2 = Math.max(z2, b.field_1324);
        }
        return new class_238(x1, y1, z1, x2, y2, z2);
    }

    /** offset. */
    public class_265 method_1096(double x, double y, double z) {
        return new class_265(boxes.stream().map(b -> b.method_989(x, y, z)).toList());
    }

    /**
     * The cells of the grid made by every box edge of this shape and the other one, each marked with whether this
     * shape covers it: two shapes cover the same space exactly when their marks agree on the shared grid.
     */
    boolean[] cover(double[] xs, double[] ys, double[] zs) {
        boolean[] cells = new boolean[(xs.length - 1) * (ys.length - 1) * (zs.length - 1)];
        for (int i = 0; i < xs.length - 1; i++) for (int j = 0; j < ys.length - 1; j++) for (int k = 0; k < zs.length - 1; k++) {
            double cx = (xs[i] + xs[i + 1]) / 2, cy = (ys[j] + ys[j + 1]) / 2, cz = (zs[k] + zs[k + 1]) / 2;
            for (class_238 b : boxes) {
                if (b.method_1008(cx, cy, cz)) {
                    cells[(i * (ys.length - 1) + j) * (zs.length - 1) + k] = true;
                    break;
                }
            }
        }
        return cells;
    }

    static double[][] grid(class_265 a, class_265 b) {
        TreeSet<Double> xs = new TreeSet<>(), ys = new TreeSet<>(), zs = new TreeSet<>();
        for (class_265 shape : new class_265[]{a, b}) {
            for (class_238 box : shape.boxes) {
                xs.add(box.field_1323); xs.add(box.field_1320);
                ys.add(box.field_1322); ys.add(box.field_1325);
                zs.add(box.field_1321); zs.add(box.field_1324);
            }
        }
        return new double[][]{xs.stream().mapToDouble(Double::doubleValue).toArray(),
                ys.stream().mapToDouble(Double::doubleValue).toArray(), zs.stream().mapToDouble(Double::doubleValue).toArray()};
    }

    @Override public String toString() { return "VoxelShape" + boxes; }
}
