// Stand-in for Minecraft's MangroveSaplingGenerator (intermediary class_7382): a tall mangrove at its chance, else a
// mangrove.
package net.minecraft;

public class class_7382 extends class_2647 {
    private final float tallChance;

    public class_7382(float tallChance) { this.tallChance = tallChance; }

    @Override protected class_5321<class_2975<?, ?>> method_11430(class_5819 random, boolean bees) {
        String id = random.method_43057() < tallChance ? "tall_mangrove" : "mangrove";
        return class_5321.method_29179(class_7924.field_41239, new class_2960(id));
    }
}
