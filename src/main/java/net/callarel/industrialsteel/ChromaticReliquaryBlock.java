/*
 * Handles right-clicks on the reliquary. It returns PASS outside a chromatic dimension, where the
 * palette at the block's centre has no relic, or when no "chromatic_bricks" block is registered.
 * Otherwise the server swaps in the bricks and gives the relic.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/** Hands out the relic of the palette at its position once, then turns into chromatic bricks. */
public final class ChromaticReliquaryBlock extends class_2248 {

    public ChromaticReliquaryBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!ChromaticPalette.isChromaticDimension(level.method_27983())) {
            return class_1269.field_5811;
        }
        // Adds 0.5 to sample the palette at the block's centre, not its corner: block x=3, z=-2 is
        // looked up at (3.5, -1.5).
        ChromaticPalette palette = ChromaticPalette.forRealmPosition(pos.method_10263() + 0.5, pos.method_10260() + 0.5);
        class_1792 relic = ChromaticRelics.relicFor(palette);
        if (relic == null) {
            return class_1269.field_5811;
        }
        // The client returns SUCCESS without changing anything. Only the server replaces the block
        // and creates the stack, so one click yields one relic.
        if (!level.method_8608()) {
            class_2248 spent = IndustrialSteelMod.BLOCKS.get("chromatic_bricks");
            if (spent == null) {
                return class_1269.field_5811;
            }
            // Replacing the block before granting the relic means any later click finds bricks,
            // not the reliquary.
            level.method_8501(pos, spent.method_9564());
            class_1799 stack = new class_1799(relic);
            // If the inventory cannot take the stack, it is dropped at the player instead.
            if (!player.method_31548().method_7394(stack)) {
                player.method_7328(stack, false);
            }
        }
        return class_1269.field_5812;
    }
}
