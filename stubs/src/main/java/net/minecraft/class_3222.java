// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222).
package net.minecraft;

public class class_3222 extends class_1657 {
    public final class_3225 field_13974 = new class_3225();

    public class_3222(class_3218 world) { super(class_1299.field_6097, world); }
}
