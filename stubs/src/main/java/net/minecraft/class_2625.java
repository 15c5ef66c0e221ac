// Stand-in for Minecraft's SignBlockEntity (intermediary class_2625): the text's dye colour, whether it glows, and
// whether the sign is waxed.
package net.minecraft;

public class class_2625 extends class_2586 {
    private class_1767 color = class_1767.field_7963;
    private boolean glowing;
    private boolean waxed;

    public class_2625(class_2338 pos, class_2680 state) { super(class_2591.field_11911, pos, state); }

    public class_1767 color() { return color; }

    public boolean glowing() { return glowing; }

    public boolean waxed() { return waxed; }

    /** What a dye, glow ink, ink or honeycomb does to the sign; false when it changes nothing. */
    boolean apply(class_1799 stack) {
        if (stack.method_7909() instanceof class_1769 dye && dye.method_7802() != color) color = dye.method_7802();
        else if (stack.method_31574(class_1802.field_28410) && !glowing) glowing = true;
        else if (stack.method_31574(class_1802.field_8794) && glowing) glowing = false;
        else if (stack.method_31574(class_1802.field_20414)) waxed = true;
        else return false;
        method_5431();
        return true;
    }
}
