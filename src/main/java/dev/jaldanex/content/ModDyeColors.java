package dev.jaldanex.content;

import java.util.List;

import net.minecraft.class_1767;
import net.minecraft.class_1769;
import net.minecraft.class_1799;

/**
 * The mod's dye colors. They are looked up by name in the vanilla dye color enum, so they must already have been
 * added to it.
 */
public final class ModDyeColors {
    public static final class_1767 MAROON = class_1767.valueOf("JALDANEX_MAROON");
    public static final class_1767 NAVY = class_1767.valueOf("JALDANEX_NAVY");
    public static final class_1767 BEIGE = class_1767.valueOf("JALDANEX_BEIGE");
    public static final class_1767 MINT = class_1767.valueOf("JALDANEX_MINT");
    public static final class_1767 PEACH = class_1767.valueOf("JALDANEX_PEACH");
    public static final class_1767 LAVENDER = class_1767.valueOf("JALDANEX_LAVENDER");
    public static final class_1767 OLIVE = class_1767.valueOf("JALDANEX_OLIVE");
    public static final class_1767 ACONITE = class_1767.valueOf("JALDANEX_ACONITE");

    /** Colors with a full furniture family (the seven public ones followed by the secret one). */
    public static final List<class_1767> ALL = List.of(MAROON, NAVY, BEIGE, MINT, PEACH, LAVENDER,
            OLIVE, ACONITE);
    /** The public colors. */
    public static final List<class_1767> PUBLIC = ALL.subList(0, 7);

    /** Whether {@code color} belongs to this mod. */
    public static boolean isOurs(class_1767 color) {
        return ALL.contains(color);
    }

    /** Whether {@code color} is the secret color. */
    public static boolean isSecret(class_1767 color) {
        return color == ACONITE;
    }

    /** The dye color of a stack, or null if it is not a dye. */
    public static class_1767 fromStack(class_1799 stack) {
        return stack.method_7909() instanceof class_1769 dye ? dye.method_7802() : null;
    }

    public static void initialize() {
    }

    private ModDyeColors() {
    }
}
