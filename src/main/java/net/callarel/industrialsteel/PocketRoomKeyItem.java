/*
 * Handles a right-click with the pocket room key on the server: a key on cooldown fails, and
 * otherwise PocketRoomManager.use moves the player in or out, and its result decides the cooldown
 * length. On the client it returns success without acting.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3468;

/**
 * Right-click the key to enter or leave the player's pocket room. A successful
 * crossing sets a 30-tick cooldown, a failed attempt a 10-tick one.
 */
public final class PocketRoomKeyItem extends class_1792 {
    public PocketRoomKeyItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        if (!level.method_8608()) {
            class_1799 key = player.method_5998(hand);
            if (player.method_7357().method_7904(key.method_7909())) {
                return new class_1271<>(class_1269.field_5814, player.method_5998(hand));
            }
            if (PocketRoomManager.use(player)) {
                // Only a successful crossing counts as a use of the item.
                player.method_7259(class_3468.field_15372.method_14956(this));
                player.method_7357().method_7906(key.method_7909(), 30);
            } else {
                player.method_7357().method_7906(key.method_7909(), 10);
            }
        }
        return new class_1271<>(class_1269.field_5812, player.method_5998(hand));
    }
}
