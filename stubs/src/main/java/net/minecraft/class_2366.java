// Stand-in for Minecraft's GlazedTerracottaBlock (intermediary class_2366).
package net.minecraft;

public class class_2366 extends class_2248 {
    public class_2366(class_4970.class_2251 settings) { super(settings); }
}
