// Stand-in for Minecraft's LoomScreenHandler (intermediary class_1726): the loom (banner, dye, pattern) input slots (see InputOnlyMenu).
package net.minecraft;

public class class_1726 extends InputOnlyMenu {
    public class_1726(int syncId, class_1661 playerInventory, class_3914 context) { super(syncId, context, 3); }
}
