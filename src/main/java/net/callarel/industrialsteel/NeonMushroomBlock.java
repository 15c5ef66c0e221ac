/*
 * Plant block carrying a boolean CLOSED state that defaults to false. Only the block registered
 * with path earthstar_mushroom uses it: placement schedules a tick one step later, and every
 * scheduled or random tick runs updateWeatherState. That method sets CLOSED from
 * EarthstarLifecycle.shouldBeClosed and schedules the next check five ticks ahead, so the loop
 * keeps itself going.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

/** Mushroom block; the earthstar variant opens and closes with the weather. */
public final class NeonMushroomBlock extends class_2261 {
    public static final class_2746 CLOSED = class_2746.method_11825("closed");
    private static final int WEATHER_CHECK_INTERVAL = 5;

    public NeonMushroomBlock(class_4970.class_2251 properties) {
        super(properties.method_9626(MycologySounds.FRESH));
        method_9590(method_9564().method_11657(CLOSED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(CLOSED);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos,
            class_3726 context) {
        return MushroomSelectionShapes.forState(state);
    }

    @Override
    public void method_9615(class_2680 state, class_1937 level, class_2338 pos,
            class_2680 oldState, boolean movedByPiston) {
        super.method_9615(state, level, pos, oldState, movedByPiston);
        // Scheduling only where method_8608 is false starts the loop once, on the server-side
        // level.
        if (!level.method_8608() && isEarthstar()) level.method_39279(pos, this, 1);
    }

    @Override public boolean method_9542(class_2680 state) { return true; }

    @Override
    public void method_9514(class_2680 state, class_3218 level, class_2338 pos,
            class_5819 random) {
        updateWeatherState(state, level, pos);
    }

    @Override
    public void method_9588(class_2680 state, class_3218 level, class_2338 pos,
            class_5819 random) {
        updateWeatherState(state, level, pos);
    }

    private void updateWeatherState(class_2680 state, class_3218 level, class_2338 pos) {
        if (!isEarthstar()) return;
        boolean closed = EarthstarLifecycle.shouldBeClosed(level, pos);
        // The state is written only when the flag actually changes.
        if (state.method_11654(CLOSED) != closed) {
            level.method_8652(pos, state.method_11657(CLOSED, closed), 2);
        }
        // Every call re-arms the schedule, including calls from method_9514, so the loop restarts
        // even if a scheduled tick is lost.
        level.method_39279(pos, this, WEATHER_CHECK_INTERVAL);
    }

    private boolean isEarthstar() {
        // Reads the registry path on each call and ignores the namespace, so it holds only once
        // this block is registered; every other variant skips all weather logic.
        return class_7923.field_41175.method_10221(this)
                .method_12832().equals("earthstar_mushroom");
    }
}
