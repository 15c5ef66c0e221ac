// Stand-in for Minecraft's AxeItem (intermediary class_1743): strips a log used on, keeping its axis, or scrapes copper
// (oxidation or wax), and wears.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1743 extends class_1831 {
    protected static final Map<class_2248, class_2248> field_7898 = new HashMap<>(Map.of(class_2246.field_10431, class_2246.field_10519));

    /** Adds a stripping, as Fabric's StrippableBlockRegistry does through its accessor of this map. */
    public static void addStripped(class_2248 input, class_2248 stripped) { field_7898.put(input, stripped); }

    public class_1743(class_1832 material, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, settings);
    }

    @Override public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = world.method_8320(pos);
        class_2248 stripped = field_7898.get(state.method_26204());
        class_2680 next;
        if (stripped != null) {
            next = stripped.method_9564();
            if (state.method_28498(class_2465.field_11459) && next.method_28498(class_2465.field_11459)) {
                next = next.method_11657(class_2465.field_11459, state.method_11654(class_2465.field_11459));
            }
        } else {
            // Else it scrapes copper: one oxidation step back, or else the wax off.
            class_2248 unwaxed = class_5953.field_29561.get().get(state.method_26204());
            next = class_5955.method_34735(state).orElse(unwaxed == null ? null : unwaxed.method_34725(state));
            if (next == null) return class_1269.field_5811;
        }
        world.method_8652(pos, next, 11);
        class_1657 player = context.method_8036();
        if (player != null) context.method_8041().method_7956(1, player, p -> p.method_20236(context.method_20287()));
        return class_1269.field_5812;
    }
}
