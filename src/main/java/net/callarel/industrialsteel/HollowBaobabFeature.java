/*
 * Generates a hollow tree: it checks the ground under the footprint and that every cell it will
 * occupy can be replaced, clears vegetation, and builds a cornerless 5x5 ring of upright logs with
 * a three-high doorway gap. It then adds buttresses, four branches and a jittered, domed canopy.
 * Every log placed or found goes into one shared set, and that set seeds the search that decides
 * which canopy cells become leaves, so all logs must exist before leaves are placed. Each early
 * return of false happens before any block is changed.
 */
package net.callarel.industrialsteel;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2397;
import net.minecraft.class_2465;
import net.minecraft.class_2680;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;

public final class HollowBaobabFeature extends class_3031<class_3111> {
    public HollowBaobabFeature() {
        super(class_3111.field_24893);
    }

    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_5281 level = context.method_33652();
        class_5819 random = context.method_33654();
        class_2338 origin = context.method_33655();
        // Trunk height is 8 to 11; the upper position test at trunkHeight + 3 matches the top
        // canopy layer, and the sapling's own placement test must pass at the origin.
        int trunkHeight = 8 + random.method_43048(4);
        if (level.method_31606(origin.method_10074()) || level.method_31606(origin.method_10086(trunkHeight + 3))
                || !BaobabExpansion.BAOBAB_SAPLING.method_9564().method_26184(level, origin)) {
            return false;
        }

