// Stand-in for Minecraft's SmeltingRecipe (intermediary class_3861): a furnace recipe. Abstract here: the stand-in has
// no vanilla smelting serializer, so only subclasses that name their own serializer exist.
package net.minecraft;

public abstract class class_3861 extends class_1874 {
    public class_3861(class_2960 id, String group, class_7709 category, class_1856 input, class_1799 output, float experience, int cookTime) {
        super(class_3956.field_17546, id, group, category, input, output, experience, cookTime);
    }
}
