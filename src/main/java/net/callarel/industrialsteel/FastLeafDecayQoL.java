/*
 * Speeds up the removal of leaves after a felling. Breaking a block in tag class_3481.field_15475
 * on the server queues a job for that position, and a handler at the end of each server tick works
 * through each level's queue. A job waits DISTANCE_UPDATE_DELAY ticks, then walks the 17×17×17
 * cube around its center one position per check. It breaks, with drops, class_2397 blocks whose
 * field_11200 flag is false and whose field_11199 value is at least 7. Work per level and tick is
 * capped at 192 checks and 32 breaks, and a job's cursor carries unfinished work into the next
 * tick.
 */
package net.callarel.industrialsteel;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_2338;
import net.minecraft.class_2397;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3481;

public final class FastLeafDecayQoL implements ModInitializer {
    private static final int RADIUS = 8;

    private static final int DIAMETER = RADIUS * 2 + 1;
    /**
     * 17 cubed is 4913 positions, so one job needs at least 26 ticks at 192 checks per tick.
     */
    private static final int POSITIONS_PER_JOB = DIAMETER * DIAMETER * DIAMETER;
    private static final int CHECKS_PER_TICK = 192;
    private static final int MAX_DECAYS_PER_TICK = 32;
    /**
     * Cap on queued jobs per level; a break beyond it that does not merge into an existing job is
     * dropped.
     */
    private static final int MAX_JOBS_PER_LEVEL = 32;
    private static final int DEDUPLICATION_RADIUS = 4;
    private static final long DISTANCE_UPDATE_DELAY = 12;

    /**
     * Keys are held weakly, so a queue does not on its own keep a level object reachable; entries
     * are also removed once their queue empties.
     */
    private static final Map<class_3218, ArrayDeque<DecayJob>> JOBS = new WeakHashMap<>();

    @Override
    public void onInitialize() {
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> {
            if (!(level instanceof class_3218 serverLevel) || !state.method_26164(class_3481.field_15475)) {
                return;
            }
            enqueueDecay(serverLevel, pos);
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3218 level : server.method_3738()) {
                processLevel(level);
            }
        });
    }

    private static void enqueueDecay(class_3218 level, class_2338 pos) {
        // Each readyAt is the current game time plus the same delay, and a merged job moves to the
        // back with the later time. As game time advances, the queue therefore stays ordered by
        // readyAt, which processLevel relies on when it stops at the first job that is not ready.
        ArrayDeque<DecayJob> queue = JOBS.computeIfAbsent(level, ignored -> new ArrayDeque<>());
        long readyAt = level.method_8510() + DISTANCE_UPDATE_DELAY;
        DecayJob duplicate = null;
        for (DecayJob job : queue) {
            // Only jobs that have not started scanning (cursor 0) are merged. A break within 4
            // blocks on every axis lies inside that job's 8-block cube, so it only delays and
            // requeues the job.
            if (job.cursor == 0 && isNearby(job.center, pos)) {
                duplicate = job;
                break;
            }
        }

        if (duplicate != null) {
            queue.remove(duplicate);
            duplicate.readyAt = Math.max(duplicate.readyAt, readyAt);
            queue.addLast(duplicate);
            return;
        }

        if (queue.size() >= MAX_JOBS_PER_LEVEL) {
            return;
        }

        // The method_10062 form of the position is stored because the job outlives this callback.
        queue.addLast(new DecayJob(pos.method_10062(), readyAt));
    }

    private static boolean isNearby(class_2338 first, class_2338 second) {
        return Math.abs(first.method_10263() - second.method_10263()) <= DEDUPLICATION_RADIUS
            && Math.abs(first.method_10264() - second.method_10264()) <= DEDUPLICATION_RADIUS
            && Math.abs(first.method_10260() - second.method_10260()) <= DEDUPLICATION_RADIUS;
    }

    private static void processLevel(class_3218 level) {
        ArrayDeque<DecayJob> queue = JOBS.get(level);
        if (queue == null || queue.isEmpty()) {
            return;
        }

        int checksRemaining = CHECKS_PER_TICK;
        int decaysRemaining = MAX_DECAYS_PER_TICK;
        // Jobs run front to back; when one finishes and budget remains, the next ready job starts
        // in the same tick.
        while (checksRemaining > 0 && decaysRemaining > 0 && !queue.isEmpty()) {
            DecayJob job = queue.peekFirst();
            if (job.readyAt > level.method_8510()) {
                break;
            }
            while (checksRemaining > 0 && decaysRemaining > 0 && job.cursor < POSITIONS_PER_JOB) {
                // Unpack the cursor into an offset inside the cube around the job's center.
                int index = job.cursor++;
                // With DIAMETER 17, index 300 gives x = 300 % 17 - 8 = 3, z = 17 % 17 - 8 = -8 and
                // y = 300 / 289 - 8 = -7. Index 0 is the corner (-8, -8, -8) and index 4912 the
                // corner (8, 8, 8).
                int x = index % DIAMETER - RADIUS;
                int z = index / DIAMETER % DIAMETER - RADIUS;
                int y = index / (DIAMETER * DIAMETER) - RADIUS;
                class_2338 pos = job.center.method_10069(x, y, z);
                // Positions that fail the chunk test are skipped without reading their state but
                // still use up a check, so an unavailable area cannot stall a job.
                if (!level.method_22340(pos)) {
                    checksRemaining--;
                    continue;
                }
                class_2680 state = level.method_8320(pos);
                if (state.method_26204() instanceof class_2397
                    && state.method_28498(class_2397.field_11200)
                    && !state.method_11654(class_2397.field_11200)
                    && state.method_28498(class_2397.field_11199)
                    && state.method_11654(class_2397.field_11199) >= 7) {
                    // Passing true breaks the block with drops.
                    level.method_22352(pos, true);
                    decaysRemaining--;
                }
                checksRemaining--;
            }
            // A job stopped by the budget keeps its place at the front and resumes from its cursor
            // next tick.
            if (job.cursor >= POSITIONS_PER_JOB) {
                queue.removeFirst();
            }
        }
        // Dropping empty queues keeps JOBS holding only levels with pending work.
        if (queue.isEmpty()) {
            JOBS.remove(level);
        }
    }

    /**
     * center never changes, readyAt can only be raised by a merge, and cursor counts checked
     * positions from 0 up to 4913.
     */
    private static final class DecayJob {
        private final class_2338 center;
        private long readyAt;
        private int cursor;

        private DecayJob(class_2338 center, long readyAt) {
            this.center = center;
            this.readyAt = readyAt;
        }
    }
}
