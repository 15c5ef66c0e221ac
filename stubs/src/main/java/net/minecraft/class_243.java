// Stand-in for Minecraft's Vec3d (intermediary class_243).
package net.minecraft;

/**
 * Has no equals or hashCode, so two vectors count as equal only when they are the same object,
 * unlike Minecraft's Vec3d, which compares the coordinates.
 */
public class class_243 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);

    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public class_243 method_1023(double x, double y, double z) { return new class_243(field_1352 - x, field_1351 - y, field_1350 - z); }

    public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); }

    /** add. */
    public class_243 method_1019(class_243 other) { return method_1031(other.field_1352, other.field_1351, other.field_1350); }

    /** subtract. */
    public class_243 method_1020(class_243 other) { return method_1023(other.field_1352, other.field_1351, other.field_1350); }

    /** multiply. */
    public class_243 method_1021(double factor) { return new class_243(field_1352 * factor, field_1351 * factor, field_1350 * factor); }

    /** lengthSquared. */
    public double method_1027() { return field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350; }

    /** length. */
    public double method_1033() { return Math.sqrt(method_1027()); }

    /** normalize: the zero vector for a length under 1.0E-4. */
    public class_243 method_1029() {
        double length = method_1033();
        return length < 1.0E-4 ? field_1353 : new class_243(field_1352 / length, field_1351 / length, field_1350 / length);
    }

    /** squaredDistanceTo. */
    public double method_1025(class_243 other) { return method_1020(other).method_1027(); }

    /** unpackRgb: a 0xRRGGBB colour as red, green and blue from 0 to 1. */
    public static class_243 method_24457(int rgb) {
        return new class_243(((rgb >> 16) & 0xFF) / 255.0, ((rgb >> 8) & 0xFF) / 255.0, (rgb & 0xFF) / 255.0);
    }

    /** toVector3f. */
    public org.joml.Vector3f method_46409() { return new org.joml.Vector3f((float) field_1352, (float) field_1351, (float) field_1350); }

    /** ofBottomCenter: the middle of the block's floor. */
    public static class_243 method_24955(class_2382 pos) { return new class_243(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5); }

    public static class_243 method_24953(class_2382 pos) {
 return new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5); }
}
