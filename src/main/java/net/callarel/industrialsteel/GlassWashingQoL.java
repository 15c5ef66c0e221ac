/*
 * Lets a sneaking player who has the field_7476 ability turn vanilla dyed glass or panes into
 * their plain form by using them on a cauldron block that holds water levels. One block-use
 * callback, registered at init, does every check in turn. On the server it then spends one water
 * level per 16 items, swaps the items, and records the stat, the game event and a message. The
 * client returns success as soon as the checks pass, so both sides agree on the result.
 */
package net.callarel.industrialsteel;

import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3468;
import net.minecraft.class_3965;
import net.minecraft.class_5556;
import net.minecraft.class_5712;
import net.minecraft.class_7923;

public final class GlassWashingQoL implements ModInitializer {
    /**
     * Each water level washes up to 16 items, and levels used are rounded up.
     */
    private static final int ITEMS_PER_WATER_LEVEL = 16;
    /**
     * Only these 16 color prefixes qualify, so glass in other colors is never washed.
     */
    private static final Set<String> VANILLA_DYES = Set.of(
            "white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray",
            "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"
    );

    @Override
    public void onInitialize() {
        UseBlockCallback.EVENT.register(GlassWashingQoL::wash);
    }

    private static class_1269 wash(class_1657 player, class_1937 level, class_1268 hand, class_3965 hit) {
        // Only a main-hand use by a sneaking, living player who is not excluded by method_7325 and
        // holds field_7476 is handled; anything else passes so other handlers can act.
        if (hand != class_1268.field_5808 || !player.method_5715() || !player.method_5805()
                || player.method_7325() || !player.method_31549().field_7476) return class_1269.field_5811;
        class_1799 held = player.method_5998(hand);
        if (held.method_7960()) return class_1269.field_5811;
        class_1792 output = clearGlass(held.method_7909());
        if (output == null) return class_1269.field_5811;
        class_2338 pos = hit.method_17777();
        class_2680 state = level.method_8320(pos);
        // Only the block field_27097 is handled; any other block passes.
        if (!state.method_27852(class_2246.field_27097)) return class_1269.field_5811;
        if (!level.method_8505(player, pos) || !player.method_7343(pos, hit.method_17780(), held)) return class_1269.field_5814;
        // Compares the held stack with a plain stack of the same item, so any extra data on it
        // blocks washing; the message is only sent from the server.
        if (!class_1799.method_31577(held, new class_1799(held.method_7909()))) {
            if (!level.method_8608()) player.method_7353(class_2561.method_48321("message.ideas.qol.glass.custom_data", "Use unmodified stained glass; washing is disabled for items with custom data."), true);
            return class_1269.field_5814;
        }
        if (level.method_8608()) return class_1269.field_5812;
        // Example: 40 items and 3 levels give amount = min(40, 48) = 40 and spent = (40+15)/16 =
        // 3, so the cauldron becomes field_10593's default state. With 10 items, spent is 1 and 2
        // levels stay.
        int waterLevels = state.method_11654(class_5556.field_27206);
        int amount = Math.min(held.method_7947(), waterLevels * ITEMS_PER_WATER_LEVEL);
        int spent = (amount + ITEMS_PER_WATER_LEVEL - 1) / ITEMS_PER_WATER_LEVEL;
        class_2680 next = waterLevels == spent ? class_2246.field_10593.method_9564() : state.method_11657(class_5556.field_27206, waterLevels - spent);
        // If the block update fails, nothing else has changed yet.
        if (!level.method_8652(pos, next, 3)) return class_1269.field_5814;
        // The item is kept before shrinking, because a stack shrunk to nothing reports the empty
        // item.
        class_1792 usedItem = held.method_7909();
        // Players with field_7477 keep their glass yet still receive the washed items.
        if (!player.method_31549().field_7477) held.method_7934(amount);
        class_1799 washed = new class_1799(output, amount);
        // Whatever the inventory does not accept is dropped at the player instead.
        if (!player.method_31548().method_7394(washed)) player.method_7328(washed, false);
        player.method_31548().method_5431();
        player.field_7512.method_7623();
        player.method_7342(class_3468.field_15372.method_14956(usedItem), amount);
        level.method_43276(class_5712.field_28733, pos, class_5712.class_7397.method_43286(player, next));
        player.method_7353(class_2561.method_48322("message.ideas.qol.glass.washed", "Washed %s items using %s cauldron water levels.", amount, spent), true);
        return class_1269.field_5812;
    }

    /**
     * Maps a vanilla dyed glass item to its plain form, or returns null. Only the "minecraft"
     * namespace counts, and the part before the suffix must be a listed color:
     * "red_stained_glass_pane" strips to "red" and maps to field_8141. The same check with the
     * block suffix maps to field_8280.
     */
    private static class_1792 clearGlass(class_1792 item) {
        var id = class_7923.field_41178.method_10221(item);
        if (!id.method_12836().equals("minecraft")) return null;
        String path = id.method_12832();
        String panes = "_stained_glass_pane";
        String blocks = "_stained_glass";
        if (path.endsWith(panes) && VANILLA_DYES.contains(path.substring(0, path.length() - panes.length()))) {
            return class_1802.field_8141;
        }
        if (path.endsWith(blocks) && VANILLA_DYES.contains(path.substring(0, path.length() - blocks.length()))) {
            return class_1802.field_8280;
        }
        return null;
    }
}
