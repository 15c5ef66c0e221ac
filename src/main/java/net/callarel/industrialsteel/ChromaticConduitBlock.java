/*
 * Implements a block that keeps itself on a scheduled tick and grants nearby players a status
 * effect chosen by its Kind. Placement schedules the first tick 20 ticks later, and a neighbour
 * change schedules one a single tick later. On each tick the effect is applied only when
 * method_49803 is false at the block and all four horizontal neighbours are chromatic_bricks. The
 * tick then reschedules itself 40 ticks later.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public final class ChromaticConduitBlock extends class_2248 {
    public enum Kind {
        TIDE("tide"), LANTERN("lantern"), MINER("miner"), GUARD("guard");

        private final String id;

        Kind(String id) { this.id = id; }
        public String id() { return id; }

        public class_1291 effect() {
            return switch (this) {
                case TIDE -> class_1294.field_5923;
                case LANTERN -> class_1294.field_5925;
                case MINER -> class_1294.field_5917;
                case GUARD -> class_1294.field_5907;
            };
        }
    }

    private final Kind kind;

    public ChromaticConduitBlock(Kind kind, class_4970.class_2251 properties) {
        super(properties);
        this.kind = kind;
    }

    @Override
    public void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean moved) {
        super.method_9615(state, level, pos, oldState, moved);
        // Skipped when the old state was already this block, so a state change alone adds no extra
        // tick chain.
        if (!level.method_8608() && !oldState.method_27852(this)) level.method_39279(pos, this, 20);
    }

    @Override
    public void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 block, class_2338 fromPos, boolean moved) {
        // The short delay lets a frame completed next to the block be noticed without waiting for
        // the 40-tick cycle.
        if (!level.method_8608()) level.method_39279(pos, this, 1);
    }

    @Override
    public void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        if (!level.method_49803(pos) && hasFrame(level, pos)) {
            for (class_3222 player : level.method_18467(
                    class_3222.class, new class_238(pos).method_1014(12.0))) {
                // The effect lasts 120 ticks at amplifier 0, longer than the 40-tick period, so
                // players who stay in range keep it between refreshes. The search box reaches 12
                // blocks past the block on every side.
                player.method_6092(new class_1293(kind.effect(), 2 * 60, 0, true, false, false));
            }
        }
        // Rescheduled whether or not the effect applied, so checking continues while the frame is
        // broken or powered.
        level.method_39279(pos, this, 40);
    }

    private static boolean hasFrame(class_1937 level, class_2338 pos) {
        // Returns false when nothing is registered under chromatic_bricks, and the conduit then
        // never applies its effect.
        class_2248 frame = IndustrialSteelMod.BLOCKS.get("chromatic_bricks");
        if (frame == null) return false;
        for (class_2350 direction : class_2350.class_2353.field_11062) {
            if (!level.method_8320(pos.method_10093(direction)).method_27852(frame)) return false;
        }
        return true;
    }
}
