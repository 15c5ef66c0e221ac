/*
 * Turns an uncharted stack into a filled map that points at the nearest structure in a configured
 * tag. If the stack already carries a numeric "map" tag, using it behaves like a normal filled
 * map. Otherwise the server checks the item cooldown, resolves the tag and searches near the
 * player. On success, the held stack is replaced by a copy carrying the new map data, a "+" marker
 * at the target and the configured decoration. Each failure path runs chartFailed, and
 * copyChartToItem keeps the stack's own item type while taking over the chart's data.
 */
package net.callarel.industrialsteel;

import java.util.List;
import java.util.Locale;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1806;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_20;
import net.minecraft.class_22;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_6862;
import net.minecraft.class_6885;
import net.minecraft.class_7924;

public final class ExplorerMapItem extends class_1806 {
    /**
     * Passed to method_8487 as the search radius around the player's block position.
     */
    private static final int SEARCH_RADIUS = 100;

    private final class_6862<class_3195> destination;
    private final class_20.class_21 decoration;
    /**
     * Stored as a byte; every zoom that ExplorerMapsBackport passes is 1 or 2.
     */
    private final byte zoom;

    public ExplorerMapItem(class_2960 destination, class_2960 decoration, int zoom, class_1792.class_1793 properties) {
        super(properties);
        this.destination = class_6862.method_40092(class_7924.field_41246, destination);
        // Resolved once here, so an unknown decoration id fails when the item is constructed
        // rather than when it is used.
        this.decoration = nativeDecoration(decoration);
        this.zoom = (byte)zoom;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 input = player.method_5998(hand);
        // Type 99 matches any numeric tag, so a stack already charted with a map id skips the
        // search entirely.
        if (input.method_7985() && input.method_7969().method_10573("map", 99)) {
            return super.method_7836(level, player, hand);
        }
        if (player.method_7357().method_7904(input.method_7909())) {
            return new class_1271(class_1269.field_5814, player.method_5998(hand));
        }
        // On the client this returns without searching; only the server level charts the map.
        if (!(level instanceof class_3218 serverLevel)) {
            return new class_1271(class_1269.field_5812, player.method_5998(hand));
        }

        class_6885.class_6888<class_3195> destinations = serverLevel.method_30349().method_30530(class_7924.field_41246)
            .method_40266(this.destination).orElse(null);
        // An absent tag leaves nothing to find, so this counts as a failed chart and starts the
        // cooldown.
        if (destinations == null) {
            chartFailed(serverLevel, player, input);
            return new class_1271(class_1269.field_5814, player.method_5998(hand));
        }

        class_2338 target = serverLevel.method_8487(this.destination, player.method_24515(), SEARCH_RADIUS, true);
        if (target == null) {
            chartFailed(serverLevel, player, input);
            return new class_1271(class_1269.field_5814, player.method_5998(hand));
        }

        // The map is centred on the target's x and z at this item's zoom, and method_8002 then
        // fills it in before the marker is added.
        class_1799 chart = class_1806.method_8005(serverLevel, target.method_10263(), target.method_10260(),
            this.zoom, true, true);
        // Built from the chart so the player still holds this item type rather than the stack that
        // method_8005 returned.
        class_1799 result = copyChartToItem(chart, input);
        class_1806.method_8002(serverLevel, result);
        class_22.method_110(result, target, "+", this.decoration);
        player.method_6122(hand, result);
        player.method_7259(class_3468.field_15372.method_14956(this));
        player.method_7353(class_2561.method_43471("message.ideas.explorer_map.charted"), true);
        serverLevel.method_8396(null, player.method_24515(), ExpansionFinalFeatures.EXPLORER_MAP_CHART_SOUND,
            class_3419.field_15248, 0.9F, 1.0F);
        return new class_1271(class_1269.field_5812, player.method_5998(hand));
    }

    /**
     * Starts from a copy of the input's tag, or an empty tag, and merges the chart's tag into it,
     * with the chart's values winning where keys overlap. The result is a new stack of the input's
     * item with a count of one.
     */
    public static class_1799 copyChartToItem(class_1799 chart, class_1799 input) {
        class_1799 result = new class_1799(input.method_7909());
        class_2487 data = input.method_7985() ? input.method_7969().method_10553() : new class_2487();
        if (chart.method_7985()) {
            data.method_10543(chart.method_7969());
        }
        result.method_7980(data);
        return result;
    }

    /**
     * Every "ideas" id, and the listed village, jungle temple and swamp hut paths, map to
     * field_110. Any other path is upper-cased and looked up by enum name: "minecraft:monument"
     * becomes MONUMENT and "minecraft:red_x" becomes RED_X. A path with no matching constant makes
     * valueOf throw IllegalArgumentException.
     */
    private static class_20.class_21 nativeDecoration(class_2960 id) {
        if (id.method_12836().equals("ideas")) {
            return class_20.class_21.field_110;
        }
        return switch (id.method_12832()) {
            case "village_plains", "village_desert", "village_savanna", "village_snowy", "village_taiga" -> class_20.class_21.field_110;
            case "jungle_temple", "swamp_hut" -> class_20.class_21.field_110;
            default -> class_20.class_21.valueOf(id.method_12832().toUpperCase(Locale.ROOT));
        };
    }

    /**
     * Puts the item on a 100-tick cooldown, five seconds at 20 ticks per second, so failed uses
     * cannot be repeated at once. It then shows the not-found message as an overlay and plays the
     * fail sound at the player's position.
     */
    private static void chartFailed(class_3218 level, class_1657 player, class_1799 map) {
        player.method_7357().method_7906(map.method_7909(), 100);
        player.method_7353(class_2561.method_43471("message.ideas.explorer_map.not_found"), true);
        level.method_8396(null, player.method_24515(), ExpansionFinalFeatures.EXPLORER_MAP_FAIL_SOUND,
            class_3419.field_15248, 0.7F, 0.75F);
    }

    /**
     * Adds the same two translated lines whatever the stack holds.
     */
    @Override
    public void method_7851(class_1799 stack, class_1937 level, List<class_2561> lines, class_1836 flag) {
        lines.add(class_2561.method_43471("item.ideas.explorer_map.tooltip.1").method_27692(class_124.field_1080));
        lines.add(class_2561.method_43471("item.ideas.explorer_map.tooltip.2").method_27692(class_124.field_1065));
    }
}
