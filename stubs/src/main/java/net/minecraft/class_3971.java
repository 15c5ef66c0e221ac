// Stand-in for Minecraft's StonecutterScreenHandler (intermediary class_3971): the stonecutter input slots (see InputOnlyMenu).
package net.minecraft;

public class class_3971 extends InputOnlyMenu {
    public class_3971(int syncId, class_1661 playerInventory, class_3914 context) { super(syncId, context, 1); }
}
