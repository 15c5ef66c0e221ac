// Stand-in for Fabric API's BiomeModifications: the features and spawns added to the biomes a selector chooses, kept
// so the game stand-in can ask what a biome gained.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1959;
import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

public final class BiomeModifications {
    /** A placed feature added in a generation step to the chosen biomes. */
    public record AddedFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> feature) {}

    /** A spawn entry added to the chosen biomes. */
    public record AddedSpawn(Predicate<BiomeSelectionContext> selector, class_1311 group, class_1299<?> type, int weight,
            int minGroupSize, int maxGroupSize) {}

    private static final List<AddedFeature> FEATURES = new ArrayList<>();
    private static final List<AddedSpawn> SPAWNS = new ArrayList<>();

    private BiomeModifications() {}

    public static void addFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> feature) {
        FEATURES.add(new AddedFeature(selector, step, feature));
    }

    public static void addSpawn(Predicate<BiomeSelectionContext> selector, class_1311 group, class_1299<?> type, int weight,
            int minGroupSize, int maxGroupSize) {
        SPAWNS.add(new AddedSpawn(selector, group, type, weight, minGroupSize, maxGroupSize));
    }

    /** The features added to a biome, in the order they were added. */
    public static List<AddedFeature> featuresOf(class_5321<class_1959> biome) {
        BiomeSelectionContext context = () -> biome;
        return FEATURES.stream().filter(added -> added.selector().test(context)).toList();
    }

    /** The spawns added to a biome, in the order they were added. */
    public static List<AddedSpawn> spawnsOf(class_5321<class_1959> biome) {
        BiomeSelectionContext context = () -> biome;
        return SPAWNS.stream().filter(added -> added.selector().test(context)).toList();
    }
}
