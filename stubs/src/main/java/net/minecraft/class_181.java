// Stand-in for Minecraft's LootContextParameters (intermediary class_181): the loot context parameters the mod reads.
package net.minecraft;

public final class class_181 {
    /** ORIGIN: where the loot is made. */
    public static final class_169<class_243> field_24424 = new class_169<>(new class_2960("origin"));

    private class_181() {}
}
