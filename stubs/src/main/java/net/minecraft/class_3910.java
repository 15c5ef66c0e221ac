// Stand-in for Minecraft's CartographyTableScreenHandler (intermediary class_3910): the cartography table (map, paper) input that goes back to the player on close (the
// stand-in lays out the input slots only, makes no output, and has no workstation block, so canUse checks the distance).
package net.minecraft;

public class class_3910 extends class_1703 {
    private final class_1263 input = new class_1277(2);
    private final class_3914 context;

    public class_3910(int syncId, class_1661 playerInventory, class_3914 context) {
        super(null, syncId);
        this.context = context;
        for (int i = 0; i < 2; i++) method_7621(new class_1735(input, i, 20 + i * 18, 33));
    }

    @Override public boolean method_7597(class_1657 player) {
        return context.method_17396((world, pos) -> player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) <= 64.0, true);
    }

    @Override public class_1799 method_7601(class_1657 player, int slot) { return class_1799.field_8037; }

    @Override public void method_7595(class_1657 player) {
        super.method_7595(player);
        context.method_17393((world, pos) -> method_7607(player, input));
    }
}
