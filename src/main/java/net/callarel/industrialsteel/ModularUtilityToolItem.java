/*
 * A block-use item with six modes, handled in method_7884. When method_5715 is true the use
 * advances the selected mode; otherwise it runs the current mode's action on the clicked block.
 * The six actions cycle an orientation property, print the block state, measure between two
 * clicked positions, sort a container, report the values from method_49804 and method_49808, or
 * read method_8314 values for the adjacent position. The mode and any pending measurement anchor
 * are kept as prefixed string tags on the player, so they follow the player rather than the stack.
 * Results passing method_23665 go through finish.
 */
package net.callarel.industrialsteel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;
import java.util.Set;

import net.minecraft.class_1263;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2627;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3719;
import net.minecraft.class_7923;

public class ModularUtilityToolItem extends class_1792 {
    /**
     * Mode tags are this prefix followed by the mode number, for example "ideas.utility_mode.3"
     * for the sorting mode.
     */
    private static final String MODE_PREFIX = "ideas.utility_mode.";
    /**
     * Anchor tags have the form prefix + dimension id + ";" + "x,y,z". Only one anchor is expected
     * at a time, and it is looked up by this prefix alone, whatever its dimension.
     */
    private static final String MEASURE_PREFIX = "ideas.measure.";
    /**
     * Must match the modes 0 to 5 handled by the dispatch switch in method_7884 and by modeKey,
     * because the mode wraps with modulo this value.
     */
    private static final int MODE_COUNT = 6;

    public ModularUtilityToolItem(class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 level = context.method_8045();
        // Players that are not class_3222 get field_5811 and nothing changes, since tags and chat
        // messages go through class_3222 methods.
        if (!(context.method_8036() instanceof class_3222 player)) {
            return class_1269.field_5811;
        }
        // When method_8608 is true the call returns field_5812 without doing any work, so every
        // mode runs only on the other side.
        if (level.method_8608()) {
            return class_1269.field_5812;
        }
        if (player.method_5715()) {
            // The mode wraps around, so mode 5 becomes (5 + 1) % 6 = 0.
            int mode = (getMode(player) + 1) % MODE_COUNT;
            setMode(player, mode);
            player.method_7353(class_2561.method_43471(modeKey(mode)), false);
            // The pitch rises with the new mode: 0.9 at mode 0 and 1.4 at mode 5.
            level.method_8396(null, player.method_24515(), ToolEffectSounds.MODE_SELECT, class_3419.field_15248, 0.55F, 0.9F + mode * 0.1F);
            return finish(player, context.method_8041());
        }
        // Mode 0, and any value getMode might clamp to 0, falls to rotate through the default
        // branch.
        class_1269 result = switch (getMode(player)) {
            case 1 -> inspect(context, player);
            case 2 -> measure(context, player);
            case 3 -> sortContainer(context, player);
            case 4 -> probeSignal(context, player);
            case 5 -> measureLight(context, player);
            default -> rotate(context, player);
        };
        // Only results for which method_23665 is true reach finish, so unsupported or blocked uses
        // skip the stat and the method_7906 call.
        return result.method_23665() ? finish(player, context.method_8041()) : result;
    }

