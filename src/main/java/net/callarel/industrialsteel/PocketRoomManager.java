/*
 * Moves a server player from where they stand to a per-player room in the pocket realm dimension,
 * and back again. use picks enter or leave from the player's current dimension. enter builds the
 * room if its marker block is missing, teleports the player and stores the starting point as a
 * prefixed string tag on the player. leave parses that tag, finds a clear spot near it and
 * teleports the player back. If the stored point, its dimension or any standing spot near it is
 * unavailable, the player goes to the overworld spawn instead.
 */
package net.callarel.industrialsteel;

import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/** Builds and persistently tracks one tiny private room per player. */
public final class PocketRoomManager {
    public static final class_5321<class_1937> POCKET_REALM = class_5321.method_29179(
            class_7924.field_41223, new class_2960("ideas", "pocket_realm"));

    /**
     * This is the room's ground level: the player's feet land at this y, one block above the floor
     * layer.
     */
    private static final int ROOM_Y = 64;
    /**
     * Grid step between room centers; each room spans 11 blocks, so neighboring rooms leave a gap
     * of 21.
     */
    private static final int ROOM_SPACING = 32;
    /**
     * Saved tag form: this prefix, then dimension id, x, y, z, yaw and pitch, joined by "|".
     */
    private static final String ORIGIN_PREFIX = "ideas:pocket_room_origin|";

    private PocketRoomManager() {}

    public static boolean use(class_1657 player) {
        if (!(player instanceof class_3222 serverPlayer)) {
            return false;
        }
        if (POCKET_REALM.equals(serverPlayer.method_37908().method_27983())) {
            return leave(serverPlayer);
        }
        return enter(serverPlayer);
    }

    private static boolean enter(class_3222 player) {
        // Null when the realm dimension isn't loaded on this server.
        class_3218 realm = player.method_51469().method_8503().method_3847(POCKET_REALM);
        if (realm == null) {
            player.method_7353(class_2561.method_43471("message.ideas.pocket_room.unavailable"), true);
            return false;
        }

        // Captured before teleporting, because afterwards the player's position is inside the
        // realm.
        Origin origin = captureOrigin(player);
        class_2338 roomFloor = roomCenter(player.method_5667());
        buildRoom(realm, roomFloor);

        boolean moved = player.method_48105(realm,
                roomFloor.method_10263() + 0.5D, roomFloor.method_10264(), roomFloor.method_10260() + 0.5D,
                Set.of(), player.method_36454(), player.method_36455());
        if (!moved) {
            player.method_7353(class_2561.method_43471("message.ideas.pocket_room.open_failed"), true);
            return false;
        }
        // Written only after the move succeeds, so a failed entry keeps any earlier saved origin.
        saveOrigin(player, origin);
        finishTeleport(player);
        player.method_7353(class_2561.method_43471("message.ideas.pocket_room.opened"), true);
        return true;
    }

    private static boolean leave(class_3222 player) {
        Origin origin = origin(player);
        if (origin == null) {
            return emergencyExit(player, "message.ideas.pocket_room.missing_origin");
        }

        class_3218 destination = player.method_51469().method_8503().method_3847(origin.dimension());
        if (destination == null) {
            return emergencyExit(player, "message.ideas.pocket_room.missing_dimension");
        }

        class_243 safe = safeReturnPosition(destination, origin);
        if (safe == null) {
            return emergencyExit(player, "message.ideas.pocket_room.blocked_origin");
        }
        // Selects the "returned nearby" message whenever the chosen spot differs from the saved
        // coordinates.
        boolean nudged = safe.field_1352 != origin.x() || safe.field_1351 != origin.y() || safe.field_1350 != origin.z();

        boolean moved = player.method_48105(destination, safe.field_1352, safe.field_1351, safe.field_1350, Set.of(),
                origin.yaw(), origin.pitch());
        if (!moved) {
            player.method_7353(class_2561.method_43471("message.ideas.pocket_room.return_failed"), true);
            return false;
        }
        // Cleared only after a successful return; on failure the tag stays, so the next use can
        // retry.
        clearOrigin(player);
        finishTeleport(player);
        player.method_7353(class_2561.method_43471(nudged
                ? "message.ideas.pocket_room.returned_nearby"
                : "message.ideas.pocket_room.returned"), true);
        return true;
    }

