// Stand-in helper (no Minecraft class): what the loom, grindstone, cartography table and stonecutter menus share here.
// They lay out their input slots only and make no output; the inputs go back to the player on close, and with no
// workstation block in the stand-in, canUse checks the distance.
package net.minecraft;

abstract class InputOnlyMenu extends class_1703 {
    private final class_1263 input;
    private final class_3914 context;

    InputOnlyMenu(int syncId, class_3914 context, int slots) {
        super(null, syncId);
        this.input = new class_1277(slots);
        this.context = context;
        for (int i = 0; i < slots; i++) method_7621(new class_1735(input, i, 20 + i * 18, 33));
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
