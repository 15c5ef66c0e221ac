/*
 * Item that edits two per-player settings, a Mode and a quarter-turn rotation, stored as entity
 * tags on the player. Normal use steps to the next Mode, and use while method_5715 holds steps the
 * rotation. Each change sends a message, records method_7259, calls method_7906 with 5 and plays a
 * sound. The static mode and rotationQuarterTurns read the same tags back and correct out-of-range
 * values.
 */
package net.callarel.industrialsteel;

import java.util.List;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

public final class PortalTunerItem extends class_1792 {
    /**
     * Both prefixes end in "|", so the number starts right after them. taggedValue and
     * setTaggedValue match tags with startsWith on these exact strings.
     */
    private static final String MODE_PREFIX = "ideas:portal_tuner_mode|";
    private static final String ROTATION_PREFIX = "ideas:portal_tuner_rotation|";

    /**
     * Settings are stored by ordinal, so reordering or inserting constants changes what existing
     * tags mean.
     */
    public enum Mode {
        STANDARD,
        MOMENTUM,
        ONE_WAY,
        REDSTONE
    }

    public PortalTunerItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 level, List<class_2561> text, class_1836 flag) {
        text.add(class_2561.method_43471("item.ideas.portal_tuner.tooltip.1").method_27692(class_124.field_1080));
        text.add(class_2561.method_43471("item.ideas.portal_tuner.tooltip.2").method_27692(class_124.field_1076));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 tuner = player.method_5998(hand);
        // If method_7357().method_7904 reports the tuner's item, use returns field_5814 on both
        // sides before any setting changes.
        if (player.method_7357().method_7904(tuner.method_7909())) {
            return new class_1271<>(class_1269.field_5814, player.method_5998(hand));
        }
        if (!level.method_8608()) {
            if (player.method_5715()) {
                // Parses as (r + 1) & 3, so 3 wraps to 0. The message shows rotation * 90, for
                // example 270.
                int rotation = rotationQuarterTurns(player) + 1 & 3;
                setTaggedValue(player, ROTATION_PREFIX, rotation);
                player.method_7353(class_2561.method_43469(
                        "message.ideas.portal_tuner.rotation", rotation * 90), true);
            } else {
                Mode[] modes = Mode.values();
                // Wraps past the last constant: REDSTONE (ordinal 3) gives 4 % 4 = 0, which is
                // STANDARD.
                Mode next = modes[(mode(player).ordinal() + 1) % modes.length];
                setTaggedValue(player, MODE_PREFIX, next.ordinal());
                player.method_7353(class_2561.method_43469(
                        "message.ideas.portal_tuner.mode",
                        class_2561.method_43471(modeTranslation(next))), true);
            }
            player.method_7259(class_3468.field_15372.method_14956(this));
            player.method_7357().method_7906(tuner.method_7909(), 5);
            level.method_8396(null, player.method_24515(), UtilityFeatureSounds.PORTAL_TUNE,
                    class_3419.field_15248, 0.65F, player.method_5715() ? 1.25F : 1.0F);
        }
        return new class_1271<>(class_1269.field_5812, player.method_5998(hand));
    }

    private static String modeTranslation(Mode mode) {
        return switch (mode) {
            case STANDARD -> "message.ideas.portal_tuner.mode.standard";
            case MOMENTUM -> "message.ideas.portal_tuner.mode.momentum";
            case ONE_WAY -> "message.ideas.portal_tuner.mode.one_way";
            case REDSTONE -> "message.ideas.portal_tuner.mode.redstone";
        };
    }

    public static Mode mode(class_1657 player) {
        int index = taggedValue(player, MODE_PREFIX, 0);
        Mode[] modes = Mode.values();
        // An index outside the enum, such as a tag ending in 9 or -1, falls back to STANDARD.
        return index >= 0 && index < modes.length ? modes[index] : Mode.STANDARD;
    }

    public static int rotationQuarterTurns(class_1657 player) {
        // floorMod keeps the result in 0 to 3 even for negative tags: -1 gives 3 and 6 gives 2.
        return Math.floorMod(taggedValue(player, ROTATION_PREFIX, 0), 4);
    }

    // Tuner settings are stored on the player as "prefix|value" entity tags.
    private static int taggedValue(class_1657 player, String prefix, int fallback) {
        // Returns on the first matching tag in the set's iteration order. An unparsable suffix
        // yields fallback without checking any further tags.
        for (String tag : player.method_5752()) {
            if (tag.startsWith(prefix)) {
                try {
                    return Integer.parseInt(tag.substring(prefix.length()));
                } catch (NumberFormatException ignored) {
                    return fallback;
                }
            }
        }
        return fallback;
    }

    private static void setTaggedValue(class_1657 player, String prefix, int value) {
        // Iterates a copy so tags can be removed inside the loop. Every old tag with the prefix
        // goes before the new one is added, so taggedValue finds only the new value.
        for (String tag : Set.copyOf(player.method_5752())) {
            if (tag.startsWith(prefix)) {
                player.method_5738(tag);
            }
        }
        player.method_5780(prefix + value);
    }
}
