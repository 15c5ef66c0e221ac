// Stand-in for Minecraft's ItemFrameEntity (intermediary class_1533): a frame on a wall holding a stack, turned in
// eight steps.
package net.minecraft;

public class class_1533 extends class_1530 {
    private class_1799 held = class_1799.field_8037;
    private int rotation;

    public class_1533(class_1937 world, class_2338 pos, class_2350 facing) { this(class_1299.field_6043, world, pos, facing); }

    public class_1533(class_1299<? extends class_1533> type, class_1937 world, class_2338 pos, class_2350 facing) {
        super(type, world, pos, facing);
    }

    /** getHeldItemStack. */
    public class_1799 method_6940() { return held; }

    /** setHeldItemStack: one of the stack; a new item starts unturned. */
    public void method_6935(class_1799 stack) {
        held = stack.method_46651(1);
        rotation = 0;
    }

    /** getRotation. */
    public int method_6934() { return rotation; }

    /** setRotation: one of the eight steps. */
    public void method_6939(int value) { rotation = value % 8; }
}
