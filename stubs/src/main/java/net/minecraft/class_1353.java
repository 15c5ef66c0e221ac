// Stand-in for Minecraft's FollowParentGoal (intermediary class_1353): a baby animal walks after the nearest grown-up of
// its kind.
package net.minecraft;

import java.util.EnumSet;

public class class_1353 extends class_1352 {
    private final class_1429 animal;
    private class_1429 parent;
    private final double speed;
    private int delay;

    public class_1353(class_1429 animal, double speed) {
        this.animal = animal;
        this.speed = speed;
        method_6265(EnumSet.noneOf(class_1352.class_4134.class));
    }

    @Override public boolean method_6264() {
        if (animal.method_5618() >= 0) return false;
        class_1429 closest = null;
        double best = Double.MAX_VALUE;
        for (class_1429 other : animal.method_37908().method_8390(animal.getClass(), animal.method_5829().method_1009(8.0, 4.0, 8.0), o -> true)) {
            double distance = animal.method_5858(other);
            if (other.method_5618() >= 0 && distance <= best) {
                best = distance;
                closest = other;
            }
        }
        if (closest == null || best < 9.0) return false;
        parent = closest;
        return true;
    }

    @Override public boolean method_6266() {
        if (animal.method_5618() >= 0 || !parent.method_5805()) return false;
        double distance = animal.method_5858(parent);
        return distance >= 9.0 && distance <= 256.0;
    }

    @Override public void method_6269() { delay = 0; }

    @Override public void method_6270() { parent = null; }

    @Override public void method_6268() {
        if (--delay > 0) return;
        delay = 10;
        animal.method_5942().method_6335(parent, speed);
    }
}
