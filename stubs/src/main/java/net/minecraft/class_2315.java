// Stand-in for Minecraft's DispenserBlock (intermediary class_2315): on its scheduled tick it hands the first
// non-empty stack to the behaviour registered for its item.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;

public class class_2315 extends class_2237 {
    public static final class_2753 field_10918 = class_2753.method_11845("facing", class_2350.values());
    private static final Map<class_1792, class_2357> BEHAVIORS = new IdentityHashMap<>();

    public class_2315(class_4970.class_2251 settings) { super(settings); }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_10918); }

    public static void method_10009(class_1935 provider, class_2357 behavior) { BEHAVIORS.put(provider.method_8389(), behavior); }

    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2601(pos, state); }

    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { method_10012(world, pos); }

    protected void method_10012(class_3218 world, class_2338 pos) {
        if (!(world.method_8321(pos) instanceof class_2601 dispenser)) return;
        // Minecraft picks a random non-empty slot; this stub always takes the first, and leaves an
        // item with no registered behaviour in place rather than dropping it.
        for (int slot = 0; slot < dispenser.method_5439(); slot++) {
            class_1799 stack = dispenser.method_5438(slot);
            if (stack.method_7960()) continue;
            class_2357 behavior = BEHAVIORS.get(stack.method_7909());
            if (behavior != null) dispenser.method_5447(slot, behavior.dispense(new class_2342(world, pos, world.method_8320(pos), dispenser), stack));
            return;
        }
    }
}
