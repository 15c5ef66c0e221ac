// Stand-in for Minecraft's ShulkerBoxBlockEntity (intermediary class_2627).
package net.minecraft;

/**
 * Holds no slots, unlike the game's.
 */
public class class_2627 extends class_2586 {
    private final class_1767 color;

    public class_2627(class_1767 color, class_2338 pos, class_2680 state) {
        super(class_2591.field_11896, pos, state);
        this.color = color;
    }

    public class_1767 method_11320() { return color; }
}
