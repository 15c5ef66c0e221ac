// Stand-in for Minecraft's CartographyTableScreenHandler (intermediary class_3910): the cartography table (map, paper) input slots (see InputOnlyMenu).
package net.minecraft;

public class class_3910 extends InputOnlyMenu {
    public class_3910(int syncId, class_1661 playerInventory, class_3914 context) { super(syncId, context, 2); }
}
