// Stand-in for Minecraft's StainedGlassPaneBlock (intermediary class_2504).
package net.minecraft;

public class class_2504 extends class_2248 {
    public class_2504(class_1767 color, class_4970.class_2251 settings) { super(settings); }
}
