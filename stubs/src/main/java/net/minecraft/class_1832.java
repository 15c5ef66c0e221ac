// Stand-in for Minecraft's ToolMaterial (intermediary class_1832): durability, speed, damage, level, enchantability
// and the repair ingredient of a tool tier.
package net.minecraft;

public interface class_1832 {
    int method_8025();

    float method_8027();

    float method_8028();

    int method_8024();

    int method_8026();

    class_1856 method_8023();
}
