/*
 * Runs a sweep around the player when method_7836 is called. Every live class_1542 and class_1303
 * entity inside a box around the player is given a fixed-speed velocity toward a point just above
 * the player. Item entities are first filtered by ItemMagnetPickupPolicy, and both kinds are
 * skipped when another player stands closer. The two counts choose between a result message with a
 * sound and a statistic, or an empty message. Once the early checks pass, method_7906 with 20 is
 * applied on every path, including non-class_3218 levels and sweeps that moved nothing.
 */
package net.callarel.industrialsteel;

import java.util.List;
import java.util.UUID;

import net.callarel.industrialsteel.mixin.ItemEntityPickupAccessor;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

public final class ItemMagnetItem extends class_1792 {
    public ItemMagnetItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        // Spectating or non-living players get field_5811 and their stack back unchanged, and the
        // method_7906 call at the end is not reached.
        if (player.method_7325() || !player.method_5805()) {
            return new class_1271<>(class_1269.field_5811, player.method_5998(hand));
        }

        class_1799 heldStack = player.method_5998(hand);
        // If method_7904 matches the held stack's item, the use is refused with field_5814 before
        // any entity is looked at.
        if (player.method_7357().method_7904(heldStack.method_7909())) {
            return new class_1271<>(class_1269.field_5814, player.method_5998(hand));
        }
        // Only a class_3218 level runs the sweep; any other level falls through to method_7906 and
        // field_5812 with no entity or message changes.
        if (level instanceof class_3218 serverLevel) {
            // The box is 20 wide on x and z and 11 tall, from 5 below to 6 above method_23318, so
            // it is not centred vertically on the player.
            class_238 area = new class_238(
                    player.method_23317() - 10.0,
                    player.method_23318() - 5.0,
                    player.method_23321() - 10.0,
                    player.method_23317() + 10.0,
                    player.method_23318() + 6.0,
                    player.method_23321() + 10.0
            );
            // Every pulled entity is aimed at this one point, 0.75 above the player's position.
            class_243 target = player.method_19538().method_1031(0.0, 0.75, 0.0);

            int items = 0;
            for (class_1542 itemEntity : serverLevel.method_18467(class_1542.class, area)) {
                // Dead entities and those whose method_6983 stack is empty are skipped and not
                // counted.
                if (!itemEntity.method_5805() || itemEntity.method_6983().method_7960()) {
                    continue;
                }

                boolean inPickupDelay = itemEntity.method_6977();
                UUID pickupTarget = ((ItemEntityPickupAccessor) itemEntity).ideas$getPickupTarget();
                class_1297 thrower = itemEntity.method_24921();
                UUID throwerId = thrower instanceof class_1657 ? thrower.method_5667() : null;
                // The closer-player test runs only when there is no pickup delay, no pickup target
                // and no player thrower; in every other case the short-circuit skips its loop over
                // all players.
                boolean anotherPlayerIsCloserToDrop = !inPickupDelay
                        && pickupTarget == null
                        && throwerId == null
                        && isAnotherPlayerCloser(serverLevel, player, itemEntity);
                // mayAttract sees the user's id, the pickup target, the thrower id, the delay flag
                // and the closer-player flag; a false result leaves the entity untouched and
                // uncounted.
                if (!ItemMagnetPickupPolicy.mayAttract(
                        player.method_5667(),
                        pickupTarget,
                        throwerId,
                        inPickupDelay,
                        anotherPlayerIsCloserToDrop
                )) {
                    continue;
                }

                class_243 pull = target.method_1020(itemEntity.method_19538());
                // Entities within this small threshold of target are left alone and not counted,
                // which also avoids normalising a near-zero vector.
                if (pull.method_1027() <= 0.01) {
                    continue;
                }
                // The velocity is replaced, not added to: pull is scaled to length 1.15 whatever
                // the distance, so an entity 10 away and one 0.5 away move at the same speed.
                itemEntity.method_18799(pull.method_1029().method_1021(1.15));
                itemEntity.field_6037 = true;
                items++;
            }

            int experienceOrbs = 0;
            for (class_1303 orb : serverLevel.method_18467(class_1303.class, area)) {
                // Orbs get no policy check; only the closer-player test guards them, and it runs
                // for every orb.
                if (isAnotherPlayerCloser(serverLevel, player, orb)) {
                    continue;
                }

                class_243 pull = target.method_1020(orb.method_19538());
                if (pull.method_1027() <= 0.01) {
                    continue;
                }
                orb.method_18799(pull.method_1029().method_1021(1.15));
                orb.field_6037 = true;
                experienceOrbs++;
            }

            // Moving any entity of either kind plays the sound at the player's block position with
            // a null first argument and adds to the statistic for this item.
            if (items + experienceOrbs > 0) {
                serverLevel.method_8396(
                        null,
                        player.method_24515(),
                        ToolEffectSounds.MAGNET_PULL,
                        class_3419.field_15248,
                        0.8F,
                        1.25F
                );
                player.method_7259(class_3468.field_15372.method_14956(this));
                // The result message shows both counts, so 3 items and 0 orbs still uses the
                // result key rather than the empty one.
                player.method_7353(
                        class_2561.method_43469("message.ideas.item_magnet.result", items, experienceOrbs),
                        true
                );
            } else {
                player.method_7353(class_2561.method_43471("message.ideas.item_magnet.empty"), true);
            }
        }

        // This runs on both sides once the early checks pass, so a sweep that moved nothing still
        // calls method_7906 with 20.
        player.method_7357().method_7906(heldStack.method_7909(), 20);
        return new class_1271<>(class_1269.field_5812, player.method_5998(hand));
    }

    // True when a living, non-spectating player other than the magnet user stands noticeably closer to the entity.
    private static boolean isAnotherPlayerCloser(
            class_3218 level,
            class_1657 magnetUser,
            class_1297 entity
    ) {
        // Because of the 0.25 margin, equal or slightly nearer players do not count: if
        // userDistance is 4.0, another player must measure below 3.75. Dead and spectating players
        // are ignored, and every player in level is scanned.
        double userDistance = entity.method_5858(magnetUser);
        for (class_1657 other : level.method_18456()) {
            if (other != magnetUser && other.method_5805() && !other.method_7325()
                    && entity.method_5858(other) + 0.25 < userDistance) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 level, List<class_2561> tooltip, class_1836 flag) {
        tooltip.add(class_2561.method_43471("item.ideas.item_magnet.tooltip.1").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("item.ideas.item_magnet.tooltip.2").method_27692(class_124.field_1062));
    }
}
