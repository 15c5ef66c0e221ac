// Stand-in for Minecraft's LeavesBlock (intermediary class_2397): leaves (they don't decay in the stand-in).
package net.minecraft;

public class class_2397 extends class_2248 {
    public class_2397(class_4970.class_2251 settings) { super(settings); }
}
