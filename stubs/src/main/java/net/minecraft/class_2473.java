// Stand-in for Minecraft's SaplingBlock (intermediary class_2473): bone meal (at its 45% chance) grows it into its
// generator's tree (the stand-in keeps no growth stage).
package net.minecraft;

public class class_2473 extends class_2248 implements class_2256 {
    private final class_2647 generator;

    public class_2473(class_2647 generator, class_4970.class_2251 settings) {
        super(settings);
        this.generator = generator;
    }

    @Override public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state, boolean isClient) { return true; }

    @Override public boolean method_9650(class_1937 world, class_5819 random, class_2338 pos, class_2680 state) {
        return world.method_8409().method_43057() < 0.45F;
    }

    @Override public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
        generator.method_11431(world, pos, state, random);
    }
}
