/*
 * Registers twelve sound events for the utility features under ideas:utility.<suffix>, for example
 * ideas:utility.speaker.note. All of them register in the static initializers when the class is
 * first initialized. That can be forced by bootstrap or by the first read of any field, such as
 * TunableSpeakerBlock.playNote reading SPEAKER_NOTE. weather and drone map mode numbers to sounds.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class UtilityFeatureSounds {
    public static final class_3414 GRAVITY_LAUNCH = register("gravity.launch");
    public static final class_3414 WEATHER_SELECT = register("weather.select");
    public static final class_3414 WEATHER_CLEAR = register("weather.clear");
    public static final class_3414 WEATHER_RAIN = register("weather.rain");
    public static final class_3414 WEATHER_THUNDER = register("weather.thunder");
    public static final class_3414 SPEAKER_NOTE = register("speaker.note");
    public static final class_3414 PORTAL_TUNE = register("portal.tune");
    public static final class_3414 DRONE_COLLECTOR = register("drone.collector");
    public static final class_3414 DRONE_REPULSOR = register("drone.repulsor");
    public static final class_3414 DRONE_LAMP = register("drone.lamp");
    public static final class_3414 LATTICE_GROW = register("lattice.grow");
    public static final class_3414 POCKET_TRAVEL = register("pocket.travel");

    private UtilityFeatureSounds() {
    }

    public static void bootstrap() {
    }

    /**
     * 1 gives rain and 2 gives thunder. 0, and any other value including out-of-range ones, gives
     * the clear sound.
     */
    public static class_3414 weather(int mode) {
        return switch (mode) {
            case 1 -> WEATHER_RAIN;
            case 2 -> WEATHER_THUNDER;
            default -> WEATHER_CLEAR;
        };
    }

    /**
     * The case labels are UtilityDroneBlock's static final int literals, which are compile-time
     * constants. Any mode other than repulsor or lamp, invalid values included, gives the
     * collector sound.
     */
    public static class_3414 drone(int mode) {
        return switch (mode) {
            case UtilityDroneBlock.MODE_REPULSOR -> DRONE_REPULSOR;
            case UtilityDroneBlock.MODE_LAMP -> DRONE_LAMP;
            default -> DRONE_COLLECTOR;
        };
    }

    private static class_3414 register(String suffix) {
        // The same id names both the registry key and the sound event itself.
        class_2960 id = new class_2960("ideas", "utility." + suffix);
        return class_2378.method_39197(
                class_7923.field_41172,
                class_5321.method_29179(class_7924.field_41225, id),
                class_3414.method_47908(id)
        );
    }
}
