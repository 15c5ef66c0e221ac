// Stand-in for Minecraft's HoneyBlock (intermediary class_4262): its type only (no vanilla block of it is named by the mod).
package net.minecraft;

public class class_4262 extends class_2248 {
    public class_4262(class_4970.class_2251 settings) { super(settings); }
}
