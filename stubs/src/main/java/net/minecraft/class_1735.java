// Stand-in for Minecraft's Slot (intermediary class_1735): one slot of an inventory shown in a menu.
package net.minecraft;

public class class_1735 {
    private final int field_7875;
    public final class_1263 field_7871;
    public int field_7874;
    public final int field_7873;
    public final int field_7872;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.field_7875 = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    /** onTakeItem. */
    public void method_7667(class_1657 player, class_1799 stack) { method_7668(); }

    /** canInsert. */
    public boolean method_7680(class_1799 stack) { return true; }

    /** getStack. */
    public class_1799 method_7677() { return field_7871.method_5438(field_7875); }

    /** hasStack. */
    public boolean method_7681() { return !method_7677().method_7960(); }

    /** setStack. */
    public void method_7673(class_1799 stack) {
        field_7871.method_5447(field_7875, stack);
        method_7668();
    }

    /** markDirty. */
    public void method_7668() { field_7871.method_5431(); }

    /** getMaxItemCount. */
    public int method_7675() { return field_7871.method_5444(); }

    /** getMaxItemCount(stack). */
    public int method_7676(class_1799 stack) { return Math.min(method_7675(), stack.method_7914()); }

    /** takeStack. */
    public class_1799 method_7671(int amount) { return field_7871.method_5434(field_7875, amount); }

    /** getIndex. */
    public int method_34266() { return field_7875; }
}
