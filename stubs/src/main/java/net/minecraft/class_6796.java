// Stand-in for Minecraft's PlacedFeature (intermediary class_6796): only named by key here; placed features are data.
package net.minecraft;

public final class class_6796 {
    private class_6796() {}
}