        // Each footprint cell (the shell ring plus the inner 3x3) needs a block below that passes
        // hasGround; the separate check at z + 3 covers the cell in front of the doorway.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                if (isFootprint(dx, dz) && !hasGround(level, origin.method_10069(dx, -1, dz))) return false;
            }
        }
        if (!hasGround(level, origin.method_10069(0, -1, 3))) return false;
        // Corner columns are only checked at the top level, where isRimCorner adds them; every
        // other level checks just the footprint.
        for (int y = 0; y <= trunkHeight; y++) {
            for (int dx = -2; dx <= 2; dx++) {
                for (int dz = -2; dz <= 2; dz++) {
                    if ((isFootprint(dx, dz) || isRimCorner(dx, dz, y, trunkHeight))
                            && !canReplace(level, origin.method_10069(dx, y, dz))) return false;
                }
            }
        }
        // The three-high column at z + 3 is cleared later, so it must be replaceable too.
        for (int y = 0; y <= 2; y++) {
            if (!canReplace(level, origin.method_10069(0, y, 3))) return false;
        }

        // Clears the inner 3x3 at every height and the doorway cells at z + 2 and z + 3 for y 0 to
        // 2; the earlier checks limited these cells to air or replaceable blocks.
        for (int y = 0; y <= trunkHeight; y++) {
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) clearVegetation(level, origin.method_10069(dx, y, dz));
            }
            if (y <= 2) {
                clearVegetation(level, origin.method_10069(0, y, 2));
                clearVegetation(level, origin.method_10069(0, y, 3));
            }
        }

        class_2680 upright = BaobabExpansion.BAOBAB_LOG.method_9564()
                .method_11657(class_2465.field_11459, class_2350.class_2351.field_11052);
        Set<class_2338> logs = new HashSet<>();
        for (int y = 0; y <= trunkHeight; y++) {
            for (int dx = -2; dx <= 2; dx++) {
                for (int dz = -2; dz <= 2; dz++) {
                    // Keeps shell cells and, at the top level only, the four corners; the doorway
                    // (dx 0, dz 2, y 0 to 2) stays open and the inner 3x3 stays hollow.
                    if ((!isShell(dx, dz) && !isRimCorner(dx, dz, y, trunkHeight)) || isDoor(dx, dz, y)) continue;
                    class_2338 pos = origin.method_10069(dx, y, dz);
                    placeLog(level, pos, upright, logs);
                }
            }
            // For y from 2 to trunkHeight - 2, each level has a 45% chance of a log one block
            // outside the shell on a random horizontal side; field_11035 is skipped at y == 2, the
            // only level in this range that the doorway column reaches.
            if (y > 1 && y < trunkHeight - 1 && random.method_43057() < 0.45f) {
                class_2350 side = class_2350.class_2353.field_11062.method_10183(random);
                class_2338 pos = origin.method_10079(side, 3).method_10086(y);
                if (side != class_2350.field_11035 || y > 2) placeLog(level, pos, upright, logs);
            }
        }
        // Three buttresses are always tried; a fourth along field_11035 is tried half the time,
        // starting two blocks to one side of the origin.
        addButtress(level, origin, class_2350.field_11043, upright, random, logs);
        addButtress(level, origin, class_2350.field_11034, upright, random, logs);
        addButtress(level, origin, class_2350.field_11039, upright, random, logs);
        if (random.method_43056()) {
            class_2350 side = random.method_43056() ? class_2350.field_11034 : class_2350.field_11039;
            addButtress(level, origin.method_10079(side, 2), class_2350.field_11035, upright, random, logs);
        }
        addBranch(level, origin.method_10086(trunkHeight - 1), class_2350.field_11043, random, logs);
        addBranch(level, origin.method_10086(trunkHeight), class_2350.field_11034, random, logs);
        addBranch(level, origin.method_10086(trunkHeight - 1), class_2350.field_11035, random, logs);
        addBranch(level, origin.method_10086(trunkHeight + 1), class_2350.field_11039, random, logs);

        // Canopy centre shifts -1 to 1 on each axis; layers -2 to 1 get radii 5, 6, 7, 5 and sit
        // at trunkHeight to trunkHeight + 3.
        int canopyOffsetX = random.method_43048(3) - 1;
        int canopyOffsetZ = random.method_43048(3) - 1;
        Set<class_2338> canopy = new HashSet<>();
        for (int layer = -2; layer <= 1; layer++) {
            int radius = layer == 0 ? 7 : (layer == -1 ? 6 : 5);
            int y = trunkHeight + 2 + layer;
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    int distanceSq = dx * dx + dz * dz;
                    int wobble = random.method_43048(9) - 4;
                    // A cell is dropped beyond radius² jittered by -4 to +4, or with 18% chance
                    // outside the (radius - 2) core; for radius 7, distanceSq 50 survives only
                    // when wobble is at least 1, while distanceSq 25 or less is always kept.
                    if (distanceSq > radius * radius + wobble || (distanceSq > (radius - 2) * (radius - 2)
                            && random.method_43057() < 0.18f)) continue;
                    class_2338 pos = origin.method_10069(dx + canopyOffsetX, y, dz + canopyOffsetZ);
                    if (canReplace(level, pos)) canopy.add(pos);
                }
            }
        }
        placeSupportedLeaves(level, logs, canopy);
        return true;
    }

    /**
     * The 5x5 square minus its four corners: twenty-one cells.
     */
    private static boolean isFootprint(int dx, int dz) {
        return isShell(dx, dz) || (Math.abs(dx) <= 1 && Math.abs(dz) <= 1);
    }

    private static boolean isRimCorner(int dx, int dz, int y, int trunkHeight) {
        return y == trunkHeight && Math.abs(dx) == 2 && Math.abs(dz) == 2;
    }

    /**
     * The twelve cells at Chebyshev distance 2, corners excluded.
     */
    private static boolean isShell(int dx, int dz) {
        return Math.max(Math.abs(dx), Math.abs(dz)) == 2 && (Math.abs(dx) != 2 || Math.abs(dz) != 2);
    }

    private static boolean isDoor(int dx, int dz, int y) {
        return dx == 0 && dz == 2 && y <= 2;
    }

    /**
     * True only for air or replaceable blocks holding no fluid, at positions that pass canAccess.
     */
    private static boolean canReplace(class_5281 level, class_2338 pos) {
        if (!canAccess(level, pos)) return false;
        class_2680 state = level.method_8320(pos);
        return state.method_26227().method_15769() && (state.method_26215() || state.method_45474());
    }

    /**
     * Every read and write here goes through these three position tests first.
     */
    private static boolean canAccess(class_5281 level, class_2338 pos) {
        return !level.method_31606(pos) && level.method_37368(pos) && level.method_22340(pos);
    }

    private static boolean hasGround(class_5281 level, class_2338 pos) {
        return canAccess(level, pos) && level.method_8320(pos).method_26206(level, pos, class_2350.field_11036);
    }

    private static void clearVegetation(class_5281 level, class_2338 pos) {
        if (!level.method_8320(pos).method_26215()) level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    /**
     * An existing baobab log counts as success and is recorded without being rewritten, so the
     * shell, buttresses and branches can overlap; a false result stops the caller's run.
     */
    private static boolean placeLog(class_5281 level, class_2338 pos, class_2680 state, Set<class_2338> logs) {
        if (!canAccess(level, pos)) return false;
        if (level.method_8320(pos).method_27852(BaobabExpansion.BAOBAB_LOG)) {
            logs.add(pos.method_10062());
            return true;
        }
        if (!canReplace(level, pos) || !level.method_8652(pos, state, 3)) return false;
        logs.add(pos.method_10062());
        return true;
    }

    /**
     * Length is 3 or 4; distance 2 is placed upright and later cells lie along the direction's
     * axis, stopping at the first failure.
     */
    private static void addButtress(class_5281 level, class_2338 origin, class_2350 direction, class_2680 upright,
            class_5819 random, Set<class_2338> logs) {
        int length = 3 + random.method_43048(2);
        class_2350.class_2351 axis = direction.method_10166();
        class_2680 state = BaobabExpansion.BAOBAB_LOG.method_9564().method_11657(class_2465.field_11459, axis);
        for (int distance = 2; distance <= length; distance++) {
            class_2338 pos = origin.method_10079(direction, distance);
            if (!placeLog(level, pos, distance == 2 ? upright : state, logs)) break;
        }
    }

    /**
     * Length is 4 to 6; distances 2 to 4 stay level and later cells rise one block, with distance
     * 5 also placing the level cell to join the step. For length 6: level at 2, 3, 4 and 5, raised
     * at 5 and 6.
     */
    private static void addBranch(class_5281 level, class_2338 start, class_2350 direction, class_5819 random,
            Set<class_2338> logs) {
        int length = 4 + random.method_43048(3);
        class_2680 state = BaobabExpansion.BAOBAB_LOG.method_9564()
                .method_11657(class_2465.field_11459, direction.method_10166());
        for (int distance = 2; distance <= length; distance++) {
            if (distance == 5 && !placeLog(level, start.method_10079(direction, distance), state, logs)) break;
            class_2338 pos = start.method_10079(direction, distance).method_10086(distance > 4 ? 1 : 0);
            if (!placeLog(level, pos, state, logs)) break;
        }
    }

    /**
     * Breadth-first search from every log at distance 0, spreading through canopy cells only by
     * the six face neighbours, so each cell gets its shortest distance; cells reached at 7 or more
     * are never recorded. Unreached cells get no leaf, and the rest store their distance in the
     * leaf state.
     */
    private static void placeSupportedLeaves(class_5281 level, Set<class_2338> logs, Set<class_2338> canopy) {
        Map<class_2338, Integer> distances = new HashMap<>();
        ArrayDeque<class_2338> queue = new ArrayDeque<>();
        for (class_2338 log : logs) {
            distances.put(log, 0);
            queue.add(log);
        }
        while (!queue.isEmpty()) {
            class_2338 pos = queue.removeFirst();
            int distance = distances.get(pos) + 1;
            if (distance >= 7) continue;
            for (class_2350 direction : class_2350.values()) {
                class_2338 neighbor = pos.method_10093(direction);
                if (canopy.contains(neighbor) && distances.putIfAbsent(neighbor, distance) == null) queue.addLast(neighbor);
            }
        }
        for (class_2338 leaf : canopy) {
            Integer distance = distances.get(leaf);
            // Rechecked because logs may now occupy a canopy cell.
            if (distance == null || !canReplace(level, leaf)) continue;
            level.method_8652(leaf, BaobabExpansion.BAOBAB_LEAVES.method_9564()
                    .method_11657(class_2397.field_11199, distance), 3);
        }
    }
}
