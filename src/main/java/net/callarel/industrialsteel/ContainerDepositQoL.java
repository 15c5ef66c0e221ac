/*
 * Adds two player conveniences. Sneak-using an empty main hand on a container moves stacks from
 * the main inventory into it, but only item types the container already holds: partial stacks are
 * topped up first, then empty slots are filled. The /finditem command counts an item across
 * storage block entities in a cube around the player and reports the nearest ones. Both skip
 * containers whose lock rejects the player.
 */
package net.callarel.industrialsteel;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2281;
import net.minecraft.class_2287;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2624;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;

public final class ContainerDepositQoL implements ModInitializer {
    @Override public void onInitialize() {
        UseBlockCallback.EVENT.register(ContainerDepositQoL::depositMatching);
        // /finditem <item> searches 16 blocks around the player; an optional radius argument
        // between 4 and 32 replaces that default.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
            dispatcher.register(class_2170.method_9247("finditem")
                .then(class_2170.method_9244("item", class_2287.method_9776(registryAccess))
                    .executes(context -> findNearby(
                        context.getSource().method_9207(),
                        class_2287.method_9777(context, "item").method_9785(),
                        16))
                    .then(class_2170.method_9244("radius", IntegerArgumentType.integer(4, 32))
                        .executes(context -> findNearby(
                            context.getSource().method_9207(),
                            class_2287.method_9777(context, "item").method_9785(),
                            IntegerArgumentType.getInteger(context, "radius")))))));
    }

    /**
     * Returns the number of storage blocks holding the item as the command result, or 0 when there
     * are none.
     */
    private static int findNearby(class_3222 player, class_1792 item, int radius) {
        class_1937 world = player.method_37908();
        class_2338 origin = player.method_24515();
        List<StorageHit> hits = new ArrayList<>();
        int total = 0;

        // The cube spans radius blocks in each direction, so a radius of 16 scans 33 x 33 x 33 =
        // 35,937 positions.
        for (class_2338 pos : class_2338.method_10097(origin.method_10069(-radius, -radius, -radius), origin.method_10069(radius, radius, radius))) {
            // Unloaded positions are skipped rather than loaded, so storage in unloaded chunks is
            // never counted.
            if (!world.method_8477(pos)) continue;

            class_2586 blockEntity = world.method_8321(pos);
            // Only block entities that are class_1263 inventories count, and locked ones the
            // player cannot open are skipped as well.
            if (!(blockEntity instanceof class_1263 inventory)) continue;
            if (blockEntity instanceof class_2624 lockable && !lockable.method_17489(player)) continue;

            int count = 0;
            for (int slot = 0; slot < inventory.method_5439(); slot++) {
                class_1799 stack = inventory.method_5438(slot);
                // Every matching stack adds its full count, so a chest holding stacks of 64 and 10
                // of the item reports 74.
                if (stack.method_31574(item)) count += stack.method_7947();
            }

            if (count != 0) {
                // A fixed copy is stored so each hit keeps its coordinates as the iteration moves
                // on.
                class_2338 immutablePos = pos.method_10062();
                // Distance is measured to the block's center, as the square root of method_5649's
                // squared distance.
                double distance = Math.sqrt(player.method_5649(
                    immutablePos.method_10263() + 0.5, immutablePos.method_10264() + 0.5, immutablePos.method_10260() + 0.5));
                String containerName = world.method_8320(immutablePos).method_26204().method_9518().getString();
                hits.add(new StorageHit(immutablePos, containerName, count, distance));
                total += count;
            }
        }

        String itemName = item.method_7864(new class_1799(item)).getString();
        if (hits.isEmpty()) {
            player.method_7353(class_2561.method_43470("No " + itemName + " found in loaded storage within " + radius + " blocks.")
                .method_27692(class_124.field_1054), false);
            return 0;
        }

        // Sorting puts the nearest storage first, so the listed lines start with the closest.
        hits.sort(Comparator.comparingDouble(StorageHit::distance));
        player.method_7353(class_2561.method_43470("Found " + total + " " + itemName + " in " + hits.size()
            + " storage block" + (hits.size() == 1 ? "" : "s") + ".").method_27695(class_124.field_1075, class_124.field_1067), false);

        // At most 8 lines are listed; with 11 hits, 8 are shown and the footer reports 3 more.
        int shown = Math.min(8, hits.size());
        for (int i = 0; i < shown; i++) {
            StorageHit hit = hits.get(i);
            player.method_7353(class_2561.method_43470(String.format("- %d in %s at %d, %d, %d (%.1fm)",
                    hit.count(), hit.containerName(), hit.pos().method_10263(), hit.pos().method_10264(), hit.pos().method_10260(), hit.distance()))
                .method_27692(class_124.field_1080), false);
        }
        if (hits.size() > shown) {
            player.method_7353(class_2561.method_43470("...and " + (hits.size() - shown) + " more storage blocks.")
                .method_27692(class_124.field_1063), false);
        }
        return hits.size();
    }

    private static class_1269 depositMatching(class_1657 player, class_1937 world, class_1268 hand, class_3965 hit) {
        // Acts only for the main hand, only when it is empty, only while sneaking, and only when
        // the player is not a spectator; anything else returns field_5811.
        if (hand != class_1268.field_5808 || !player.method_5998(hand).method_7960() || !player.method_5715() || player.method_7325()) {
            return class_1269.field_5811;
        }

        class_2338 pos = hit.method_17777();
        class_2586 blockEntity = world.method_8321(pos);
        class_2680 state = world.method_8320(pos);
        class_1263 container;
        // For chests, method_17458 gives the chest's inventory, combined with the other half when
        // the chest is double; a null result ends with field_5814.
        if (state.method_26204() instanceof class_2281 chestBlock) {
            container = class_2281.method_17458(chestBlock, state, world, pos, false);
            if (container == null) return class_1269.field_5814;
        } else if (blockEntity instanceof class_1263 blockContainer) {
            container = blockContainer;
        } else {
            return class_1269.field_5811;
        }

        // The player must pass the build check for the hit face as well as the container's own use
        // check.
        if (!player.method_7343(pos, hit.method_17780(), class_1799.field_8037) || !container.method_5443(player)) {
            return class_1269.field_5814;
        }
        if (blockEntity instanceof class_2624 lockable && !lockable.method_17489(player)) {
            return class_1269.field_5814;
        }
        // For a double chest the other half's lock is checked too, because the combined inventory
        // spans both block entities.
        if (state.method_26204() instanceof class_2281 && state.method_11654(class_2281.field_10770) != class_2745.field_12569) {
            class_2338 connectedPos = pos.method_10093(class_2281.method_9758(state));
            class_2586 connected = world.method_8321(connectedPos);
            if (connected instanceof class_2624 lockable && !lockable.method_17489(player)) {
                return class_1269.field_5814;
            }
        }

        // On the client the use only reports success; the transfer itself happens on the server.
        if (world.method_8608()) return class_1269.field_5812;

        // Keeps one single-item copy for each distinct type already stored; a stack matches only
        // when method_31577 accepts it, so items with differing data stay separate.
        List<class_1799> acceptedTypes = new ArrayList<>();
        for (int slot = 0; slot < container.method_5439(); slot++) {
            class_1799 existing = container.method_5438(slot);
            if (!existing.method_7960() && acceptedTypes.stream().noneMatch(type -> class_1799.method_31577(type, existing))) {
                acceptedTypes.add(existing.method_46651(1));
            }
        }
        // An empty container accepts nothing, so the use falls back to field_5811.
        if (acceptedTypes.isEmpty()) return class_1269.field_5811;

        class_1661 inventory = player.method_31548();
        int moved = 0;
        // Main inventory slots only; the hotbar (0-8) is left alone.
        for (int slot = 9; slot < Math.min(36, inventory.method_5439()); slot++) {
            class_1799 source = inventory.method_5438(slot);
            if (source.method_7960() || acceptedTypes.stream().noneMatch(type -> class_1799.method_31577(type, source))) continue;

            moved += moveIntoContainer(container, source);
            // A fully moved stack is replaced by the shared empty stack.
            if (source.method_7960()) inventory.method_5447(slot, class_1799.field_8037);
        }

        // Only when something moved are both inventories marked changed, the open screen handler
        // synced and a sound played.
        if (moved > 0) {
            container.method_5431();
            inventory.method_5431();
            player.field_7512.method_7623();
            world.method_8396(null, pos, class_3417.field_15197, class_3419.field_15248, 0.35f, 0.8f);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    /**
     * Works in two passes: it first tops up existing stacks of the same item, then places the rest
     * in empty slots the container accepts. It shrinks the source stack in place and returns the
     * number of items moved.
     */
    private static int moveIntoContainer(class_1263 container, class_1799 source) {
        int moved = 0;
        for (int slot = 0; slot < container.method_5439() && !source.method_7960(); slot++) {
            class_1799 target = container.method_5438(slot);
            if (!target.method_7960() && class_1799.method_31577(target, source) && container.method_5437(slot, source)) {
                // The cap is the smaller of the item's max stack size and the container's max
                // count.
                int limit = Math.min(target.method_7914(), Math.min(container.method_5444(), target.method_7914()));
                // For example, a target of 40 with a cap of 64 and a source of 30 moves 24 and
                // leaves 6; a full target gives 0 and is skipped.
                int transfer = Math.min(source.method_7947(), limit - target.method_7947());
                if (transfer <= 0) continue;
                target.method_7933(transfer);
                source.method_7934(transfer);
                moved += transfer;
            }
        }

        for (int slot = 0; slot < container.method_5439() && !source.method_7960(); slot++) {
            if (!container.method_5438(slot).method_7960() || !container.method_5437(slot, source)) continue;
            // Up to the same cap is split off the source into the empty slot; for example, the
            // remaining 6 all go into the first accepting slot.
            int transfer = Math.min(source.method_7947(), Math.min(container.method_5444(), source.method_7914()));
            container.method_5447(slot, source.method_7971(transfer));
            moved += transfer;
        }
        return moved;
    }

    private record StorageHit(class_2338 pos, String containerName, int count, double distance) {}
}
