// Stand-in for Minecraft's FeatureFlag (intermediary class_7696): one named feature a block can require.
package net.minecraft;

public final class class_7696 {
    private final String name;

    class_7696(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
