// Stand-in for Minecraft's GlowItemFrameEntity (intermediary class_5915): an item frame that glows.
package net.minecraft;

public class class_5915 extends class_1533 {
    public class_5915(class_1937 world, class_2338 pos, class_2350 facing) { super(class_1299.field_28401, world, pos, facing); }
}
