// Stand-in for Minecraft's ItemEntity (intermediary class_1542): a dropped stack.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.field_6052, world);
        method_5814(x, y, z);
        this.stack = stack;
    }

    /** pickupDelay: ticks before a player may pick the stack up. */
    private int field_7202;

    /** setToDefaultPickupDelay: ten ticks. */
    public void method_6988() { field_7202 = 10; }

    public class_1799 method_6983() { return stack; }

    public void method_6979(class_1799 stack) { this.stack = stack; }
}
