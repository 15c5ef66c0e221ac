// Stand-in for Minecraft's RecipeType (intermediary class_3956).
package net.minecraft;

public interface class_3956<T extends class_1860<?>> {
    /**
     * Not put in a registry, unlike vanilla's recipe types.
     */
    class_3956<class_3955> field_17545 = new class_3956<>() {
        @Override public String toString() { return "crafting"; }
    };
    class_3956<class_3861> field_17546 = new class_3956<>() {
        @Override public String toString() { return "smelting"; }
    };
}
