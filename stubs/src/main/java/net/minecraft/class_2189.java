// Stand-in for Minecraft's AirBlock (intermediary class_2189).
package net.minecraft;

public class class_2189 extends class_2248 {
    public class_2189(class_4970.class_2251 settings) { super(settings); }
}
