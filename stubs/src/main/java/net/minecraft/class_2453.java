// Stand-in for Minecraft's RedstoneLampBlock (intermediary class_2453): lit while it receives redstone power; it goes
// out four ticks after the power ends.
package net.minecraft;

public class class_2453 extends class_2248 {
    public class_2453(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(class_2741.field_12548, false));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12548);
    }

    @Override public class_2680 method_9605(class_1750 context) {
        return method_9564().method_11657(class_2741.field_12548, context.method_8045().method_49803(context.method_8037()));
    }

    @Override public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        boolean lit = state.method_11654(class_2741.field_12548);
        // This also runs on the client, whereas Minecraft's lamp skips the check in a client
        // world.
        if (lit == world.method_49803(pos)) return;
        if (lit) world.method_39279(pos, this, 4);
        else world.method_8652(pos, state.method_11657(class_2741.field_12548, true), 2);
    }

    @Override public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (state.method_11654(class_2741.field_12548) && !world.method_49803(pos)) {
            world.method_8652(pos, state.method_11657(class_2741.field_12548, false), 2);
        }
    }
}
