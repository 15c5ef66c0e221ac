package dev.jaldanex;

import dev.jaldanex.content.ModBlocks;
import dev.jaldanex.content.ModCreativeTabs;
import dev.jaldanex.content.ModDyeColors;
import dev.jaldanex.content.ModItems;
import dev.jaldanex.recipe.NativeRecoloringRecipe;
import dev.jaldanex.recipe.PhantomRecipes;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

/**
 * Common entrypoint. Registers content, recipes and creative tab entries during onInitialize.
 */
public final class JaldaNex implements ModInitializer {
    public static final String MOD_ID = "jaldanex";

    public static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        ModDyeColors.initialize();
        // Content first: recipes and creative tabs reference the registered blocks and items.
        ModBlocks.initialize();
        ModItems.initialize();

        NativeRecoloringRecipe.initialize();
        PhantomRecipes.initialize();
        ModCreativeTabs.initialize();
    }
}
