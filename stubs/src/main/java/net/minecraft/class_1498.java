// Stand-in for Minecraft's HorseEntity (intermediary class_1498): a horse (no coat variants here).
package net.minecraft;

public class class_1498 extends class_1496 {
    public class_1498(class_1299<? extends class_1498> type, class_1937 world) { super(type, world); }

    @Override public class_1498 method_5613(class_3218 world, class_1296 entity) { return (class_1498) method_5864().method_5883(world); }
}
