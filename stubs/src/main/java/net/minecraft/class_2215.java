// Stand-in for Minecraft's BannerBlock (intermediary class_2215).
package net.minecraft;

public class class_2215 extends class_2185 {
    public class_2215(class_1767 color, class_4970.class_2251 settings) { super(color, settings); }
}
