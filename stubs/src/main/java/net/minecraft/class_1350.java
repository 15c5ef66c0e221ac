// Stand-in for Minecraft's FollowOwnerGoal (intermediary class_1350): a tamed animal not told to sit walks after its
// owner once farther than the start distance, until within the stop distance; past twelve blocks it teleports to them.
package net.minecraft;

import java.util.EnumSet;

public class class_1350 extends class_1352 {
    private final class_1321 tameable;
    private final double speed;
    private final float maxDistance, minDistance;
    private class_1309 owner;
    private int updateCountdownTicks;

    /**
     * leavesAllowed is ignored here; the real goal uses it to allow leaves as teleport spots.
     */
    public class_1350(class_1321 tameable, double speed, float minDistance, float maxDistance, boolean leavesAllowed) {
        this.tameable = tameable;
        this.speed = speed;
        this.minDistance = minDistance;
        this.maxDistance = maxDistance;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override public boolean method_6264() {
        class_1309 candidate = tameable.method_35057();
        if (candidate == null || tameable.method_24345()) return false;
        if (candidate instanceof class_1657 player && player.method_7325()) return false;
        if (tameable.method_5858(candidate) < minDistance * minDistance) return false;
        owner = candidate;
        return true;
    }

    @Override public boolean method_6266() {
        return !tameable.method_5942().method_6357() && !tameable.method_24345() && tameable.method_5858(owner) > maxDistance * maxDistance;
    }

    @Override public void method_6269() { updateCountdownTicks = 0; }

    @Override public void method_6270() {
        owner = null;
        tameable.method_5942().method_6340();
    }

    @Override public void method_6268() {
        tameable.method_5988().method_6226(owner, 10.0F, tameable.method_5978());
        if (--updateCountdownTicks > 0) return;
        updateCountdownTicks = 10;
        if (tameable.method_5858(owner) >= 144.0) {
            // The real goal instead tries random spots near the owner and teleports only to a safe
            // one.
            tameable.method_5808(owner.method_23317(), owner.method_23318(), owner.method_23321(), tameable.method_36454(), tameable.method_36455());
            tameable.method_5942().method_6340();
        } else {
            tameable.method_5942().method_6335(owner, speed);
        }
    }
}
