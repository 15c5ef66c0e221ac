// Stand-in for Minecraft's AnvilScreenHandler (intermediary class_1706): two inputs (the stand-in computes no repair
// result; taking an output uses up the inputs).
package net.minecraft;

public class class_1706 extends class_4861 {
    public class_1706(int syncId, class_1661 playerInventory, class_3914 context) {
        super(null, syncId, playerInventory, context, 2);
    }

    @Override protected boolean method_24927(class_2680 state) { return state.method_26204() instanceof class_2199; }

    @Override protected void method_24923(class_1657 player, class_1799 stack) { field_22480.method_5448(); }
}
