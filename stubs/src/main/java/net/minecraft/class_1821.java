// Stand-in for Minecraft's ShovelItem (intermediary class_1821): flattens grass and dirt under air into a path.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1821 extends class_1831 {
    protected static final Map<class_2248, class_2680> field_8912 = new HashMap<>(Map.of(
            class_2246.field_10219, class_2246.field_10194.method_9564(),
            class_2246.field_10566, class_2246.field_10194.method_9564()));

    /**
     * attackDamage and attackSpeed are ignored here; the game's shovel hands them to its
     * mining-tool base class.
     */
    public class_1821(class_1832 material, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, settings);
    }

    @Override public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 path = field_8912.get(world.method_8320(pos).method_26204());
        if (path == null || context.method_8038() == class_2350.field_11033 || !world.method_8320(pos.method_10084()).method_26215()) {
            return class_1269.field_5811;
        }
        world.method_8652(pos, path, 11);
        class_1657 player = context.method_8036();
        if (player != null) context.method_8041().method_7956(1, player, p -> p.method_20236(context.method_20287()));
        return class_1269.field_5812;
    }
}
