/*
 * Registers a use-entity callback that shears many sheep with one main-hand click on a shearable
 * sheep. It only acts when several player and item checks pass. The clicked sheep sets the centre
 * of a search box, and the sheep found there are sorted so the clicked one goes first and the rest
 * follow nearest first. Each sheep sheared charges the same held stack through method_7956(1, …).
 * The loop stops at MAX_SHEEP or when that stack becomes empty.
 */
package net.callarel.industrialsteel;

import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1472;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_5712;

public final class BatchShearingQoL implements ModInitializer {
    private static final double RADIUS = 4.0D;
    private static final int MAX_SHEEP = 16;

    @Override
    public void onInitialize() {
        UseEntityCallback.EVENT.register((player, level, hand, target, hitResult) -> {
            class_1799 heldStack = player.method_5998(hand);
            // Any failed condition falls through with field_5811. Requiring the clicked target
            // itself to pass method_27072 means a click on an unshearable sheep never starts a
            // batch, even when its neighbours could be sheared.
            if (hand != class_1268.field_5808 || !player.method_5715() || player.method_7325() || !player.method_31549().field_7476 || !heldStack.method_31574(class_1802.field_8868) || !(target instanceof class_1472 primarySheep) || !primarySheep.method_27072()) {
                return class_1269.field_5811;
            }

            // If the clicked sheep's position may not be modified, the callback returns field_5814
            // before any neighbour is touched.
            if (!level.method_8505(player, primarySheep.method_24515())) {
                return class_1269.field_5814;
            }
            // On any level that is not a class_3218, the callback reports field_5812 without
            // shearing, so only the class_3218 side changes entities.
            if (!(level instanceof class_3218 serverWorld)) {
                return class_1269.field_5812;
            }

            // The box is the clicked sheep's bounding box grown by 4.0, and the filter keeps only
            // sheep passing method_27072 at query time. The clicked sheep is also in this list,
            // which is why the sort below puts it first.
            List<class_1472> sheep = serverWorld.method_8390(
                    class_1472.class,
                    primarySheep.method_5829().method_1014(RADIUS),
                    class_1472::method_27072);
            // The clicked sheep comes first, the rest by distance to it
            sheep.sort(Comparator.comparingDouble(candidate -> candidate == primarySheep ? -1.0D : candidate.method_5858(primarySheep)));

            int sheared = 0;
            for (class_1472 candidate : sheep) {
                // With 20 eligible sheep, only the first 16 in sorted order are sheared. The loop
                // also stops if the held stack empties partway through the batch.
                if (sheared >= MAX_SHEEP || heldStack.method_7960()) {
                    break;
                }
                // Each candidate is checked again because the list was filtered only once, and a
                // neighbour may stand at a position the player may not modify.
                if (candidate.method_27072() && serverWorld.method_8505(player, candidate.method_24515())) {
                    candidate.method_6636(class_3419.field_15248);
                    candidate.method_32875(class_5712.field_28730, player);
                    heldStack.method_7956(1, player, entity -> entity.method_20236(hand));
                    sheared++;
                }
            }
            // Returns field_5812 only if at least one sheep was sheared; if every recheck failed,
            // it returns field_5811.
            return sheared > 0 ? class_1269.field_5812 : class_1269.field_5811;
        });
    }
}
