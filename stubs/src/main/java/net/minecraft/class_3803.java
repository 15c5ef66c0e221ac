// Stand-in for Minecraft's GrindstoneScreenHandler (intermediary class_3803): the grindstone input slots (see InputOnlyMenu).
package net.minecraft;

public class class_3803 extends InputOnlyMenu {
    public class_3803(int syncId, class_1661 playerInventory, class_3914 context) { super(syncId, context, 2); }
}
