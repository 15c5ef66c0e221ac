// Stand-in for Minecraft's UnbakedModel (intermediary class_1100): a model that bakes into a BakedModel.
package net.minecraft;

public interface class_1100 {
    /** bake (the stand-in's: with the baker and the model's id only; no textures or rotations). */
    class_1087 method_4753(class_7775 baker, class_2960 id);
}
