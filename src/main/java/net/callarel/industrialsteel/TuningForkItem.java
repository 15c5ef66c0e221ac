/*
 * An item that retunes any block whose state has TunableSpeakerBlock.NOTE, stepping it up or down
 * one semitone, playing the new note and showing its name. Use is refused while the item is on
 * cooldown. The client returns success without touching the block, so only the server changes
 * state, plays the sound and sets the 4-tick cooldown.
 */
package net.callarel.industrialsteel;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3468;

public final class TuningForkItem extends class_1792 {
    /**
     * Indexed by the NOTE value: 25 names, so index 0 is F#3 and index 24 is F#5.
     */
    private static final String[] NOTES = {
            "F#3", "G3", "G#3", "A3", "A#3", "B3",
            "C4", "C#4", "D4", "D#4", "E4", "F4",
            "F#4", "G4", "G#4", "A4", "A#4", "B4",
            "C5", "C#5", "D5", "D#5", "E5", "F5", "F#5"
    };

    public TuningForkItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 level, List<class_2561> tooltip, class_1836 flag) {
        tooltip.add(class_2561.method_43471("item.ideas.tuning_fork.tooltip.1").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("item.ideas.tuning_fork.tooltip.2").method_27692(class_124.field_1076));
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_2680 state = context.method_8045().method_8320(context.method_8037());
        // Any block without the property gets the pass result and is left unchanged.
        if (!state.method_28498(TunableSpeakerBlock.NOTE)) {
            return class_1269.field_5811;
        }

        class_1657 player = context.method_8036();
        // A null player skips the cooldown check here, and later skips the message, stat and
        // cooldown as well.
        if (player != null && player.method_7357().method_7904(context.method_8041().method_7909())) {
            return class_1269.field_5814;
        }
        if (context.method_8045().method_8608()) {
            return class_1269.field_5812;
        }

        // Sneaking steps one note down (wrapping around), otherwise one note up.
        int step = player != null && player.method_5715() ? NOTES.length - 1 : 1;
        // Adding length - 1 (24) modulo 25 steps down by one without going negative. Sneaking at 0
        // gives 24, and stepping up from 24 gives 0.
        int note = (state.method_11654(TunableSpeakerBlock.NOTE) + step) % NOTES.length;
        context.method_8045().method_8652(context.method_8037(), state.method_11657(TunableSpeakerBlock.NOTE, note), 3);
        // playNote takes the server level type, so the level is narrowed before the call.
        if (context.method_8045() instanceof class_3218 serverLevel) {
            TunableSpeakerBlock.playNote(serverLevel, context.method_8037(), note, 0.75F);
        }
        if (player != null) {
            // Passing true shows the text in the action bar rather than in chat.
            player.method_7353(
                    class_2561.method_43469("message.ideas.tunable_speaker.note", NOTES[note])
                            .method_27692(class_124.field_1076),
                    true
            );
            player.method_7259(class_3468.field_15372.method_14956(this));
            // A four-tick cooldown, so the check above makes rapid repeat uses fail until it
            // expires.
            player.method_7357().method_7906(context.method_8041().method_7909(), 4);
        }
        return class_1269.field_5812;
    }
}
