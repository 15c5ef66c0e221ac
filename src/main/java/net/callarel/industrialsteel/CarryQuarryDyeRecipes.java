/*
 * Registers the bindle recolouring serializer under ideas:carry_quarry_bindle_recoloring at mod
 * initialization, so recipe JSON of that type is parsed by it.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class CarryQuarryDyeRecipes implements ModInitializer {
    @Override public void onInitialize() {
        class_2378.method_10230(class_7923.field_41189,
                new class_2960("ideas", "carry_quarry_bindle_recoloring"),
                CarryQuarryBindleRecoloringRecipe.SERIALIZER);
    }
}
