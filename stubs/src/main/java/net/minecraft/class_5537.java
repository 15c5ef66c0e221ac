// Stand-in for Minecraft's BundleItem (intermediary class_5537): how full a bundle's stored items make it.
package net.minecraft;

public class class_5537 extends class_1792 {
    public class_5537(class_1792.class_1793 settings) { super(settings); }

    /** getAmountFilled: 0 to 1; each stored item takes 64 / its stack size of the bundle's 64. */
    public static float method_31561(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        if (nbt == null || !nbt.method_10573("Items", 9)) return 0.0F;
        class_2499 items = nbt.method_10554("Items", 10);
        int occupancy = 0;
        for (int i = 0; i < items.size(); i++) {
            class_1799 stored = class_1799.method_7915(items.method_10602(i));
            occupancy += stored.method_7947() * (64 / stored.method_7914());
        }
        return occupancy / 64.0F;
    }
}
