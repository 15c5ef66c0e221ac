/*
 * After a sneaking player breaks an ore on the server with a suitable tool, or in creative mode,
 * this breaks up to MAX_EXTRA_BLOCKS more connected ores of the same family. The break listener
 * filters the event and calls mineConnectedVein, which runs a breadth-first search over the 26
 * neighbours of each broken block, and isSameOreFamily decides which neighbours count. Breaks made
 * during the search fire the same listener again, and the ACTIVE flag turns those calls into
 * no-ops until it is cleared in a finally block.
 */
package net.callarel.industrialsteel;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.tag.convention.v1.ConventionalBlockTags;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class VeinMiningQoL implements ModInitializer {
    /**
     * Counts blocks beyond the one the player broke, so a vein yields at most 24 blocks.
     */
    private static final int MAX_EXTRA_BLOCKS = 23;
    /**
     * The tags are built with no namespace, so they resolve under the default minecraft namespace.
     * They let two different blocks in the same tag, such as two iron_ores members, count as one
     * vein.
     */
    private static final List<class_6862<class_2248>> ORE_FAMILIES = List.of(
            oreFamily("coal_ores"),
            oreFamily("copper_ores"),
            oreFamily("diamond_ores"),
            oreFamily("emerald_ores"),
            oreFamily("gold_ores"),
            oreFamily("iron_ores"),
            oreFamily("lapis_ores"),
            oreFamily("redstone_ores"));
    // Set while a vein is being mined so the extra breaks don't start new veins.
    private static final ThreadLocal<Boolean> ACTIVE = ThreadLocal.withInitial(() -> false);

    @Override
    public void onInitialize() {
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> {
            // Re-entrant calls from the breaks made in mineConnectedVein return here first;
            // client-side levels and non-server players are ignored.
            if (ACTIVE.get() || !(level instanceof class_3218) || !(player instanceof class_3222)) {
                return;
            }
            class_3218 serverLevel = (class_3218) level;
            class_3222 serverPlayer = (class_3222) player;
            if (!player.method_5715() || !state.method_26164(ConventionalBlockTags.ORES)) {
                return;
            }
            class_1799 tool = player.method_6047();
            // Creative players skip the tool check; others need a non-empty held stack for which
            // method_7951 accepts the broken state.
            if (!player.method_7337() && (tool.method_7960() || !tool.method_7951(state))) {
                return;
            }
            mineConnectedVein(serverLevel, serverPlayer, pos, state);
        });
    }

    private static void mineConnectedVein(class_3218 level, class_3222 player, class_2338 origin, class_2680 originState) {
        ArrayDeque<class_2338> frontier = new ArrayDeque<>();
        Set<Long> visited = new HashSet<>();
        int mined = 0;

        // Positions are stored immutable and tracked by their packed long from method_10063, so
        // each one is queued and checked at most once. The origin is marked visited before the
        // search starts.
        frontier.add(origin.method_10062());
        visited.add(origin.method_10063());
        ACTIVE.set(true);
        try {
            // mined is tested at every loop level, so the search stops the moment the 23rd extra
            // block breaks, even partway through a neighbourhood.
            while (!frontier.isEmpty() && mined < MAX_EXTRA_BLOCKS) {
                class_2338 center = frontier.removeFirst();
                for (int x = -1; x <= 1 && mined < MAX_EXTRA_BLOCKS; ++x) {
                    for (int y = -1; y <= 1 && mined < MAX_EXTRA_BLOCKS; ++y) {
                        for (int z = -1; z <= 1 && mined < MAX_EXTRA_BLOCKS; ++z) {
                            if (x == 0 && y == 0 && z == 0) {
                                continue;
                            }
                            class_2338 target = center.method_10069(x, y, z);
                            // visited.add runs before the load check, so an unloaded or rejected
                            // position is never tried again during this search.
                            if (!visited.add(target.method_10063()) || !level.method_22340(target)) {
                                continue;
                            }
                            class_2680 targetState = level.method_8320(target);
                            if (!isSameOreFamily(originState, targetState)) {
                                continue;
                            }
                            // If method_8505 refuses the player, only this block is skipped and
                            // the search goes on with the other neighbours.
                            if (!level.method_8505(player, target)) {
                                continue;
                            }
                            // Stop once the held tool can no longer mine the ore (e.g. it broke).
                            class_1799 tool = player.method_6047();
                            // Unlike the skips above, a failing tool check ends the whole search
                            // rather than skipping one block.
                            if (!player.method_7337() && (tool.method_7960() || !tool.method_7951(targetState))) {
                                return;
                            }
                            // Only a successful break counts toward mined and queues the block, so
                            // ores that fail to break neither use up the limit nor extend the
                            // vein.
                            if (!player.field_13974.method_14266(target)) {
                                continue;
                            }
                            ++mined;
                            frontier.addLast(target.method_10062());
                        }
                    }
                }
            }
        } finally {
            // remove drops the thread's value, so the next get falls back to the initial false.
            // Running it in finally keeps the listener working if a break throws.
            ACTIVE.remove();
        }
    }

    private static boolean isSameOreFamily(class_2680 origin, class_2680 target) {
        // The target must itself be an ore. An identical block then matches outright; otherwise
        // both must share one of ORE_FAMILIES.
        if (!target.method_26164(ConventionalBlockTags.ORES)) {
            return false;
        }
        if (origin.method_26204() == target.method_26204()) {
            return true;
        }
        for (class_6862<class_2248> family : ORE_FAMILIES) {
            if (origin.method_26164(family) && target.method_26164(family)) {
                return true;
            }
        }
        return false;
    }

    private static class_6862<class_2248> oreFamily(String path) {
        return class_6862.method_40092(class_7924.field_41254, new class_2960(path));
    }
}
