// Stand-in for Minecraft's PaintingEntity (intermediary class_1534): a painting of a registered variant on a wall.
package net.minecraft;

public class class_1534 extends class_1530 {
    private final class_6880<class_1535> variant;

    public class_1534(class_1937 world, class_2338 pos, class_2350 direction, class_6880<class_1535> variant) {
        super(class_1299.field_6120, world, pos, direction);
        this.variant = variant;
    }

    /** getVariant. */
    public class_6880<class_1535> method_43404() { return variant; }

    @Override protected int blocksWide() { return variant.comp_349().method_6945() / 16; }

    @Override protected int blocksHigh() { return variant.comp_349().method_6943() / 16; }
}
