// Stand-in for Minecraft's SheepEntity (intermediary class_1472): a coloured sheep; an adult with wool can be shorn
// and drops 1 to 3 wool of its colour.
package net.minecraft;

public class class_1472 extends class_1429 {
    private class_1767 color = class_1767.field_7952;
    private boolean sheared;

    public class_1472(class_1299<? extends class_1472> type, class_1937 world) { super(type, world); }

    public class_1767 method_6633() { return color; }

    public void method_6631(class_1767 color) { this.color = color; }

    public boolean method_6629() { return sheared; }

    public void method_6635(boolean sheared) { this.sheared = sheared; }

    /** isShearable: alive, grown up and not yet shorn. */
    public boolean method_27072() { return method_5805() && !sheared && !method_6109(); }

    /** sheared: the wool drops (the wool block of the colour's vanilla id). */
    public void method_6636(class_3419 category) {
        sheared = true;
        class_2248 wool = class_7923.field_41175.method_10223(new class_2960(color.method_7792() + "_wool"));
        int count = 1 + field_5974.method_43048(3);
        for (int i = 0; i < count && wool != null; i++) method_5699(new class_1799(wool), 1.0F);
    }

    @Override public class_1472 method_5613(class_3218 world, class_1296 entity) {
        return (class_1472) method_5864().method_5883(world);
    }
}
