// Stand-in for Minecraft's GrassBlock (intermediary class_2372): a grass block (it neither spreads nor grows plants
// in the stand-in).
package net.minecraft;

public class class_2372 extends class_2248 {
    public class_2372(class_4970.class_2251 settings) { super(settings); }
}
