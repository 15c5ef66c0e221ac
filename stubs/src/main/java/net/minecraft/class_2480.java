// Stand-in for Minecraft's ShulkerBoxBlock (intermediary class_2480): a coloured box with a shulker box entity,
// and the colour -> block lookup.
package net.minecraft;

public class class_2480 extends class_2237 {
    private final class_1767 color;

    public class_2480(class_1767 color, class_4970.class_2251 settings) {
        super(settings);
        this.color = color;
    }

    public class_1767 method_10528() { return color; }

    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2627(color, pos, state); }

    public static class_2248 method_10525(class_1767 color) {
        if (color == null) return class_2246.field_10603;
        class_2248 block = class_7923.field_41175.method_10223(new class_2960(color.method_7792() + "_shulker_box"));
        return block == null ? class_2246.field_10603 : block;
    }
}
