// Stand-in for Minecraft's EntityNavigation (intermediary class_1408): walks the mob straight towards a place or an
// entity at a speed (no path finding in the stand-in); idle once there, stopped or stuck.
package net.minecraft;

public class class_1408 {
    protected final class_1308 field_6684;
    protected final class_1937 field_6677;
    private class_243 target;
    private class_1297 targetEntity;
    private double speed;
    private int stuckTicks;
    private double lastDistance;

    public class_1408(class_1308 mob, class_1937 world) {
        this.field_6684 = mob;
        this.field_6677 = world;
    }

    /** startMovingTo a place. */
    public boolean method_6337(double x, double y, double z, double speed) {
        this.target = new class_243(x, y, z);
        this.targetEntity = null;
        return start(speed);
    }

    /** startMovingTo an entity, following it as it moves. */
    public boolean method_6335(class_1297 entity, double speed) {
        this.targetEntity = entity;
        this.target = entity.method_19538();
        return start(speed);
    }

    private boolean start(double speed) {
        this.speed = speed;
        this.stuckTicks = 0;
        this.lastDistance = Double.MAX_VALUE;
        return true;
    }

    /** isIdle. */
    public boolean method_6357() { return target == null; }

    /** stop. */
    public void method_6340() {
        target = null;
        targetEntity = null;
        field_6684.method_5930(0.0F);
    }

    /** The place walked to, or null when idle. */
    public class_243 target() { return target; }

    /** tick: faces the target and walks on; ends within half a block, or after 100 ticks without getting closer. */
    public void method_6360() {
        if (target == null) return;
        if (targetEntity != null) {
            if (targetEntity.method_31481()) {
                method_6340();
                return;
            }
            target = targetEntity.method_19538();
        }
        double dx = target.field_1352 - field_6684.method_23317(), dz = target.field_1350 - field_6684.method_23321();
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance < 0.5) {
            method_6340();
            return;
        }
        if (distance < lastDistance - 0.01) {
            lastDistance = distance;
            stuckTicks = 0;
        } else if (++stuckTicks > 100) {
            method_6340();
            return;
        }
        field_6684.method_36456((float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F);
        field_6684.method_6125((float) (speed * field_6684.method_26825(class_5134.field_23719)));
        field_6684.method_5930(1.0F);
    }
}
