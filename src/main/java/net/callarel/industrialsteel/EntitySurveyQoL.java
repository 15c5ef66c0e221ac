/*
 * Answers a sneaking main-hand use of a field_27070 item on a living entity, outside spectator
 * mode, with a chat survey of that entity. The client returns field_5812 without sending messages.
 * The server sends three lines: the name; health with armor; and the type id with distance and
 * block coordinates. A fourth line with speed, jump height and tame state is added for class_1496
 * entities. Every other use returns field_5811 and is left alone.
 */
package net.callarel.industrialsteel;

import java.util.Locale;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1496;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

public final class EntitySurveyQoL implements ModInitializer {
    /**
     * Multiplier that turns the horse's field_23719 attribute value into the blocks-per-second
     * figure printed.
     */
    private static final double HORSE_SPEED_SCALE = 42.1578;

    @Override
    public void onInitialize() {
        UseEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
            if (hand != class_1268.field_5808 || !player.method_5715() || player.method_7325()
                    || !player.method_5998(hand).method_31574(class_1802.field_27070)
                    || !(entity instanceof class_1309 living)) return class_1269.field_5811;
            if (level.method_8608()) return class_1269.field_5812;

            float health = living.method_6032();
            float maximum = living.method_6063();
            // A zero or negative maximum reads as 0% instead of being divided by. For example, 7
            // of 20 health gives 35 and the field_1065 colour; 5 of 20 gives 25 and field_1061;
            // anything above 60 gets field_1060.
            int percentage = maximum <= 0.0F ? 0 : Math.round(health * 100.0F / maximum);
            class_124 healthColor = percentage <= 25 ? class_124.field_1061 : percentage <= 60 ? class_124.field_1065
                    : class_124.field_1060;
            String entityId = class_7923.field_41177.method_10221(living.method_5864()).toString();

            player.method_7353(class_2561.method_43470("Survey: ")
                    .method_27695(class_124.field_1075, class_124.field_1067)
                    .method_10852(living.method_5476().method_27661().method_27692(class_124.field_1068)), false);
            // Locale.ROOT keeps the decimal separator a dot whatever the default locale is.
            player.method_7353(class_2561.method_43470(String.format(Locale.ROOT,
                    "Health %.1f / %.1f (%d%%) | Armor %d", health, maximum, percentage, living.method_6096()))
                    .method_27692(healthColor), false);
            player.method_7353(class_2561.method_43470(String.format(Locale.ROOT,
                    "%s | %.1f blocks away | X %d  Y %d  Z %d", entityId, player.method_5739(living),
                    living.method_31477(), living.method_31478(), living.method_31479()))
                    .method_27692(class_124.field_1080), false);
            if (living instanceof class_1496 horse) {
                double speed = horse.method_26825(class_5134.field_23719) * HORSE_SPEED_SCALE;
                double strength = horse.method_26825(class_5134.field_23728);
                // Approximate jump height in blocks from the jump strength attribute
                double jumpHeight = -0.1817584952 * strength * strength * strength
                        + 3.689713992 * strength * strength + 2.128599134 * strength - 0.343930367;
                String taming = horse.method_6727() ? "Tamed" : "Untamed";
                player.method_7353(class_2561.method_43470(String.format(Locale.ROOT,
                        "Horse: %.1f blocks/s | %.1f-block jump | %s", speed, Math.max(0.0, jumpHeight), taming))
                        .method_27692(class_124.field_1062), false);
            }
            return class_1269.field_5812;
        });
    }
}
