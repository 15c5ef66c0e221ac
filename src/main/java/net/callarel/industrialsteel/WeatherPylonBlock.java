/*
 * Block that sets the world weather when it starts receiving redstone power. MODE (0 clear, 1
 * rain, 2 thunder) picks the weather, and ACTIVE records whether the block was powered at its last
 * check. Placement and neighbour updates schedule a tick one game tick later. The scheduled tick
 * compares current power with ACTIVE, so weather is applied only on the unpowered-to-powered edge.
 * applyWeather is public so WeatherDialItem can apply a newly chosen mode directly.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_5268;
import net.minecraft.class_5819;

public final class WeatherPylonBlock extends class_2248 {
    /**
     * Holds values 0 to 2, matching the three branches of applyWeather.
     */
    public static final class_2758 MODE = class_2758.method_11867("mode", 0, 2);
    public static final class_2746 ACTIVE = class_2746.method_11825("active");

    public WeatherPylonBlock(class_4970.class_2251 properties) {
        super(properties);
        method_9590(this.method_9564().method_11657(MODE, 0).method_11657(ACTIVE, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(MODE, ACTIVE);
    }

    @Override
    public void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean movedByPiston) {
        super.method_9615(state, level, pos, oldState, movedByPiston);
        // Only a fresh placement schedules a check. A state change of this same block, such as the
        // dial rewriting MODE, does not.
        if (!level.method_8608() && !oldState.method_27852(this)) level.method_39279(pos, this, 1);
    }

    @Override
    public void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 neighborBlock, class_2338 neighborPos, boolean movedByPiston) {
        // Every neighbour change on the server re-checks power on the next tick, rather than
        // reading it during the update itself.
        if (!level.method_8608()) level.method_39279(pos, this, 1);
    }

    @Override
    public void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        boolean powered = level.method_49803(pos);
        boolean active = state.method_11654(ACTIVE);
        // On a rising edge, ACTIVE is stored before the weather is applied. A pylon that stays
        // powered does nothing more, so it must lose power and regain it to fire again.
        if (powered && !active) {
            class_2680 activeState = state.method_11657(ACTIVE, true);
            level.method_8501(pos, activeState);
            applyWeather(level, pos, activeState.method_11654(MODE));
        } else if (!powered && active) {
            // On a falling edge, only ACTIVE is cleared and the weather is left as it is.
            level.method_8501(pos, state.method_11657(ACTIVE, false));
        }
    }

    public static void applyWeather(class_3218 level, class_2338 pos, int mode) {
        // Each mode sets the clear, rain and thunder durations in ticks together with the raining
        // and thundering flags. 12_000 ticks is ten minutes at 20 ticks per second.
        class_5268 data = (class_5268) level.method_8401();
        switch (mode) {
            case 1 -> {
                data.method_167(0);
                data.method_164(12_000);
                data.method_173(0);
                data.method_157(true);
                data.method_147(false);
            }
            case 2 -> {
                data.method_167(0);
                data.method_164(6_000);
                data.method_173(6_000);
                data.method_157(true);
                data.method_147(true);
            }
            // Any mode other than 1 or 2 falls here and clears the weather for 12_000 ticks.
            default -> {
                data.method_167(12_000);
                data.method_164(0);
                data.method_173(0);
                data.method_157(false);
                data.method_147(false);
            }
        }
        // Modes 0, 1 and 2 give pitches 0.85, 1.05 and 1.25 and 10, 14 and 18 particles.
        level.method_8396(null, pos, UtilityFeatureSounds.weather(mode), class_3419.field_15245, 1.0F, 0.85F + 0.2F * mode);
        level.method_14199(class_2398.field_11207, pos.method_10263() + 0.5, pos.method_10264() + 1.05, pos.method_10260() + 0.5, 10 + mode * 4, 0.28, 0.35, 0.28, 0.025);
    }
}
