// Stand-in for Minecraft's BeetrootsBlock (intermediary class_2377): a crop of ages 0 to 3 giving beetroots.
package net.minecraft;

public class class_2377 extends class_2302 {
    private static final class_2758 AGE = class_2758.method_11867("age", 0, 3);

    public class_2377(class_4970.class_2251 settings) { super(settings, () -> class_1802.field_8186); }

    @Override public class_2758 method_9824() { return AGE; }

    @Override public int method_9827() { return 3; }
}
