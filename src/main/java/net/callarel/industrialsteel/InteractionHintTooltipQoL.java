/*
 * Appends a client tooltip section listing sneak-use shortcuts for the hovered stack. The callback
 * asks collectHints for the hint strings that match the stack. When none match, the tooltip is
 * left unchanged; otherwise a colored "IDEAS shortcuts" header is added, followed by one "- " line
 * per hint. isSignFinish and isCropStarter factor out the two longest item sets.
 */
package net.callarel.industrialsteel;

import dev.jaldanex.content.ModDyeColors;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3489;
import net.minecraft.class_3962;

/**
 * Adds concise item tooltips for inconspicuous mod interactions.
 */
public final class InteractionHintTooltipQoL implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Header and hint lines are appended after whatever lines the list already holds, keeping
        // hint order.
        ItemTooltipCallback.EVENT.register((stack, flag, lines) -> {
            List<String> entries = collectHints(stack);
            if (entries.isEmpty()) {
                return;
            }
            lines.add(class_2561.method_43470("IDEAS shortcuts").method_27692(class_124.field_1075));
            for (String entry : entries) {
                lines.add(class_2561.method_43470("- " + entry).method_27692(class_124.field_1063));
            }
        });
    }

    /**
     * The checks are independent ifs rather than else-ifs, so one stack can pick up several hints,
     * ordered as the checks below. Tag checks use method_31573 with class_3489 entries, most
     * others match an exact class_1802 item, and the paint brush is compared by reference. The
     * capacity of 2 is only a starting size, and the list grows as needed.
     */
    private static List<String> collectHints(class_1799 stack) {
        List<String> lines = new ArrayList<>(2);
        if (stack.method_31573(class_3489.field_42612)) {
            lines.add("Sneak-use a log to strip its connected column.");
        }
        if (stack.method_31573(class_3489.field_42613)) {
            lines.add("Sneak-use workable ground to prepare a nearby area.");
        }
        if (stack.method_31573(class_3489.field_42615)) {
            lines.add("Sneak-use workable ground for an area action; lit campfires extinguish in batches.");
        }
        if (stack.method_31573(class_3489.field_42614)) {
            lines.add("Sneak-mine an ore to mine its connected vein.");
        }
        if (stack.method_31574(class_1802.field_8868)) {
            lines.add("Sneak-use a sheep to shear up to 16 nearby sheep.");
        }
        if (stack.method_31574(class_1802.field_8600)) {
            lines.add("Sneak-use an armor stand to cycle through eight display poses.");
        }
        if (stack.method_31574(class_1802.field_27070)) {
            lines.add("Sneak-use a living entity to survey its health, armor, range, and traits.");
        }
        // This is the only check that adds two lines, so the brush shows both the recolor hint and
        // the painting hint.
        if (stack.method_7909() == ExpansionFeatures.PAINT_BRUSH) {
            lines.add("Use with a vanilla dye in the offhand to recolor architectural panels and corners.");
            lines.add("Sneak-use a painting to cycle through same-sized artwork.");
        }
        if (stack.method_31574(class_1802.field_8324)) {
            lines.add("Sneak-use a growable plant to fertilize nearby matching plants.");
        }
        if (stack.method_31574(class_1802.field_8884) || stack.method_31574(class_1802.field_8814)) {
            lines.add("Sneak-use a candle or campfire to ignite up to nine matching blocks.");
        }
        if (stack.method_31574(class_1802.field_8469)) {
            lines.add("Sneak-use a water cauldron to fill several bottles at once.");
        }
        // Any item present as a key in the class_3962.field_17566 map gets this hint, so the hint
        // follows that map's contents rather than a fixed list here.
        if (class_3962.field_17566.containsKey(stack.method_7909())) {
            lines.add("Sneak-use a composter to process this stack quickly.");
        }
        if (isSignFinish(stack)) {
            lines.add("Sneak-use a sign to finish up to 16 nearby matching signs.");
        }
        if (stack.method_31573(class_3489.field_40109)) {
            lines.add("Sneak-use a chiseled bookshelf to fill nearby matching shelves.");
        }
        if (isCropStarter(stack)) {
            lines.add("Sneak-use mature crops empty-handed to harvest and replant nearby matches.");
        }
        // These three items share one column-harvest hint.
        if (stack.method_31574(class_1802.field_17531) || stack.method_31574(class_1802.field_17520)
                || stack.method_31574(class_1802.field_8648)) {
            lines.add("Sneak-use its grown column empty-handed to harvest above the base.");
        }
        if (stack.method_31574(class_1802.field_8801)) {
            lines.add("Sneak-use a respawn anchor to add every missing charge at once.");
        }
        if (stack.method_31574(class_1802.field_8643)) {
            lines.add("Sneak-use a placed note block empty-handed to tune backward.");
        }
        if (stack.method_31574(class_1802.field_40215)) {
            lines.add("Sneak-use with books or an empty hand to edit nearby matching shelves.");
        }
        return lines;
    }

    /**
     * True when ModDyeColors.fromStack returns non-null for the stack, or when the stack is one of
     * three fixed items.
     */
    private static boolean isSignFinish(class_1799 stack) {
        return ModDyeColors.fromStack(stack) != null || stack.method_31574(class_1802.field_28410)
                || stack.method_31574(class_1802.field_8794) || stack.method_31574(class_1802.field_20414);
    }

    /**
     * Eight fixed items share the replant hint, and adding another crop starter means adding one
     * more method_31574 check here.
     */
    private static boolean isCropStarter(class_1799 stack) {
        return stack.method_31574(class_1802.field_8317)
                || stack.method_31574(class_1802.field_8179)
                || stack.method_31574(class_1802.field_8567)
                || stack.method_31574(class_1802.field_8309)
                || stack.method_31574(class_1802.field_42711)
                || stack.method_31574(class_1802.field_8790)
                || stack.method_31574(class_1802.field_8116)
                || stack.method_31574(class_1802.field_16998);
    }
}
