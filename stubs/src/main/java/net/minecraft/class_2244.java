// Stand-in for Minecraft's BedBlock (intermediary class_2244): a coloured bed with a bed block entity that draws it.
package net.minecraft;

public class class_2244 extends class_2248 implements class_2343 {
    private final class_1767 color;

    public class_2244(class_1767 color, class_4970.class_2251 settings) {
        super(settings);
        this.color = color;
    }

    public class_1767 method_9487() { return color; }

    /** Drawn by its block entity's renderer. */
    @Override public class_2464 method_9604(class_2680 state) { return class_2464.field_11456; }

    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2586(class_2591.field_11910, pos, state); }
}
