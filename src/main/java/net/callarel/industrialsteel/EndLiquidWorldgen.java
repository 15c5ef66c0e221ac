/*
 * Runs as a mod initializer. The feature goes into the field_41144 registry as
 * ideas:voidbrine_pool, and both placed-feature keys are attached, in the field_25186 generation
 * step, to every biome that BiomeSelectors.foundInTheEnd matches. The keys only name entries of
 * the field_41245 registry by id; their placement settings are defined elsewhere.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_2378;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Registers the Voidbrine pool feature and adds
 * Voidcap infusion lake placements to End biomes.
 */
public final class EndLiquidWorldgen implements ModInitializer {
    private static final class_5321<class_6796> VOIDCAP_INFUSION_LAKE = class_5321.method_29179(
        class_7924.field_41245, new class_2960("ideas", "voidcap_infusion_lake"));
    private static final class_5321<class_6796> VOIDCAP_INFUSION_LAKE_EMBEDDED = class_5321.method_29179(
        class_7924.field_41245, new class_2960("ideas", "voidcap_infusion_lake_embedded"));

    @Override
    public void onInitialize() {
        // Register the Voidbrine pool feature
        class_2378.method_10230(class_7923.field_41144,
                new class_2960("ideas", "voidbrine_pool"),
                new VoidbrinePoolFeature());

        // Add Voidcap infusion lake placements to End biomes
        BiomeModifications.addFeature(
            BiomeSelectors.foundInTheEnd(),
            class_2893.class_2895.field_25186,
            VOIDCAP_INFUSION_LAKE);
        // Uses the same selector and step as the first call, so End biomes receive both lake
        // placements side by side.
        BiomeModifications.addFeature(
            BiomeSelectors.foundInTheEnd(),
            class_2893.class_2895.field_25186,
            VOIDCAP_INFUSION_LAKE_EMBEDDED);
    }
}
