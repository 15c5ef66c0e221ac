// Stand-in for Minecraft's FoodComponent (intermediary class_4174): the hunger and saturation an item gives when eaten.
package net.minecraft;

public class class_4174 {
    private final int hunger;
    private final float saturationModifier;

    public class_4174(int hunger, float saturationModifier) {
        this.hunger = hunger;
        this.saturationModifier = saturationModifier;
    }

    /** getHunger. */
    public int method_19230() { return hunger; }

    /** getSaturationModifier. */
    public float method_19231() { return saturationModifier; }
}
