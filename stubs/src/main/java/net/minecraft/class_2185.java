// Stand-in for Minecraft's AbstractBannerBlock (intermediary class_2185).
package net.minecraft;

/**
 * Extends the plain block, not BlockWithEntity as the game's banner base does, so it makes no
 * banner block entity.
 */
public abstract class class_2185 extends class_2248 {
    private final class_1767 color;

    protected class_2185(class_1767 color, class_4970.class_2251 settings) {
        super(settings);
        this.color = color;
    }

    public class_1767 method_9303() { return color; }
}
