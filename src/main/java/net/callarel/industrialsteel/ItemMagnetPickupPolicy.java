package net.callarel.industrialsteel;

import java.util.UUID;

/** Which dropped items the Item Magnet may pull toward its user: only those the user could pick up and has a claim to. */
final class ItemMagnetPickupPolicy {
    private ItemMagnetPickupPolicy() {}

    static boolean mayAttract(UUID user, UUID pickupTarget, UUID thrower, boolean inPickupDelay, boolean anotherPlayerCloser) {
        if (inPickupDelay) return false;
        // A drop meant for one player, or thrown by one, is theirs; an unclaimed drop goes to the nearest player.
        if (pickupTarget != null) return pickupTarget.equals(user);
        if (thrower != null) return thrower.equals(user);
        return !anotherPlayerCloser;
    }
}
