// Stand-in for Minecraft's BoneMealItem (intermediary class_1752): used on a growable plant, grows it and is used up.
package net.minecraft;

public class class_1752 extends class_1792 {
    public class_1752(class_1792.class_1793 settings) { super(settings); }

    @Override public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        // When this fails, the game's item tries growing seagrass or coral in water beside the
        // block; this stub just passes.
        if (!method_7720(context.method_8041(), world, pos)) return class_1269.field_5811;
        if (!world.method_8608()) world.method_20290(1505, pos, 0);
        return world.method_8608() ? class_1269.field_5812 : class_1269.field_21466;
    }

    /** useOnFertilizable. */
    public static boolean method_7720(class_1799 stack, class_1937 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        if (!(state.method_26204() instanceof class_2256 plant) || !plant.method_9651(world, pos, state, world.method_8608())) return false;
        if (world instanceof class_3218 server) {
            if (plant.method_9650(world, world.method_8409(), pos, state)) plant.method_9652(server, world.method_8409(), pos, state);
            stack.method_7934(1);
        }
        return true;
    }
}
