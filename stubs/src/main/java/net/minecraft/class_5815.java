// Stand-in for Minecraft's DyedCarpetBlock (intermediary class_5815).
package net.minecraft;

public class class_5815 extends class_2248 {
    public class_5815(class_1767 color, class_4970.class_2251 settings) { super(settings); }
}
