/*
 * Consumable item that calls every living Capybara within 12 blocks toward the user. On the
 * server, each capybara has its target cleared, paths to the player at speed 1.15, heals 4 health
 * and shows particles. Then one item is used up (none in creative mode), a use stat and a sound
 * are recorded, and an action-bar message reports how many came. The tooltip adds two translated
 * lines.
 */
package net.callarel.industrialsteel;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

public final class WetlandForageBundleItem extends class_1792 {
    public WetlandForageBundleItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // The client returns SUCCESS without doing anything; the search and all effects run only
        // in the server world.
        if (!(level instanceof class_3218 world)) return new class_1271<>(class_1269.field_5812, player.method_5998(hand));

        // The search box is the player's bounding box grown by 12 on every side, and the
        // method_5805 filter keeps only living capybaras.
        List<Capybara> capybaras = level.method_8390(Capybara.class, player.method_5829().method_1014(12.0), class_1309::method_5805);
        if (capybaras.isEmpty()) {
            player.method_7353(class_2561.method_43470("No capybaras nearby"), true);
            // With no capybara found, the item is not consumed and the use returns FAIL.
            return new class_1271<>(class_1269.field_5814, player.method_5998(hand));
        }

        for (Capybara capybara : capybaras) {
            // Any current target is cleared before the navigation order toward the player is
            // given.
            capybara.method_5980(null);
            capybara.method_5942().method_6335(player, 1.15);
            capybara.method_6025(4.0F);
            world.method_14199(class_2398.field_11211, capybara.method_23317(), capybara.method_23318() + 0.65, capybara.method_23321(), 5, 0.35, 0.25, 0.35, 0.02);
        }
        // One item is used per use, however many capybaras respond, and creative players keep it.
        if (!player.method_31549().field_7477) stack.method_7934(1);
        player.method_7259(class_3468.field_15372.method_14956(this));
        level.method_8396(null, player.method_24515(), class_3417.field_34375, class_3419.field_15248, 0.8F, 1.05F);
        // One capybara gets the singular message. Otherwise the count is spelled out, for example
        // "3 capybaras come for forage".
        player.method_7353(class_2561.method_43470(capybaras.size() == 1 ? "A capybara comes for forage" : capybaras.size() + " capybaras come for forage"), true);
        return new class_1271<>(class_1269.field_5812, player.method_5998(hand));
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 level, List<class_2561> text, class_1836 flag) {
        text.add(class_2561.method_43471("item.ideas.wetland_forage_bundle.tooltip.1").method_27692(class_124.field_1080));
        text.add(class_2561.method_43471("item.ideas.wetland_forage_bundle.tooltip.2").method_27692(class_124.field_1077));
    }
}
