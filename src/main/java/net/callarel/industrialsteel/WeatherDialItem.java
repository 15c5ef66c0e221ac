/*
 * Lets a player cycle a WeatherPylonBlock's MODE by using this item on it: forward normally,
 * backward while sneaking. The server writes the new state and reports the chosen mode in the
 * action bar. If the pylon is redstone-powered, the server applies the weather at once through
 * WeatherPylonBlock.applyWeather; otherwise it only plays a selection sound. modeName and
 * modeColor map modes 0, 1 and 2 to a message key suffix and a text colour, and treat any other
 * value like 0.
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
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

public final class WeatherDialItem extends class_1792 {
    public WeatherDialItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 level, List<class_2561> text, class_1836 flag) {
        text.add(class_2561.method_43471("item.ideas.weather_dial.tooltip.1").method_27692(class_124.field_1080));
        text.add(class_2561.method_43471("item.ideas.weather_dial.tooltip.2").method_27692(class_124.field_1075));
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 level = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = level.method_8320(pos);
        // Blocks other than pylons return PASS so that other use handling can proceed.
        if (!(state.method_26204() instanceof WeatherPylonBlock)) return class_1269.field_5811;

        class_1657 player = context.method_8036();
        int direction = player != null && player.method_5715() ? -1 : 1;
        // floorMod keeps the result in 0..2 when stepping back. From mode 0 while sneaking, 0 +
        // (-1) = -1, and floorMod(-1, 3) = 2.
        int next = Math.floorMod(state.method_11654(WeatherPylonBlock.MODE) + direction, 3);
        class_2680 updated = state.method_11657(WeatherPylonBlock.MODE, next);

        // Only the server changes the block and the weather. The client still returns SUCCESS so
        // the use registers on both sides.
        if (!level.method_8608()) {
            level.method_8501(pos, updated);
            if (player != null) {
                player.method_7259(class_3468.field_15372.method_14956(this));
                player.method_7353(class_2561.method_43469("message.ideas.weather_dial.selected", class_2561.method_43471("message.ideas.weather_mode." + modeName(next))).method_27692(modeColor(next)), true);
            }
            // The dial leaves ACTIVE untouched, so a pylon that stays powered would not reapply by
            // itself. Applying the weather here makes the new mode take effect immediately.
            if (level instanceof class_3218 serverLevel && serverLevel.method_49803(pos)) {
                WeatherPylonBlock.applyWeather(serverLevel, pos, next);
            } else {
                // The pitch rises with the mode: 0.9, 1.05 and 1.2 for modes 0, 1 and 2.
                level.method_8396(null, pos, UtilityFeatureSounds.WEATHER_SELECT, class_3419.field_15245, 0.65F, 0.9F + 0.15F * next);
            }
        }
        return class_1269.field_5812;
    }

    private static String modeName(int mode) {
        return switch (mode) {
            case 1 -> "rain";
            case 2 -> "thunder";
            default -> "clear";
        };
    }

    private static class_124 modeColor(int mode) {
        return switch (mode) {
            case 1 -> class_124.field_1075;
            case 2 -> class_124.field_1064;
            default -> class_124.field_1054;
        };
    }
}
