// Stand-in for Minecraft's LookAtEntityGoal (intermediary class_1361): now and then a mob looks at the nearest entity of
// a kind within range for two to four seconds.
package net.minecraft;

import java.util.EnumSet;

public class class_1361 extends class_1352 {
    protected final class_1308 field_6484;
    protected class_1297 field_6486;
    protected final float field_6482;
    private final Class<? extends class_1309> targetType;
    private int lookTime;

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
        this.field_6484 = mob;
        this.targetType = targetType;
        this.field_6482 = range;
        method_6265(EnumSet.of(class_1352.class_4134.field_18406));
    }

    @Override public boolean method_6264() {
        // Unlike the real goal, which first takes the mob's current attack target when it has one,
        // this stub always looks for the nearest entity of the type.
        if (field_6484.method_6051().method_43057() >= 0.02F) return false;
        field_6486 = null;
        double best = Double.MAX_VALUE;
        for (class_1309 other : field_6484.method_37908().method_8390(targetType, field_6484.method_5829().method_1009(field_6482, 3.0, field_6482), o -> true)) {
            double distance = field_6484.method_5858(other);
            if (other != field_6484 && distance <= field_6482 * field_6482 && distance < best) {
                best = distance;
                field_6486 = other;
            }
        }
        return field_6486 != null;
    }

    @Override public boolean method_6266() {
        return field_6486.method_5805() && field_6484.method_5858(field_6486) <= field_6482 * field_6482 && lookTime > 0;
    }

    @Override public void method_6269() { lookTime = 40 + field_6484.method_6051().method_43048(40); }

    @Override public void method_6270() { field_6486 = null; }

    @Override public void method_6268() {
        field_6484.method_5988().method_6226(field_6486, field_6484.method_5986(), field_6484.method_5978());
        lookTime--;
    }
}
