/*
 * A block that plays a pitched note when its redstone signal turns on; the note, 0 to 24, is
 * stored in the block state. On the server, placement and neighbour changes schedule a one-tick
 * update. The scheduled tick compares the current signal with POWERED, plays the note on a rising
 * edge and stores the new signal. playNote is shared with TuningForkItem, which changes NOTE and
 * plays the result directly.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public final class TunableSpeakerBlock extends class_2248 {
    public static final class_2754<class_2350> FACING = class_2741.field_12481;
    public static final class_2746 POWERED = class_2741.field_12484;
    /**
     * 25 values, one for each entry of TuningForkItem.NOTES; value 12 plays at unshifted pitch.
     */
    public static final class_2758 NOTE = class_2758.method_11867("note", 0, 24);

    public TunableSpeakerBlock(class_4970.class_2251 properties) {
        super(properties);
        method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(POWERED, false)
                .method_11657(NOTE, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{FACING, POWERED, NOTE});
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // Only FACING depends on placement, set opposite to the direction the context reports.
        // POWERED and NOTE keep their defaults of false and 0.
        return method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    @Override
    public void method_9615(class_2680 state, class_1937 level, class_2338 position, class_2680 oldState, boolean moved) {
        super.method_9615(state, level, position, oldState, moved);
        if (!level.method_8608()) {
            // Reading the signal one tick later, instead of here, keeps all signal handling in
            // method_9588.
            level.method_39279(position, this, 1);
        }
    }

    @Override
    public void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 neighbor, class_2338 neighborPos, boolean moved) {
        super.method_9612(state, level, pos, neighbor, neighborPos, moved);
        if (!level.method_8608()) {
            level.method_39279(pos, this, 1);
        }
    }

    // Plays the note on a rising redstone edge and keeps POWERED in sync with the signal.
    @Override
    public void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        boolean signal = level.method_49803(pos);
        boolean wasPowered = state.method_11654(POWERED);
        if (signal && !wasPowered) {
            playNote(level, pos, state.method_11654(NOTE), 1.2F);
        }
        if (signal != wasPowered) {
            // The state is written only when it changes, so a steady signal causes no update. Flag
            // 3 notifies neighbours and clients.
            level.method_8652(pos, state.method_11657(POWERED, signal), 3);
        }
    }

    static void playNote(class_3218 level, class_2338 pos, int note, float volume) {
        // Two raised to (note - 12) / 12, one semitone per step: note 0 gives 0.5, note 12 gives
        // 1.0 and note 24 gives 2.0.
        float pitch = (float) Math.pow(2.0D, (note - 12) / 12.0D);
        level.method_8396(null, pos, UtilityFeatureSounds.SPEAKER_NOTE, class_3419.field_15245, volume, pitch);
        // With a count of 0, the offset values act as a single particle's parameters instead of a
        // spread. That makes note / 24 (0.0 to 1.0) vary the particle with the note.
        level.method_14199(
                class_2398.field_11224,
                pos.method_10263() + 0.5D,
                pos.method_10264() + 1.2D,
                pos.method_10260() + 0.5D,
                0,
                note / 24.0D,
                0.0D,
                0.0D,
                1.0D
        );
    }
}
