// Stand-in for Minecraft's BannerItem (intermediary class_1746): a block item with a wall variant.
package net.minecraft;

public class class_1746 extends class_1747 {
    private final class_2248 wallBlock;

    public class_1746(class_2248 standing, class_2248 wall, class_1792.class_1793 settings) {
        super(standing, settings);
        this.wallBlock = wall;
        class_1792.field_8003.put(wall, this);
    }
}
