// Stand-in for Minecraft's BlockSoundGroup (intermediary class_2498): volume, pitch and the five sounds of a block.
package net.minecraft;

/**
 * Holds a block's volume, pitch and five sounds; each preset here gets volume 1, pitch 1 and sound
 * events newly made from block.NAME.KIND ids, whereas the game's presets reuse the registered
 * sound events from SoundEvents.
 */
public class class_2498 {
    public static final class_2498 field_11547 = vanilla("wood");
    public static final class_2498 field_11544 = vanilla("stone");
    public static final class_2498 field_11535 = vanilla("grass");
    public static final class_2498 field_11534 = vanilla("wet_grass");
    public static final class_2498 field_11526 = vanilla("sand");
    public static final class_2498 field_22138 = vanilla("fungus");
    public static final class_2498 field_27197 = vanilla("amethyst_block");
    public static final class_2498 field_27204 = vanilla("copper");
    public static final class_2498 field_11533 = vanilla("metal");
    public static final class_2498 field_11537 = vanilla("glass");
    public static final class_2498 field_11543 = vanilla("wool");
    public static final class_2498 field_11529 = vanilla("gravel");
    public static final class_2498 field_11532 = vanilla("ladder");

    public final float field_11540;
    public final float field_11539;
    private final class_3414 breakSound, stepSound, placeSound, hitSound, fallSound;

    public class_2498(float volume, float pitch, class_3414 breakSound, class_3414 stepSound, class_3414 placeSound,
            class_3414 hitSound, class_3414 fallSound) {
        this.field_11540 = volume;
        this.field_11539 = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    /** A vanilla group: the block.NAME.break/step/place/hit/fall sounds at volume 1, pitch 1. */
    private static class_2498 vanilla(String name) {
        return new class_2498(1.0F, 1.0F, sound(name, "break"), sound(name, "step"), sound(name, "place"),
                sound(name, "hit"), sound(name, "fall"));
    }

    private static class_3414 sound(String name, String kind) {
        return class_3414.method_47908(new class_2960("block." + name + "." + kind));
    }

    public float method_10597() { return field_11540; }

    public float method_10599() { return field_11539; }

    public class_3414 method_10595() { return breakSound; }

    public class_3414 method_10594() { return stepSound; }

    public class_3414 method_10598() { return placeSound; }

    public class_3414 method_10596() { return hitSound; }

    public class_3414 method_10593() { return fallSound; }
}
