// Stand-in for Minecraft's ExperienceOrbEntity (intermediary class_1303): an orb holding an amount of experience.
package net.minecraft;

public class class_1303 extends class_1297 {
    private final int field_6159;

    public class_1303(class_1937 world, double x, double y, double z, int amount) {
        super(class_1299.field_6044, world);
        method_5814(x, y, z);
        this.field_6159 = amount;
    }
}
