// Stand-in for Minecraft's ModelTransform (intermediary class_5603): a part's pivot and rotation (radians).
package net.minecraft;

/**
 * Holds a part's pivot and pitch, yaw and roll; the constructor is private, so instances come only
 * from the static factories.
 */
public class class_5603 {
    /** NONE. */
    public static final class_5603 field_27701 = method_32091(0, 0, 0, 0, 0, 0);

    final float pivotX, pivotY, pivotZ, pitch, yaw, roll;

    private class_5603(float pivotX, float pivotY, float pivotZ, float pitch, float yaw, float roll) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.pivotZ = pivotZ;
        this.pitch = pitch;
        this.yaw = yaw;
        this.roll = roll;
    }

    /** pivot. */
    public static class_5603 method_32090(float x, float y, float z) { return method_32091(x, y, z, 0, 0, 0); }

    /** of. */
    public static class_5603 method_32091(float x, float y, float z, float pitch, float yaw, float roll) { return new class_5603(x, y, z, pitch, yaw, roll); }
}
