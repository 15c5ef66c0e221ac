// Stand-in for Minecraft's VanillaBiomeParameters (intermediary class_6554; Mojang's OverworldBiomeBuilder): gives each
// overworld climate cell a biome. The stand-in's cells are plain: inland, every temperature and humidity band at every
// erosion band, in the low and high weirdness halves, each given the biome of a 5 x 5 table laid out like vanilla's
// middle biomes from the vanilla biomes the stand-in knows.
package net.minecraft;

import java.util.function.Consumer;

import com.mojang.datafixers.util.Pair;

public final class class_6554 {
    private static final class_6544.class_6546[] TEMPERATURES = ranges(-1.0F, -0.45F, -0.15F, 0.2F, 0.55F, 1.0F);
    private static final class_6544.class_6546[] HUMIDITIES = ranges(-1.0F, -0.35F, -0.1F, 0.1F, 0.3F, 1.0F);
    private static final class_6544.class_6546[] EROSIONS = ranges(-1.0F, -0.78F, -0.375F, -0.2225F, 0.05F, 0.45F, 0.55F, 1.0F);
    private static final class_6544.class_6546[] WEIRDNESSES = ranges(-1.0F, 0.0F, 1.0F);
    private static final class_6544.class_6546 INLAND = class_6544.class_6546.of(-0.11F, 1.0F);
    private static final class_5321<?>[][] BIOMES = {
            {class_1972.field_9454, class_1972.field_9454, class_1972.field_9454, class_1972.field_9454, class_1972.field_9420},
            {class_1972.field_9451, class_1972.field_9451, class_1972.field_9409, class_1972.field_9420, class_1972.field_9420},
            {class_1972.field_9414, class_1972.field_9451, class_1972.field_9409, class_1972.field_9412, class_1972.field_9475},
            {class_1972.field_9449, class_1972.field_9449, class_1972.field_9409, class_1972.field_9417, class_1972.field_9417},
            {class_1972.field_9415, class_1972.field_9415, class_1972.field_9415, class_1972.field_35110, class_1972.field_35110}};

    /** addBiomes (Mojang's name; the mod calls it by none): every surface cell with its biome. */
    @SuppressWarnings("unchecked")
    public void addBiomes(Consumer<Pair<class_6544.class_4762, class_5321<class_1959>>> parameters) {
        for (class_6544.class_6546 weirdness : WEIRDNESSES) for (class_6544.class_6546 erosion : EROSIONS)
            for (int t = 0; t < 5; t++) for (int h = 0; h < 5; h++)
                method_38187(parameters, TEMPERATURES[t], HUMIDITIES[h], INLAND, erosion, weirdness, 0.0F, (class_5321<class_1959>) BIOMES[t][h]);
    }

    /** addSurfaceBiome: the biome at the cell, at the surface (depth 0) and just below it (depth 1). */
    private void method_38187(Consumer<Pair<class_6544.class_4762, class_5321<class_1959>>> parameters, class_6544.class_6546 temperature,
            class_6544.class_6546 humidity, class_6544.class_6546 continentalness, class_6544.class_6546 erosion,
            class_6544.class_6546 weirdness, float offset, class_5321<class_1959> biome) {
        parameters.accept(Pair.of(class_6544.method_38118(temperature, humidity, continentalness, erosion, class_6544.class_6546.of(0.0F), weirdness, offset), biome));
        parameters.accept(Pair.of(class_6544.method_38118(temperature, humidity, continentalness, erosion, class_6544.class_6546.of(1.0F), weirdness, offset), biome));
    }

    private static class_6544.class_6546[] ranges(float... bounds) {
        class_6544.class_6546[] ranges = new class_6544.class_6546[bounds.length - 1];
        for (int i = 0; i < ranges.length; i++) ranges[i] = class_6544.class_6546.of(bounds[i], bounds[i + 1]);
        return ranges;
    }
}
