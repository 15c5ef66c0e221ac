/*
 * Adds a food-stats line to the tooltip of any item that has food data, showing its first food
 * value as hunger and a derived saturation figure.
 */
package net.callarel.industrialsteel;

import java.util.Locale;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_4174;

public final class FoodStatsTooltipQoL implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ItemTooltipCallback.EVENT.register((stack, flag, lines) -> {
            class_4174 food = stack.method_7909().method_19264();
            // Items without food data return here and keep their tooltip unchanged.
            if (food == null) {
                return;
            }
            // Saturation is the first food value times the second times two, printed with one
            // decimal under Locale.ROOT so the separator is always a dot; for example 4 and 0.3
            // give 2.4.
            String saturation = String.format(Locale.ROOT, "%.1f", food.method_19230() * food.method_19231() * 2.0F);
            lines.add(class_2561.method_48322(
                    "tooltip.ideas.food_stats",
                    "Food: +%s hunger, +%s saturation",
                    food.method_19230(),
                    saturation
            ).method_27692(class_124.field_1063));
        });
    }
}
