// Stand-in for Fabric API's BiomeSelectors: predicates choosing biomes.
package net.fabricmc.fabric.api.biome.v1;

import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_5321;

public final class BiomeSelectors {
    private BiomeSelectors() {}

    @SafeVarargs
    public static Predicate<BiomeSelectionContext> includeByKey(class_5321<class_1959>... keys) {
        Set<class_5321<class_1959>> chosen = Set.of(keys);
        return context -> chosen.contains(context.getBiomeKey());
    }

    /** foundInTheEnd: the biomes the End's biome source places. */
    public static Predicate<BiomeSelectionContext> foundInTheEnd() {
        return includeByKey(class_1972.field_9411, class_1972.field_9442, class_1972.field_9447, class_1972.field_9457, class_1972.field_9465);
    }
}
