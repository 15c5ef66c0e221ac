// Stand-in for Minecraft's AbstractHorseEntity (intermediary class_1496): a horse-like animal, tame or not, with a
// jump strength.
package net.minecraft;

public abstract class class_1496 extends class_1429 {
    private boolean tame;

    protected class_1496(class_1299<? extends class_1496> type, class_1937 world) { super(type, world); }

    /** isTame. */
    public boolean method_6727() { return tame; }
}
