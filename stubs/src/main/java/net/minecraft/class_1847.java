// Stand-in for Minecraft's Potions (intermediary class_1847): the vanilla potions the mod names.
package net.minecraft;

public final class class_1847 {
    public static final class_1842 field_8991 = new class_1842("water");

    private class_1847() {}
}
