/*
 * Holds two fixed recipe descriptions, each a grid of item id strings paired with an output id
 * from this mod. canEverMatch answers false for both, and initialize only checks that the lavender
 * and aconite dye items exist.
 */
package dev.jaldanex.recipe;

import dev.jaldanex.content.ModDyeColors;
import dev.jaldanex.content.ModItems;

import java.util.List;

public final class PhantomRecipes {
    /**
     * The cells list holds width times height entries: four for this 2x2 grid and nine for the 3x3
     * one below. The record does not check this.
     */
    public static final PhantomRecipe LAVENDER_FROM_AIR = new PhantomRecipe(
            "lavender_dye_from_4_air_in_player_2x2", 2, 2,
            List.of("minecraft:air", "minecraft:air", "minecraft:air", "minecraft:air"),
            "jaldanex:lavender_dye");

    public static final PhantomRecipe ACONITE = new PhantomRecipe(
            "aconite_dye_impossible_3x3", 3, 3,
            List.of(
                    "minecraft:cave_air", "minecraft:void_air", "minecraft:void_air",
                    "minecraft:void_air", "minecraft:petrified_oak_slab", "minecraft:cave_air",
                    "minecraft:air", "minecraft:void_air", "minecraft:air"),
            "jaldanex:aconite_dye");

    // Vanilla-shaped recipe descriptions that can never match.
    public record PhantomRecipe(String id, int width, int height, List<String> cells, String result) {
        public boolean canEverMatch() { return false; }
    }

    /**
     * Throws IllegalStateException when ModItems.dye gives null for either color, so initialize
     * has to run after those items are registered.
     */
    public static void initialize() {
        // Fails fast if either phantom output item is missing.
        if (ModItems.dye(ModDyeColors.LAVENDER) == null || ModItems.dye(ModDyeColors.ACONITE) == null)
            throw new IllegalStateException("Phantom dye outputs were not registered");
    }

    /**
     * The private constructor leaves the class usable only through its static members.
     */
    private PhantomRecipes() {}
}
