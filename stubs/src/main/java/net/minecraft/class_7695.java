// Stand-in for Minecraft's ToggleableFeature (intermediary class_7695): something enabled only when the features
// it requires are.
package net.minecraft;

public interface class_7695 {
    /** getRequiredFeatures. */
    class_7699 method_45322();

    /** isEnabled: every required feature is among the enabled ones. */
    default boolean method_45382(class_7699 enabledFeatures) { return method_45322().subsetOf(enabledFeatures); }
}
