// Stand-in for Minecraft's BlockItem (intermediary class_1747): places its block where it is used.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        class_1792.field_8003.put(block, this);
    }

    public class_2248 method_7711() { return block; }

    @Override public String method_7876() { return block.method_9539(); }

    @Override public class_1269 method_7884(class_1838 context) { return method_7712(new class_1750(context)); }

    public class_1269 method_7712(class_1750 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        if (!context.method_7716()) return class_1269.field_5814;
        class_2680 state = block.method_9605(context);
        if (state == null || !state.method_26184(world, pos)) return class_1269.field_5814;

        world.method_8652(pos, state, 11);
        class_1657 player = context.method_8036();
        // As the game does once the block is in: the block hears who placed it and with which stack (onPlaced).
        class_2680 placed = world.method_8320(pos);
        if (placed.method_27852(block)) block.method_9567(world, pos, placed, player, context.method_8041());
        if (player == null || !player.method_31549().field_7477) context.method_8041().method_7934(1);
        return class_1269.field_5812;
    }
}
