// Stand-in for Minecraft's PlayerScreenHandler (intermediary class_1723): the menu a player has open when no other is
// (the stand-in lays out none of its slots).
package net.minecraft;

public class class_1723 extends class_1703 {
    public final class_1657 field_7798;

    public class_1723(class_1661 inventory, boolean onServer, class_1657 owner) {
        super(null, 0);
        this.field_7798 = owner;
    }

    @Override public class_1799 method_7601(class_1657 player, int slot) { return class_1799.field_8037; }

    @Override public boolean method_7597(class_1657 player) { return true; }
}
