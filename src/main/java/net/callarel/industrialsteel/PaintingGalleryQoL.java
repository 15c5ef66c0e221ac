/*
 * Cycles a painting to the next registered variant of the same width and height when a sneaking
 * player uses the paint brush on it with the main hand. The entity-use callback filters the
 * interaction and checks that the player may edit that spot. On the server it then lists the
 * matching variants in id order and replaces the painting entity with a new one showing the
 * following variant. copyMetadata carries the name, flags and tags over to the new entity. If the
 * new painting cannot stay attached or cannot be spawned, an entity with the earlier variant is
 * spawned in its place.
 */
package net.callarel.industrialsteel;

import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1534;
import net.minecraft.class_1535;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

/**
 * Lets a sneaking player cycle a painting through the variants of the same
 * width and height by using a paint brush on it.
 */
public final class PaintingGalleryQoL implements ModInitializer {
    @Override
    public void onInitialize() {
        UseEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
            // Any other hand, a different item or entity, or a player who isn't sneaking passes,
            // leaving normal interaction untouched.
            if (hand != class_1268.field_5808
                    || !player.method_5715()
                    || player.method_5998(hand).method_7909() != ExpansionFeatures.PAINT_BRUSH
                    || !(entity instanceof class_1534 painting)) {
                return class_1269.field_5811;
            }
            if (!level.method_8505(player, painting.method_6896())
                    || !player.method_7343(painting.method_6896(), painting.method_5735(), player.method_5998(hand))) {
                return class_1269.field_5814;
            }
            // The client reports success without changing anything; the server does the swap.
            if (level.method_8608()) {
                return class_1269.field_5812;
            }

            class_3218 serverLevel = (class_3218) level;
            class_2378<class_1535> registry = serverLevel.method_30349().method_30530(class_7924.field_41209);
            class_1535 currentVariant = painting.method_43404().comp_349();
            // Holds every registered variant of the current size, the current one included, sorted
            // by id string so the cycle order stays stable.
            List<class_6880.class_6883<class_1535>> matching = registry.method_10235().stream()
                    .map(id -> registry.method_40264(class_5321.method_29179(class_7924.field_41209, id)).orElseThrow())
                    .filter(holder -> {
                        class_1535 variant = holder.comp_349();
                        return variant.method_6945() == currentVariant.method_6945()
                                && variant.method_6943() == currentVariant.method_6943();
                    })
                    .sorted(Comparator.comparing(holder -> holder.method_40237().method_29177().toString()))
                    .toList();
            // A list of one means that only the current variant fits.
            if (matching.size() < 2) {
                player.method_7353(class_2561.method_43470("No other painting fits this frame.")
                        .method_27692(class_124.field_1080), true);
                return class_1269.field_5812;
            }

            // Is -1 when the painting's variant isn't found in the list; then current falls back
            // to index 0, and next is (-1 + 1) % size = 0. Otherwise next wraps around, so index 2
            // of 3 gives 0.
            int currentIndex = matching.indexOf(painting.method_43404());
            class_6880.class_6883<class_1535> current = matching.get(Math.max(0, currentIndex));
            class_6880.class_6883<class_1535> next = matching.get((currentIndex + 1) % matching.size());

            // The old painting is removed first; if the new variant cannot be placed, it is restored below.
            class_1534 replacement = new class_1534(serverLevel, painting.method_6896(), painting.method_5735(), next);
            copyMetadata(painting, replacement);
            // The old entity is discarded before the spawn attempt, so on failure the painting has
            // to be rebuilt rather than left in place.
            painting.method_31472();
            if (replacement.method_6888() && serverLevel.method_8649(replacement)) {
                // Pitch is 0.95 + (index % 5) * 0.025, so index 7 gives 0.95 + 2 * 0.025 = 1.0,
                // and pitches repeat every five variants.
                serverLevel.method_8396(null, replacement.method_6896(), ExpansionFeatures.PAINTING_SOUND,
                        class_3419.field_15248, 0.8F, 0.95F + matching.indexOf(next) % 5 * 0.025F);
                // The title comes from a translation key built from the variant id with a
                // "painting" prefix and a "title" suffix, resolved to text on the server.
                String title = class_2561.method_43471(next.method_40237().method_29177().method_48747("painting", "title"))
                        .getString();
                // The position shown is one-based, for example "[3/5]".
                player.method_7353(class_2561.method_43470(
                                "Painting: " + title + " [" + (matching.indexOf(next) + 1) + "/" + matching.size() + "]")
                        .method_27692(class_124.field_1075), true);
                return class_1269.field_5812;
            }

            // The new variant could not be placed; put the original variant back.
            class_1534 restored = new class_1534(serverLevel, painting.method_6896(), painting.method_5735(), current);
            // The discarded painting still supplies the name, flags and tags.
            copyMetadata(painting, restored);
            serverLevel.method_8649(restored);
            player.method_7353(class_2561.method_43470("That painting cannot fit here.")
                    .method_27692(class_124.field_1061), true);
            return class_1269.field_5814;
        });
    }

    /**
     * Copies the custom name and its visibility only when a name is set, then three entity flags
     * pair by pair, then adds each of the source's string tags to the target.
     */
    private static void copyMetadata(class_1534 source, class_1534 target) {
        if (source.method_16914()) {
            target.method_5665(source.method_5797());
            target.method_5880(source.method_5807());
        }
        target.method_5803(source.method_5701());
        target.method_5834(source.method_36361());
        target.method_5684(source.method_5655());
        source.method_5752().forEach(target::method_5780);
    }
}
