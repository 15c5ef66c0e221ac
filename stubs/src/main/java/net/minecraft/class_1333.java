// Stand-in for Minecraft's LookControl (intermediary class_1333): turns a mob's head towards a point or an entity.
package net.minecraft;

public class class_1333 {
    protected final class_1308 field_6361;
    private boolean active;
    private double x, y, z;
    private float headYaw, headPitch;

    public class_1333(class_1308 entity) { this.field_6361 = entity; }

    /** lookAt an entity's eyes. */
    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) {
        method_6230(entity.method_23317(), entity.method_23320(), entity.method_23321());
    }

    /** lookAt a point. */
    public void method_6230(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.active = true;
    }

    /** isLookingAtSpecificPosition. */
    public boolean method_38970() { return active; }

    public float headYaw() { return headYaw; }

    public float headPitch() { return headPitch; }

    /** tick: the head turns to the point asked for this tick. */
    public void method_6231() {
        if (!active) return;
        active = false;
        double dx = x - field_6361.method_23317(), dy = y - field_6361.method_23320(), dz = z - field_6361.method_23321();
        headYaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        headPitch = (float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180.0 / Math.PI);
    }
}
