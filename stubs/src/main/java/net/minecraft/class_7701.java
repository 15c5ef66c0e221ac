// Stand-in for Minecraft's FeatureFlags (intermediary class_7701): the vanilla flag and the features enabled by
// default (vanilla only).
package net.minecraft;

public final class class_7701 {
    public static final class_7696 VANILLA = new class_7696("minecraft:vanilla");
    public static final class_7699 field_40183 = class_7699.of(VANILLA);

    private class_7701() {}
}
