// Stand-in for Minecraft's RevengeGoal (intermediary class_1399): a mob takes the one that hurt it as its target, and
// with group revenge its kind near it do too.
package net.minecraft;

import java.util.EnumSet;

public class class_1399 extends class_1352 {
    private final class_1314 mob;
    private final Class<?>[] noRevengeTypes;
    private boolean groupRevenge;
    private Class<?>[] noHelpTypes = new Class<?>[0];
    private class_1309 lastAttacker;

    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) {
        this.mob = mob;
        this.noRevengeTypes = noRevengeTypes;
        method_6265(EnumSet.of(class_1352.class_4134.field_18408));
    }

    @Override public boolean method_6264() {
        class_1309 attacker = mob.method_6065();
        // The real goal compares hit times, so it starts again on a fresh hit from the same
        // attacker; this stub never does.
        if (attacker == null || attacker == lastAttacker || !attacker.method_5805()) return false;
        if (attacker instanceof class_1657 player && (player.method_7325() || player.method_7337())) return false;
        for (Class<?> type : noRevengeTypes) if (type.isInstance(attacker)) return false;
        return true;
    }

    @Override public boolean method_6266() {
        class_1309 target = mob.method_5968();
        if (target == null || !target.method_5805()) return false;
        double range = mob.method_26825(class_5134.field_23717);
        return mob.method_5858(target) <= range * range;
    }

    /** setGroupRevenge. */
    public class_1399 method_6318(Class<?>... noHelpTypes) {
        this.groupRevenge = true;
        this.noHelpTypes = noHelpTypes;
        return this;
    }

    @Override public void method_6269() {
        lastAttacker = mob.method_6065();
        mob.method_5980(lastAttacker);
        if (groupRevenge) {
            double range = mob.method_26825(class_5134.field_23717);
            for (class_1308 other : mob.method_37908().method_8390(mob.getClass(), mob.method_5829().method_1009(range, 10.0, range), o -> o != mob)) {
                boolean excluded = false;
                for (Class<?> type : noHelpTypes) excluded |= type.isInstance(other);
                // The real goal also skips teammates of the attacker.
                if (!excluded && other.method_5968() == null) other.method_5980(lastAttacker);
            }
        }
    }

    @Override public void method_6270() { mob.method_5980(null); }
}
