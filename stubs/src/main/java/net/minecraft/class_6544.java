// Stand-in for Minecraft's MultiNoiseUtil (intermediary class_6544): climate parameter ranges and the points of the
// climate space a biome is placed at.
package net.minecraft;

public final class class_6544 {
    private class_6544() {}

    /** createNoiseHypercube: the climate point of a biome entry. */
    public static class_4762 method_38118(class_6546 temperature, class_6546 humidity, class_6546 continentalness,
            class_6546 erosion, class_6546 depth, class_6546 weirdness, float offset) {
        return new class_4762(temperature, humidity, continentalness, erosion, depth, weirdness, (long) (offset * 10000.0F));
    }

    /** Stand-in for MultiNoiseUtil.ParameterRange (intermediary class_6546): a span of one climate value, in ten-thousandths. */
    public record class_6546(long min, long max) {
        public static class_6546 of(float min, float max) { return new class_6546((long) (min * 10000.0F), (long) (max * 10000.0F)); }

        public static class_6546 of(float point) { return of(point, point); }
    }

    /** Stand-in for MultiNoiseUtil.NoiseHypercube (intermediary class_4762): one range per climate value, and an offset. */
    public record class_4762(class_6546 temperature, class_6546 humidity, class_6546 continentalness, class_6546 erosion,
            class_6546 depth, class_6546 weirdness, long offset) {}
}
