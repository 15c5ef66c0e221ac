// Stand-in for Minecraft's EquipmentSlot (intermediary class_1304): the two hands and the four armour slots, in the
// game's order (the armour ones by their index in the inventory's armour list: feet 0 to head 3).
package net.minecraft;

public enum class_1304 {
    field_6173, field_6171, field_6166, field_6172, field_6174, field_6169;

    /** The slot's index in the player inventory's armour list, for armour slots. */
    int armorIndex() { return ordinal() - 2; }
}
