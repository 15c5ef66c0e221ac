// Stand-in for Minecraft's DynamicRegistryManager (intermediary class_5455).
package net.minecraft;

public interface class_5455 {
    class_5455 EMPTY = new class_5455() {};
}
