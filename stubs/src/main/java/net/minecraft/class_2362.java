// Stand-in for Minecraft's FlowerPotBlock (intermediary class_2362): its type only (no vanilla block of it is named by the mod).
package net.minecraft;

public class class_2362 extends class_2248 {
    public class_2362(class_4970.class_2251 settings) { super(settings); }
}
