// Stand-in for Minecraft's SmithingScreenHandler (intermediary class_4862): template, base and addition inputs (the
// stand-in computes no upgrade and has no smithing table block, so canUse checks the distance).
package net.minecraft;

public class class_4862 extends class_4861 {
    public class_4862(int syncId, class_1661 playerInventory, class_3914 context) {
        super(null, syncId, playerInventory, context, 3);
    }

    @Override protected boolean method_24927(class_2680 state) { return true; }

    @Override protected void method_24923(class_1657 player, class_1799 stack) { field_22480.method_5448(); }
}
