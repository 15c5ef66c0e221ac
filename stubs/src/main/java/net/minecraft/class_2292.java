// Stand-in for Minecraft's ConcretePowderBlock (intermediary class_2292).
package net.minecraft;

public class class_2292 extends class_2248 {
    public class_2292(class_2248 hardened, class_4970.class_2251 settings) { super(settings); }
}
