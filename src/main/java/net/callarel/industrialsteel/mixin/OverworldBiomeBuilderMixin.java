/*
 * Replaces one biome-key argument of method_38187, taken from local slot 8, with keys under the
 * "ideas" namespace on some calls. A counter on each mixed-in instance numbers the calls. Calls
 * whose number is a multiple of seven get the next of the 35 listed keys, wrapping back to the
 * start at the end of the list. All other calls keep the key they were given.
 */
package net.callarel.industrialsteel.mixin;

import java.util.List;

import net.minecraft.class_1959;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6554;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_6554.class)
abstract class OverworldBiomeBuilderMixin {
	/**
	 * Order matters: the rotation hands these keys out in list order. Adding or removing entries
	 * changes which key each replaced call receives.
	 */
	@Unique
	private static final List<class_5321<class_1959>> IDEAS_BIOMES = List.of(
		ideas$biome("aurora_grove"),
		ideas$biome("copperwood_highlands"),
		ideas$biome("glassblossom_steppe"),
		ideas$biome("resonant_marsh"),
		ideas$biome("gravity_scar"),
		ideas$biome("viridilume_glowgrove"),
		ideas$biome("roselume_bloomwood"),
		ideas$biome("moonveil_moors"),
		ideas$biome("sunflare_savanna"),
		ideas$biome("fuchsiacap_thicket"),
		ideas$biome("skyveil_cloudwood"),
		ideas$biome("sunspark_meadow"),
		ideas$biome("zestcap_limegrove"),
		ideas$biome("seraphic_meadows"),
		ideas$biome("blushbloom_garden"),
		ideas$biome("ashenbell_fen"),
		ideas$biome("silvermist_birchwood"),
		ideas$biome("tidemist_marsh"),
		ideas$biome("violet_webcap_gloomwood"),
		ideas$biome("cobalt_crown_pines"),
		ideas$biome("umberknob_badlands"),
		ideas$biome("mossheart_wildwood"),
		ideas$biome("crimson_flare_barrens"),
		ideas$biome("voidcap_hollow"),
		ideas$biome("prismara_crystal_grove"),
		ideas$biome("earthstar_loamwood"),
		ideas$biome("amberleaf_forest"),
		ideas$biome("stormglass_coast"),
		ideas$biome("frostfire_peaks"),
		ideas$biome("redstone_scrublands"),
		ideas$biome("verdant_sinkholes"),
		ideas$biome("moonbirch_glade"),
		ideas$biome("roselume_vale"),
		ideas$biome("sunwood_steppe"),
		ideas$biome("skyveil_forest")
	);

	/**
	 * Belongs to each instance and is never reset, so repeated calls on the same builder keep
	 * advancing the rotation rather than starting over.
	 */
	@Unique
	private int ideas$surfaceEntry;

	// Every seventh surface entry is swapped for one of the mod biomes, cycling through the list.
	@ModifyVariable(method = "method_38187", at = @At("HEAD"), argsOnly = true, index = 8)
	private class_5321<class_1959> ideas$insertMushroomBiome(class_5321<class_1959> original) {
		// Post-increment means the first call uses entry 0, which passes the modulo test, so the
		// very first key is replaced too.
		int entry = ideas$surfaceEntry++;
		if (entry % 7 != 0) {
			return original;
		}
		// entry / 7 numbers the replaced calls 0, 1, 2 and so on. For example, entry 14 gives
		// index 2, glassblossom_steppe, and entry 245 gives 35 % 35 = 0, back to aurora_grove.
		return IDEAS_BIOMES.get((entry / 7) % IDEAS_BIOMES.size());
	}

	@Unique
	private static class_5321<class_1959> ideas$biome(String path) {
		// Only builds a key from the "ideas" namespace, the path and registry key field_41236.
		// Nothing here checks that a biome with that id exists.
		return class_5321.method_29179(class_7924.field_41236, new class_2960("ideas", path));
	}
}
