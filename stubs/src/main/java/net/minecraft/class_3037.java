// Stand-in for Minecraft's FeatureConfig (intermediary class_3037): what configures a feature.
package net.minecraft;

public interface class_3037 {
}
