// Stand-in for Minecraft's Baker (intermediary class_7775): bakes the model of an id, once.
package net.minecraft;

public interface class_7775 {
    /** bake (the stand-in's: no bake settings). */
    class_1087 method_45873(class_2960 id);
}
