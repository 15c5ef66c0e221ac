// Stand-in for Minecraft's ItemGroup.Entries (intermediary class_7704): what a tab lists.
package net.minecraft;

public interface class_7704 {
    void method_45420(class_1799 stack);

    default void method_45421(class_1935 item) { method_45420(new class_1799(item)); }
}