    /**
     * Only the first matching branch applies, so a state with several of these properties changes
     * just the first one checked.
     */
    private static class_1269 rotate(class_1838 context, class_3222 player) {
        class_1937 level = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 original = level.method_8320(pos);
        class_2680 rotated = original;
        if (original.method_26204() instanceof MixedSlabBlock) {
            // method_28493 cycles PRIMARY_BOTTOM to its next value instead of setting a fixed one.
            rotated = original.method_28493(MixedSlabBlock.PRIMARY_BOTTOM);
        } else if (original.method_28498(class_2741.field_12481)) {
            class_2350 facing = original.method_11654(class_2741.field_12481);
            rotated = original.method_11657(class_2741.field_12481, facing.method_10170());
        } else if (original.method_28498(class_2741.field_12525)) {
            class_2350 facing = original.method_11654(class_2741.field_12525);
            // nextDirection walks all six constants, so this property also reaches field_11036 and
            // field_11033, unlike the method_10170 step above.
            rotated = original.method_11657(class_2741.field_12525, nextDirection(facing));
        } else if (original.method_28498(class_2741.field_12496)) {
            class_2350.class_2351 axis = original.method_11654(class_2741.field_12496);
            // Axes cycle field_11048 to field_11052 to field_11051 and back to field_11048. Any
            // other value also goes to field_11048.
            class_2350.class_2351 next = axis == class_2350.class_2351.field_11048 ? class_2350.class_2351.field_11052 : axis == class_2350.class_2351.field_11052 ? class_2350.class_2351.field_11051 : class_2350.class_2351.field_11048;
            rotated = original.method_11657(class_2741.field_12496, next);
        }
        // An unchanged state means none of the branches matched, so nothing is written.
        if (rotated.equals(original)) {
            player.method_7353(class_2561.method_43471("message.ideas.utility_tool.rotate.unsupported"), false);
            return class_1269.field_5811;
        }
        // method_26184 checks the new state against the position before it is written; on failure
        // the block stays as it was.
        if (!rotated.method_26184(level, pos)) {
            player.method_7353(class_2561.method_43471("message.ideas.utility_tool.rotate.blocked"), false);
            return class_1269.field_5814;
        }
        level.method_8652(pos, rotated, 3);
        if (rotated.method_26204() instanceof AdaptiveLatticeBlock) {
            // AdaptiveLatticeBlock also gets method_39279 with a delay argument of 1 after the new
            // state is set with flags 3.
            level.method_39279(pos, rotated.method_26204(), 1);
        }
        level.method_8396(null, pos, ExpansionFinalFeatures.UTILITY_TOOL_ROTATE_SOUND, class_3419.field_15245, 0.65F, 1.15F);
        if (level instanceof class_3218 serverLevel) {
            serverLevel.method_14199(class_2398.field_29642, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 5, 0.25D, 0.25D, 0.25D, 0.01D);
        }
        // The message names the block from the original state; the rotated state belongs to the
        // same block in every branch.
        player.method_7353(class_2561.method_43469("message.ideas.utility_tool.rotate.success", original.method_26204().method_9518()), false);
        return class_1269.field_5812;
    }

    private static class_1269 inspect(class_1838 context, class_3222 player) {
        class_2680 state = context.method_8045().method_8320(context.method_8037());
        // The state's toString text is reduced to the part in brackets: "name[a=1,b=2]" becomes
        // "a=1, b=2". Text without a trailing "]" becomes "default state".
        String properties = state.toString();
        int propertyStart = properties.indexOf('[');
        properties = propertyStart >= 0 && properties.endsWith("]")
            ? properties.substring(propertyStart + 1, properties.length() - 1).replace(",", ", ")
            : "default state";
        player.method_7353(class_2561.method_43469("message.ideas.utility_tool.inspect", state.method_26204().method_9518(), properties), false);
        context.method_8045().method_8396(null, context.method_8037(), ExpansionFinalFeatures.UTILITY_TOOL_INSPECT_SOUND, class_3419.field_15248, 0.45F, 1.25F);
        return class_1269.field_5812;
    }

