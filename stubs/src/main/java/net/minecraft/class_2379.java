// Stand-in for Minecraft's EulerAngle (intermediary class_2379): pitch, yaw and roll in degrees.
package net.minecraft;

public class class_2379 {
    private final float pitch, yaw, roll;

    public class_2379(float pitch, float yaw, float roll) {
        this.pitch = Float.isFinite(pitch) ? pitch % 360.0F : 0.0F;
        this.yaw = Float.isFinite(yaw) ? yaw % 360.0F : 0.0F;
        this.roll = Float.isFinite(roll) ? roll % 360.0F : 0.0F;
    }

    @Override public boolean equals(Object o) {
        return o instanceof class_2379 a && a.pitch == pitch && a.yaw == yaw && a.roll == roll;
    }

    @Override public int hashCode() { return java.util.Objects.hash(pitch, yaw, roll); }

    @Override public String toString() { return "[" + pitch + ", " + yaw + ", " + roll + "]"; }
}
