/*
 * Outline (selection) shapes of the mushroom plants, picked from the block and its state.
 * A mushroom is a small cap on a stem, the size of a vanilla mushroom. The earthstar lies open
 * as a wide, flat star and draws in to a small ball while CLOSED; the dried earthstar is a closed
 * one. The four growth stages grow from a small button up to the closed earthstar's size.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_2248;
import net.minecraft.class_265;
import net.minecraft.class_2680;

public final class MushroomSelectionShapes {
    private static final class_265 MUSHROOM = class_2248.method_9541(5.0, 0.0, 5.0, 11.0, 6.0, 11.0);
    private static final class_265 EARTHSTAR_OPEN = class_2248.method_9541(2.0, 0.0, 2.0, 14.0, 3.0, 14.0);
    private static final class_265 EARTHSTAR_CLOSED = class_2248.method_9541(5.0, 0.0, 5.0, 11.0, 5.0, 11.0);
    private static final class_265[] GROWTH_STAGES = {
            class_2248.method_9541(7.0, 0.0, 7.0, 9.0, 2.0, 9.0),
            class_2248.method_9541(6.0, 0.0, 6.0, 10.0, 3.0, 10.0),
            class_2248.method_9541(6.0, 0.0, 6.0, 10.0, 4.0, 10.0),
            EARTHSTAR_CLOSED
    };

    private MushroomSelectionShapes() {}

    public static class_265 forState(class_2680 state) {
        class_2248 block = state.method_26204();
        if (block instanceof DriedEarthstarBlock) return EARTHSTAR_CLOSED;
        if (block instanceof EarthstarGrowthBlock) {
            for (int stage = 0; stage < EarthstarLifecycle.GROWTH_STAGES.length; stage++) {
                if (EarthstarLifecycle.GROWTH_STAGES[stage] == block) return GROWTH_STAGES[stage];
            }
            return GROWTH_STAGES[0];
        }
        MushroomContent earthstar = IndustrialSteelMod.MUSHROOMS.get(MushroomVariant.EARTHSTAR);
        if (earthstar != null && block == earthstar.mushroom) {
            return state.method_11654(NeonMushroomBlock.CLOSED) ? EARTHSTAR_CLOSED : EARTHSTAR_OPEN;
        }
        return MUSHROOM;
    }
}
