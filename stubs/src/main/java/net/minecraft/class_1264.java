// Stand-in for Minecraft's ItemScatterer (intermediary class_1264): drops stacks as item entities in pieces of 10 to
// 30.
package net.minecraft;

public final class class_1264 {
    /** spawn(world, pos, inventory): every slot's stack at the block. */
    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            method_5449(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), inventory.method_5438(i));
        }
    }

    /** spawn(world, x, y, z, stack): the stack split into item entities near the point. */
    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        class_5819 random = world.method_8409();
        double width = 0.25;
        double px = Math.floor(x) + random.method_43058() * (1.0 - width) + width / 2.0;
        double py = Math.floor(y) + random.method_43058() * (1.0 - width);
        double pz = Math.floor(z) + random.method_43058() * (1.0 - width) + width / 2.0;
        while (!stack.method_7960()) {
            world.method_8649(new class_1542(world, px, py, pz, stack.method_7971(random.method_43048(21) + 10)));
        }
    }

    private class_1264() {}
}
