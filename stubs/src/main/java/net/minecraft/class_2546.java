// Stand-in for Minecraft's WallBannerBlock (intermediary class_2546).
package net.minecraft;

public class class_2546 extends class_2185 {
    public class_2546(class_1767 color, class_4970.class_2251 settings) { super(color, settings); }
}
