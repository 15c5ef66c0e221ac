/*
 * Lowers a note block's pitch by one step when a sneaking player with an empty hand uses it, the
 * reverse of normal tuning.
 */
package net.callarel.industrialsteel;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2428;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3468;

public final class ReverseNoteBlockTuningQoL implements ModInitializer {
    private static final int NOTE_COUNT = 25;

    @Override
    public void onInitialize() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            class_1799 stack = player.method_5998(hand);
            class_2338 pos = hitResult.method_17777();
            // On the client the world is not a server world, so the callback passes there and all
            // tuning happens on the server.
            if (!player.method_5715() || !stack.method_7960() || !(world instanceof class_3218 serverWorld)) {
                return class_1269.field_5811;
            }
            class_2680 state = serverWorld.method_8320(pos);
            if (!state.method_27852(class_2246.field_10179) || !player.method_7343(pos, hitResult.method_17780(), stack)) {
                return class_1269.field_5811;
            }
            int current = state.method_11654(class_2428.field_11324);
            // Adding NOTE_COUNT before subtracting keeps the value non-negative, so note 0 wraps
            // to 24 and note 12 becomes 11.
            int previous = (current + NOTE_COUNT - 1) % NOTE_COUNT;
            class_2680 tuned = state.method_11657(class_2428.field_11324, previous);
            serverWorld.method_8501(pos, tuned);
            // Plays the note at its new pitch.
            serverWorld.method_8427(pos, class_2246.field_10179, 0, 0);
            // Records the tuning in the player's statistics, as normal tuning does.
            player.method_7281(class_3468.field_15393);
            return class_1269.field_5812;
        });
    }
}
