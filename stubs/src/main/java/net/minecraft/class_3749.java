// Stand-in for Minecraft's LanternBlock (intermediary class_3749): its type only (no vanilla block of it is named by the mod).
package net.minecraft;

public class class_3749 extends class_2248 {
    public class_3749(class_4970.class_2251 settings) { super(settings); }
}
