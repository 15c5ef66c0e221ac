// Stand-in for Minecraft's SignBlock (intermediary class_2508): a sign with a block entity. Used with a dye, glow ink,
// ink or honeycomb it changes the text (one item used up, none in creative); a waxed sign takes nothing.
package net.minecraft;

public class class_2508 extends class_2248 implements class_2343 {
    public class_2508(class_4970.class_2251 settings) { super(settings); }

    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2625(pos, state); }

    @Override public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!(world.method_8321(pos) instanceof class_2625 sign) || sign.waxed()) return class_1269.field_5811;
        class_1799 stack = player.method_5998(hand);
        if (player.method_31549().field_7476 && sign.apply(stack)) {
            if (!player.method_7337()) stack.method_7934(1);
            return class_1269.field_5812;
        }
        // Otherwise the game opens the sign's text editor.
        return class_1269.field_5812;
    }
}
