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
    int field_7202;

    /** The player who threw the stack, and the one player who may pick it up (target), if any. */
    java.util.UUID thrower;
    private java.util.UUID field_41893;

    /** cannotPickup: still in its pickup delay. */
    public boolean method_6977() { return field_7202 > 0; }

    /** getOwner: the entity that threw the stack, while it is in this level. */
    public class_1297 method_24921() {
        if (thrower == null) return null;
        for (class_1297 entity : ((class_3218) method_37908()).method_27909()) if (thrower.equals(entity.method_5667())) return entity;
        return null;
    }

    /** setToDefaultPickupDelay: ten ticks. */
    public void method_6988() { field_7202 = 10; }

    public class_1799 method_6983() { return stack; }

    public void method_6979(class_1799 stack) { this.stack = stack; }
}
