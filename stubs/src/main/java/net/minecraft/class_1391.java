// Stand-in for Minecraft's TemptGoal (intermediary class_1391): a mob follows the nearest player (within ten blocks)
// holding food it likes, stopping close to them; then it waits five seconds before it can be tempted again.
package net.minecraft;

import java.util.EnumSet;

public class class_1391 extends class_1352 {
    protected final class_1314 field_6616;
    private final double speed;
    private final class_1856 food;
    private final boolean canBeScared;
    protected class_1657 field_6617;
    private int cooldown;

    /**
     * canBeScared is never read, as shouldContinue is the base class's; in the real goal it ends
     * the tempting when a close player moves or turns sharply.
     */
    public class_1391(class_1314 entity, double speed, class_1856 food, boolean canBeScared) {
        this.field_6616 = entity;
        this.speed = speed;
        this.food = food;
        this.canBeScared = canBeScared;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override public boolean method_6264() {
        if (cooldown > 0) {
            cooldown--;
            return false;
        }
        field_6617 = null;
        double best = 100.0;
        for (class_1657 player : field_6616.method_37908().method_8390(class_1657.class, field_6616.method_5829().method_1014(10.0), p -> true)) {
            double distance = field_6616.method_5858(player);
            if (distance <= best && (food.test(player.method_6047()) || food.test(player.method_6079()))) {
                field_6617 = player;
                best = distance;
            }
        }
        return field_6617 != null;
    }

    @Override public void method_6270() {
        field_6617 = null;
        field_6616.method_5942().method_6340();
        cooldown = 100;
    }

    @Override public void method_6268() {
        field_6616.method_5988().method_6226(field_6617, field_6616.method_5986() + 20, field_6616.method_5978());
        if (field_6616.method_5858(field_6617) < 6.25) field_6616.method_5942().method_6340();
        else field_6616.method_5942().method_6335(field_6617, speed);
    }
}
