// Stand-in for Minecraft's SwimAroundGoal (intermediary class_1378): wandering that also goes up and down, for
// swimmers.
package net.minecraft;

public class class_1378 extends class_1379 {
    public class_1378(class_1314 mob, double speed, int chance) { super(mob, speed, chance); }

    /** A place up to ten blocks away and seven up or down. */
    @Override protected class_243 method_6302() {
        class_5819 random = field_6566.method_6051();
        return new class_243(field_6566.method_23317() + random.method_43048(21) - 10, field_6566.method_23318() + random.method_43048(15) - 7,
                field_6566.method_23321() + random.method_43048(21) - 10);
    }
}