    /**
     * Returns the exact saved position when the feet and head cells are clear, without checking
     * the block beneath. Otherwise it searches square rings of radius 0 to 5 around the saved
     * block, trying heights 0, +1, -1, +2, -2, +3, -3 at each radius before widening, so a spot
     * three blocks straight up beats one a block to the side. That is at most 121 columns * 7 =
     * 847 candidates, and a hit is returned as its block's bottom center.
     */
    private static class_243 safeReturnPosition(class_3218 level, Origin origin) {
        class_2338 originalFeet = class_2338.method_49637(origin.x(), origin.y(), origin.z());
        if (hasBodySpace(level, originalFeet)) {
            return new class_243(origin.x(), origin.y(), origin.z());
        }

        int[] verticalOffsets = {0, 1, -1, 2, -2, 3, -3};
        for (int radius = 0; radius <= 5; radius++) {
            for (int dy : verticalOffsets) {
                for (int dx = -radius; dx <= radius; dx++) {
                    for (int dz = -radius; dz <= radius; dz++) {
                        // Keeps only cells on the ring's edge, at Chebyshev distance equal to
                        // radius; radius 0 is the single center column.
                        if (Math.max(Math.abs(dx), Math.abs(dz)) != radius) {
                            continue;
                        }
                        class_2338 candidate = originalFeet.method_10069(dx, dy, dz);
                        if (isSafeStandingPosition(level, candidate)) {
                            return class_243.method_24955(candidate);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Both the feet cell and the cell above it need empty collision shapes.
     */
    private static boolean hasBodySpace(class_3218 level, class_2338 feet) {
        return level.method_8320(feet).method_26220(level, feet).method_1110()
                && level.method_8320(feet.method_10084()).method_26220(level, feet.method_10084()).method_1110();
    }

    private static boolean isSafeStandingPosition(class_3218 level, class_2338 feet) {
        class_2338 support = feet.method_10074();
        return hasBodySpace(level, feet)
                && level.method_8320(support).method_26206(level, support, class_2350.field_11036);
    }

    /**
     * Runs after every successful teleport: it clears velocity and fall distance, then spawns 32
     * particles around the body and plays the travel sound in whatever world the player is now in.
     */
    private static void finishTeleport(class_3222 player) {
        player.method_18799(class_243.field_1353);
        player.field_6037 = true;
        player.field_6017 = 0.0F;
        if (player.method_37908() instanceof class_3218 destination) {
            destination.method_14199(class_2398.field_11214,
                    player.method_23317(), player.method_23318() + 1.0D, player.method_23321(),
                    32, 0.45D, 0.65D, 0.45D, 0.08D);
            destination.method_8396(null, player.method_24515(), UtilityFeatureSounds.POCKET_TRAVEL,
                    class_3419.field_15248, 0.8F, 1.1F);
        }
    }

    private static Origin captureOrigin(class_3222 player) {
        return new Origin(player.method_37908().method_27983(),
                player.method_23317(), player.method_23318(), player.method_23321(),
                player.method_36454(), player.method_36455());
    }

    private static void saveOrigin(class_3222 player, Origin origin) {
        // Removing older origin tags first leaves a single one, which matters because origin()
        // reads only the first match.
        clearOrigin(player);
        player.method_5780(ORIGIN_PREFIX + origin.dimension().method_29177() + "|"
                + origin.x() + "|" + origin.y() + "|" + origin.z() + "|"
                + origin.yaw() + "|" + origin.pitch());
    }

    private static void clearOrigin(class_3222 player) {
        // Iterates a copy so that tags can be removed during the loop.
        Set<String> tags = Set.copyOf(player.method_5752());
        for (String tag : tags) {
            if (tag.startsWith(ORIGIN_PREFIX)) {
                player.method_5738(tag);
            }
        }
    }

    /**
     * Reads the first tag with the origin prefix that splits into six parts and skips prefixed
     * tags with another part count. A number that fails to parse (NumberFormatException is an
     * IllegalArgumentException) or a non-finite value yields null instead of moving on to later
     * tags.
     */
    private static Origin origin(class_3222 player) {
        for (String tag : player.method_5752()) {
            if (!tag.startsWith(ORIGIN_PREFIX)) {
                continue;
            }
            String[] parts = tag.substring(ORIGIN_PREFIX.length()).split("\\|");
            if (parts.length != 6) {
                continue;
            }
            try {
                Origin origin = new Origin(class_5321.method_29179(
                        class_7924.field_41223, new class_2960(parts[0])),
                        Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]),
                        Float.parseFloat(parts[4]), Float.parseFloat(parts[5]));
                return origin.isFinite() ? origin : null;
            } catch (IllegalArgumentException malformed) {
                return null;
            }
        }
        return null;
    }

    /**
     * Sends the player to the overworld spawn block, centered and 0.1 above it, with yaw read from
     * the overworld. The origin is cleared and the message shown only if that teleport succeeds.
     */
    private static boolean emergencyExit(class_3222 player, String key) {
        class_3218 overworld = player.method_51469().method_8503().method_30002();
        class_2338 spawn = overworld.method_43126();
        boolean moved = player.method_48105(overworld, spawn.method_10263() + 0.5D, spawn.method_10264() + 0.1D,
                spawn.method_10260() + 0.5D, Set.of(), overworld.method_43127(), 0.0F);
        if (moved) {
            clearOrigin(player);
            finishTeleport(player);
            player.method_7353(class_2561.method_43471(key), true);
        }
        return moved;
    }

    /**
     * Folds each 64-bit UUID half into an int by XOR of its high and low words, then maps it with
     * floorMod into -900..899, giving a 1800 * 1800 grid of 3,240,000 cells. For example, hashX =
     * -1 gives floorMod 1799, column 899 and x = 899 * 32 = 28768. Different UUIDs can land on the
     * same cell.
     */
    private static class_2338 roomCenter(UUID playerId) {
        long most = playerId.getMostSignificantBits();
        long least = playerId.getLeastSignificantBits();
        int hashX = (int) (most ^ (most >>> 32));
        int hashZ = (int) (least ^ (least >>> 32));
        int columnX = Math.floorMod(hashX, 1800) - 900;
        int columnZ = Math.floorMod(hashZ, 1800) - 900;
        return new class_2338(columnX * ROOM_SPACING, ROOM_Y, columnZ * ROOM_SPACING);
    }

    /**
     * The marker block under the center shows the room is already built, so later entries keep
     * whatever the player changed inside. If the marker is gone, the whole shell is rebuilt and
     * the interior reset to air.
     */
    private static void buildRoom(class_3218 level, class_2338 center) {
        if (level.method_8320(center.method_10074()).method_27852(class_2246.field_23261)) {
            return;
        }

        // Fills an 11 * 11 * 8 box: layer -1 is floor, layer 6 is ceiling, the outer ring of
        // layers 0 to 5 is wall, and the inside is air, a 9 * 9 * 6 space.
        for (int dx = -5; dx <= 5; dx++) {
            for (int dz = -5; dz <= 5; dz++) {
                for (int dy = -1; dy <= 6; dy++) {
                    boolean floor = dy == -1;
                    boolean ceiling = dy == 6;
                    boolean wall = Math.abs(dx) == 5 || Math.abs(dz) == 5;
                    class_2248 block = floor || ceiling ? class_2246.field_9978
                            : wall ? class_2246.field_27115 : class_2246.field_10124;
                    level.method_8501(center.method_10069(dx, dy, dz), block.method_9564());
                }
            }
        }

        // Placed after the floor so it replaces the floor block there; it is the marker checked at
        // the top.
        level.method_8501(center.method_10074(), class_2246.field_23261.method_9564());
        level.method_8501(center.method_10069(0, 5, 0), class_2246.field_10174.method_9564());
        for (int dx = -4; dx <= 4; dx++) {
            for (int dz = -4; dz <= 4; dz++) {
                // Replaces the floor's outermost inner ring, at distance 4, with a border block.
                if (Math.max(Math.abs(dx), Math.abs(dz)) == 4) {
                    level.method_8501(center.method_10069(dx, -1, dz), class_2246.field_23874.method_9564());
                }
            }
        }
        level.method_8501(center.method_10069(3, 0, 3), class_2246.field_9980.method_9564());
        level.method_8501(center.method_10069(-3, 0, -3), class_2246.field_10443.method_9564());
        level.method_8501(center.method_10069(4, 0, 4), class_2246.field_10455.method_9564());
        level.method_8501(center.method_10069(4, 0, -4), class_2246.field_10455.method_9564());
        level.method_8501(center.method_10069(-4, 0, 4), class_2246.field_10455.method_9564());
        level.method_8501(center.method_10069(-4, 0, -4), class_2246.field_10455.method_9564());
    }

    /**
     * The saved return point; isFinite rejects the NaN or infinite values that number parsing
     * would otherwise accept.
     */
    private record Origin(class_5321<class_1937> dimension, double x, double y, double z, float yaw, float pitch) {
        private boolean isFinite() {
            return Double.isFinite(x) && Double.isFinite(y) && Double.isFinite(z)
                    && Float.isFinite(yaw) && Float.isFinite(pitch);
        }
    }
}
