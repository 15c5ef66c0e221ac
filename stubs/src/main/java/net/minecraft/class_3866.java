// Stand-in for Minecraft's FurnaceBlockEntity (intermediary class_3866): the furnace, cooking smelting recipes.
package net.minecraft;

public class class_3866 extends class_2609 {
    public class_3866(class_2338 pos, class_2680 state) { super(class_2591.field_11903, pos, state, class_3956.field_17546); }
}
