// Stand-in for Minecraft's AnimalMateGoal (intermediary class_1341): an animal in love walks to a mate in love near it
// and, after three seconds together, they breed.
package net.minecraft;

import java.util.EnumSet;
import java.util.List;

public class class_1341 extends class_1352 {
    protected final class_1429 field_6404;
    protected class_1429 field_6406;
    private final double speed;
    private int timer;

    public class_1341(class_1429 animal, double speed) {
        this.field_6404 = animal;
        this.speed = speed;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override public boolean method_6264() {
        if (!field_6404.method_6479()) return false;
        field_6406 = findMate();
        return field_6406 != null;
    }

    @Override public boolean method_6266() { return field_6406.method_5805() && field_6406.method_6479() && timer < 60; }

    @Override public void method_6270() {
        field_6406 = null;
        timer = 0;
    }

    @Override public void method_6268() {
        field_6404.method_5988().method_6226(field_6406, 10.0F, field_6404.method_5978());
        field_6404.method_5942().method_6335(field_6406, speed);
        timer++;
        if (timer >= 60 && field_6404.method_5858(field_6406) < 9.0 && field_6404.method_37908() instanceof class_3218 world) {
            field_6404.method_24650(world, field_6406);
        }
    }

    private class_1429 findMate() {
        // The real goal also drops mates more than eight blocks away, while this stub takes any
        // animal in the box grown by eight, corners included.
        List<? extends class_1429> nearby = field_6404.method_37908().method_8390(field_6404.getClass(), field_6404.method_5829().method_1014(8.0), other -> true);
        class_1429 best = null;
        double bestDistance = Double.MAX_VALUE;
        for (class_1429 other : nearby) {
            if (field_6404.method_6474(other) && field_6404.method_5858(other) < bestDistance) {
                best = other;
                bestDistance = field_6404.method_5858(other);
            }
        }
        return best;
    }
}
