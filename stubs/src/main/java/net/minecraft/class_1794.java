// Stand-in for Minecraft's HoeItem (intermediary class_1794): tills grass, dirt and paths under air into farmland.
package net.minecraft;

import java.util.Set;

public class class_1794 extends class_1831 {
    /**
     * Attack damage and speed are ignored here, whereas the game's hoe turns them into attribute
     * modifiers.
     */
    public class_1794(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, settings);
    }

    @Override public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2248 block = world.method_8320(pos).method_26204();
        if (!Set.of(class_2246.field_10219, class_2246.field_10194, class_2246.field_10566).contains(block)
                || context.method_8038() == class_2350.field_11033 || !world.method_8320(pos.method_10084()).method_26215()) {
            return class_1269.field_5811;
        }
        world.method_8652(pos, class_2246.field_10362.method_9564(), 11);
        class_1657 player = context.method_8036();
        if (player != null) context.method_8041().method_7956(1, player, p -> p.method_20236(context.method_20287()));
        return class_1269.field_5812;
    }
}
