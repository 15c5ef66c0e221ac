// Stand-in for Minecraft's ClampedModelPredicateProvider (intermediary class_6395): a value an item model override
// reads from a stack.
package net.minecraft;

@FunctionalInterface
public interface class_6395 {
    float unclampedCall(class_1799 stack, class_638 world, class_1309 entity, int seed);
}