    private static class_1269 measure(class_1838 context, class_3222 player) {
        class_1937 level = context.method_8045();
        class_2338 pos = context.method_8037();
        // The dimension id is part of the stored prefix, so an anchor set in one dimension cannot
        // be paired with a click in another.
        String dimension = level.method_27983().method_29177().toString();
        String prefix = MEASURE_PREFIX + dimension + ";";
        String stored = findTag(player.method_5752(), MEASURE_PREFIX);
        if (stored == null) {
            // The first click only records the anchor. A second click completes the measurement.
            player.method_5780(prefix + pos.method_10263() + "," + pos.method_10264() + "," + pos.method_10260());
            player.method_7353(class_2561.method_43469("message.ideas.utility_tool.measure.anchor", pos.method_10263(), pos.method_10264(), pos.method_10260()), false);
            level.method_8396(null, pos, ExpansionFinalFeatures.UTILITY_TOOL_MEASURE_ANCHOR_SOUND, class_3419.field_15248, 0.55F, 1.2F);
            return class_1269.field_5812;
        }
        // The anchor tag is removed before it is validated, so a dimension mismatch or a malformed
        // tag also clears it and the next click starts over.
        player.method_5738(stored);
        if (!stored.startsWith(prefix)) {
            player.method_7353(class_2561.method_43471("message.ideas.utility_tool.measure.dimension_mismatch"), false);
            return class_1269.field_5814;
        }
        try {
            String[] parts = stored.substring(prefix.length()).split(",");
            // A wrong part count is routed into the same catch as an unparsable number, so both
            // cases report a reset.
            if (parts.length != 3) throw new NumberFormatException();
            class_2338 anchor = new class_2338(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            // Sizes count blocks inclusively on each axis: an anchor at (0,64,0) and a click at
            // (3,64,4) give 4 x 1 x 5.
            int dx = Math.abs(anchor.method_10263() - pos.method_10263()) + 1;
            int dy = Math.abs(anchor.method_10264() - pos.method_10264()) + 1;
            int dz = Math.abs(anchor.method_10260() - pos.method_10260()) + 1;
            double diagonal = Math.sqrt(anchor.method_10262(pos));
            // Locale.ROOT fixes the decimal separator as a dot whatever the default locale is.
            player.method_7353(class_2561.method_43469("message.ideas.utility_tool.measure.result", dx, dy, dz, String.format(Locale.ROOT, "%.2f", diagonal)), false);
            level.method_8396(null, pos, ExpansionFinalFeatures.UTILITY_TOOL_MEASURE_COMPLETE_SOUND, class_3419.field_15248, 0.55F, 1.35F);
            if (level instanceof class_3218 serverLevel) {
                serverLevel.method_14199(class_2398.field_11207, pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5, 5, 0.15D, 0.15D, 0.15D, 0.01D);
            }
            return class_1269.field_5812;
        } catch (NumberFormatException exception) {
            player.method_7353(class_2561.method_43471("message.ideas.utility_tool.measure.reset"), false);
            return class_1269.field_5814;
        }
    }

    private static class_1269 sortContainer(class_1838 context, class_3222 player) {
        class_1937 level = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2586 blockEntity = level.method_8321(pos);
        // Only block entities that are class_1263 and also one of the three listed types are
        // sorted; any other container is rejected.
        if (!(blockEntity instanceof class_1263 container)
            || !(blockEntity instanceof class_2595 || blockEntity instanceof class_3719 || blockEntity instanceof class_2627)) {
            player.method_7353(class_2561.method_43471("message.ideas.utility_tool.sort.unsupported"), false);
            return class_1269.field_5811;
        }
        ArrayList<class_1799> contents = new ArrayList<>();
        for (int slot = 0; slot < container.method_5439(); slot++) {
            class_1799 stack = container.method_5441(slot);
            // Empty slots are dropped, so the list holds only stacks that occupy a slot.
            if (!stack.method_7960()) {
                contents.add(stack);
            }
        }
        if (contents.isEmpty()) {
            player.method_7353(class_2561.method_43471("message.ideas.utility_tool.sort.empty"), false);
            return class_1269.field_5812;
        }
        // The first lambda needs its explicit parameter type so the chained thenComparing calls
        // can infer class_1799. Order is registry id, then display name, then count ascending;
        // equal stacks are not merged.
        contents.sort(Comparator
            .comparing((class_1799 stack) -> class_7923.field_41178.method_10221(stack.method_7909()).toString())
            .thenComparing(stack -> stack.method_7964().getString())
            .thenComparingInt(class_1799::method_7947));
        // Packs the sorted stacks to the front and empties the remaining slots
        for (int slot = 0; slot < container.method_5439(); slot++) {
            // With 5 stacks in a 27-slot container, slots 0 to 4 get the sorted stacks and slots 5
            // to 26 get field_8037.
            container.method_5447(slot, slot < contents.size() ? contents.get(slot) : class_1799.field_8037);
        }
        // method_5431 is called once after all slots are written, not once per slot.
        container.method_5431();
        level.method_8396(null, pos, ToolEffectSounds.CONTAINER_SORT, class_3419.field_15245, 0.55F, 1.15F);
        if (level instanceof class_3218 serverLevel) {
            serverLevel.method_14199(class_2398.field_11211, pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5, 5, 0.3D, 0.2D, 0.3D, 0.01D);
        }
        // The count reported is the number of non-empty stacks moved, which equals the number of
        // occupied slots before and after.
        player.method_7353(class_2561.method_43469("message.ideas.utility_tool.sort.success", contents.size()), false);
        return class_1269.field_5812;
    }

    private static class_1269 probeSignal(class_1838 context, class_3222 player) {
        class_1937 level = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = level.method_8320(pos);
        // method_49804 gives one overall value for the position, and method_49808 gives one per
        // side. The message lists the sides in the order north, east, south, west, up, down as
        // passed here.
        int incoming = level.method_49804(pos);
        int north = level.method_49808(pos, class_2350.field_11043);
        int east = level.method_49808(pos, class_2350.field_11034);
        int south = level.method_49808(pos, class_2350.field_11035);
        int west = level.method_49808(pos, class_2350.field_11039);
        int up = level.method_49808(pos, class_2350.field_11036);
        int down = level.method_49808(pos, class_2350.field_11033);
        player.method_7353(class_2561.method_43469("message.ideas.utility_tool.signal.result", state.method_26204().method_9518(), incoming, north, east, south, west, up, down), false);
        level.method_8396(null, pos, ExpansionFinalFeatures.UTILITY_TOOL_INSPECT_SOUND, class_3419.field_15248, 0.5F, 1.45F);
        if (level instanceof class_3218 serverLevel) {
            serverLevel.method_14199(class_2398.field_29644, pos.method_10263() + 0.5, pos.method_10264() + 0.65, pos.method_10260() + 0.5, 7, 0.32D, 0.32D, 0.32D, 0.015D);
        }
        return class_1269.field_5812;
    }

    private static class_1269 measureLight(class_1838 context, class_3222 player) {
        class_1937 level = context.method_8045();
        // The reading is taken at the neighbour on the clicked face, not at the clicked block
        // itself.
        class_2338 pos = context.method_8037().method_10093(context.method_8038());
        int blockLight = level.method_8314(class_1944.field_9282, pos);
        int skyLight = level.method_8314(class_1944.field_9284, pos);
        boolean openSky = level.method_8311(pos);
        // The method_8311 result is shown as a literal "yes" or "no", not as a translated key.
        player.method_7353(class_2561.method_43469("message.ideas.utility_tool.light.result", blockLight, skyLight, class_2561.method_43470(openSky ? "yes" : "no")), false);
        level.method_8396(null, pos, ExpansionFinalFeatures.UTILITY_TOOL_MEASURE_COMPLETE_SOUND, class_3419.field_15248, 0.45F, 1.55F);
        if (level instanceof class_3218 serverLevel) {
            serverLevel.method_14199(class_2398.field_11207, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 5, 0.22D, 0.22D, 0.22D, 0.005D);
        }
        return class_1269.field_5812;
    }

    private static class_2350 nextDirection(class_2350 direction) {
        // The switch covers all six constants, so it needs no default branch. Applied repeatedly,
        // it returns to field_11043 after six steps.
        return switch (direction) {
            case field_11043 -> class_2350.field_11034;
            case field_11034 -> class_2350.field_11035;
            case field_11035 -> class_2350.field_11039;
            case field_11039 -> class_2350.field_11036;
            case field_11036 -> class_2350.field_11033;
            case field_11033 -> class_2350.field_11043;
        };
    }

    private static class_1269 finish(class_3222 player, class_1799 stack) {
        // Records a stat for this item through method_14956 and passes the item and 5 to
        // method_7906. It always returns field_5812.
        player.method_7259(class_3468.field_15372.method_14956(stack.method_7909()));
        player.method_7357().method_7906(stack.method_7909(), 5);
        return class_1269.field_5812;
    }

    /**
     * Missing, unparsable or out-of-range tags all fall back to mode 0, so a stray tag such as
     * "ideas.utility_mode.9" selects the default action.
     */
    private static int getMode(class_3222 player) {
        String tag = findTag(player.method_5752(), MODE_PREFIX);
        if (tag != null) {
            try {
                int mode = Integer.parseInt(tag.substring(MODE_PREFIX.length()));
                return mode < 0 || mode >= MODE_COUNT ? 0 : mode;
            } catch (NumberFormatException ignored) {}
        }
        return 0;
    }

    private static void setMode(class_3222 player, int mode) {
        // toList copies the matching tags first, because removing from the set while streaming
        // over it would change it during iteration. Every old mode tag is removed, so findTag
        // finds a single one.
        player.method_5752().stream().filter(tag -> tag.startsWith(MODE_PREFIX)).toList().forEach(player::method_5738);
        player.method_5780(MODE_PREFIX + mode);
    }

    private static String findTag(Set<String> tags, String prefix) {
        // Returns the first tag with the prefix in the set's iteration order, or null when none
        // matches.
        return tags.stream().filter(tag -> tag.startsWith(prefix)).findFirst().orElse(null);
    }

    /**
     * The numbering mirrors the dispatch switch in method_7884, so the announced mode is the one
     * that runs next.
     */
    private static String modeKey(int mode) {
        return switch (mode) {
            case 1 -> "message.ideas.utility_tool.mode.inspect";
            case 2 -> "message.ideas.utility_tool.mode.measure";
            case 3 -> "message.ideas.utility_tool.mode.sort";
            case 4 -> "message.ideas.utility_tool.mode.signal";
            case 5 -> "message.ideas.utility_tool.mode.light";
            default -> "message.ideas.utility_tool.mode.rotate";
        };
    }
}
