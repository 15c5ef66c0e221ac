/*
 * Registers five tool items under the "ideas" namespace and adds them to one creative item group
 * through the shared ITEMS list. Each tool is a nested item subclass that fills its tooltip
 * through addTooltip and overrides either a block-use handler (wrench, sickle, wand) or an in-hand
 * use handler (dowsing rod, mirror). The block handlers check edit permission with method_7343 or
 * method_8505 before changing blocks. The hand handlers only act when both level and player are
 * server types, and they are blocked while the item is on cooldown. Every tool wears itself down
 * through the shared damage helper.
 */
package net.callarel.industrialsteel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2282;
import net.minecraft.class_2302;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2421;
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3830;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class GameplayQoLExpansion implements ModInitializer {
    /**
     * Filled by register in registration order; the group listener reads it when the event fires,
     * so only items added by then are listed.
     */
    private static final List<class_1792> ITEMS = new ArrayList<>();

    @Override
    public void onInitialize() {
        // Each factory is handed the registry key but ignores it and builds its item from fresh
        // properties.
        register("builder_wrench", key -> new BuilderWrenchItem(new class_1792.class_1793().method_7895(384)));
        register("harvest_sickle", key -> new HarvestSickleItem(new class_1792.class_1793().method_7895(512)));
        register("dowsing_rod", key -> new DowsingRodItem(new class_1792.class_1793().method_7895(256)));
        register("surface_return_mirror", key -> new SurfaceReturnMirrorItem(new class_1792.class_1793().method_7895(32)));
        register("placement_wand", key -> new PlacementWandItem(new class_1792.class_1793().method_7895(512)));
        // The lambda runs later, when the group's entries are built, and appends every item in
        // ITEMS in the order they were registered.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> ITEMS.forEach(entries::method_45421));
    }

    /**
     * Builds the id in the "ideas" namespace and derives the matching item registry key, then
     * hands that key to the factory. The item is registered under the same id and recorded in
     * ITEMS, so registration and the creative listing stay in step.
     */
    private static class_1792 register(String path, Function<class_5321<class_1792>, class_1792> factory) {
        var id = new class_2960("ideas", path);
        var key = class_5321.method_29179(class_7924.field_41197, id);
        var item = factory.apply(key);
        class_2378.method_10230(class_7923.field_41178, id, item);
        ITEMS.add(item);
        return item;
    }

    /**
     * Adds two translatable lines, the primary key first, each with its own formatting constant.
     */
    private static void addTooltip(List<class_2561> text, String primary, String detail) {
        text.add(class_2561.method_43471(primary).method_27692(class_124.field_1080));
        text.add(class_2561.method_43471(detail).method_27692(class_124.field_1062));
    }

    private static final class BuilderWrenchItem extends class_1792 {
        private BuilderWrenchItem(class_1792.class_1793 properties) {
            super(properties);
        }

        @Override
        public void method_7851(class_1799 stack, class_1937 level, List<class_2561> text, class_1836 flag) {
            addTooltip(text, "item.ideas.builder_wrench.tooltip.1", "item.ideas.builder_wrench.tooltip.2");
        }

        @Override
        public class_1269 method_7884(class_1838 context) {
            var player = context.method_8036();
            // With no player the permission check is skipped entirely; a player who may not edit
            // the clicked block gets field_5814.
            if (player != null && !player.method_7343(context.method_8037(), context.method_8038(), context.method_8041())) {
                return class_1269.field_5814;
            }
            class_2680 original = context.method_8045().method_8320(context.method_8037());
            // method_8046 picks between the two rotation constants, so the click mode decides the
            // turning direction.
            class_2470 rotation = context.method_8046() ? class_2470.field_11465 : class_2470.field_11463;
            class_2680 rotated = original.method_26186(rotation);
            // The rotated state is compared by reference, so a block the rotation does not change,
            // or one whose new state fails method_26184 at this position, passes untouched.
            if (rotated == original || !rotated.method_26184(context.method_8045(), context.method_8037())) return class_1269.field_5811;
            // The client reports field_5812 without editing; only the server writes blocks, plays
            // sound and applies damage.
            if (context.method_8045().method_8608()) return class_1269.field_5812;
            if (original.method_26204() instanceof class_2323) {
                // Doors are two blocks tall, so both halves are rotated together
                class_2338 lowerPos = original.method_11654(class_2323.field_10946) == class_2756.field_12609
                        ? context.method_8037().method_10074() : context.method_8037();
                // Example: clicking the upper half of a door at y=65 gives lowerPos at y=64 and
                // upperPos at y=65; clicking the lower half at y=64 gives the same pair.
                class_2338 upperPos = lowerPos.method_10084();
                class_2680 lower = context.method_8045().method_8320(lowerPos);
                class_2680 upper = context.method_8045().method_8320(upperPos);
                // Both halves must still be this block and editable, otherwise nothing is changed.
                if (lower.method_26204() != original.method_26204() || upper.method_26204() != original.method_26204()
                        || !player.method_7343(lowerPos, context.method_8038(), context.method_8041())
                        || !player.method_7343(upperPos, context.method_8038(), context.method_8041())) {
                    return class_1269.field_5814;
                }
                // Both rotated halves are validated before either is written, so the door is never
                // left with one half turned.
                class_2680 rotatedLower = lower.method_26186(rotation);
                class_2680 rotatedUpper = upper.method_26186(rotation);
                if (!rotatedLower.method_26184(context.method_8045(), lowerPos) || !rotatedUpper.method_26184(context.method_8045(), upperPos)) {
                    return class_1269.field_5814;
                }
                context.method_8045().method_8652(lowerPos, rotatedLower, 3);
                context.method_8045().method_8652(upperPos, rotatedUpper, 3);
            } else {
                context.method_8045().method_8652(context.method_8037(), rotated, 3);
            }
            // The null player argument means the sound is not withheld from anyone nearby, the
            // user included.
            context.method_8045().method_8396(null, context.method_8037(), class_3417.field_26962, class_3419.field_15245, 0.55f, 1.25f);
            // One durability point per successful rotation, whether it turned one block or both
            // door halves.
            damage(context.method_8041(), context.method_8036(), context.method_20287(), 1);
            return class_1269.field_5812;
        }
    }

    private static final class HarvestSickleItem extends class_1792 {
        private HarvestSickleItem(class_1792.class_1793 properties) {
            super(properties);
        }

        @Override
        public void method_7851(class_1799 stack, class_1937 level, List<class_2561> text, class_1836 flag) {
            addTooltip(text, "item.ideas.harvest_sickle.tooltip.1", "item.ideas.harvest_sickle.tooltip.2");
        }

        @Override
        public class_1269 method_7884(class_1838 context) {
            var player = context.method_8036();
            // Permission checks below need a player, so a use without one passes.
            if (player == null) return class_1269.field_5811;
            class_1937 level = context.method_8045();
            class_2338 center = context.method_8037();
            int harvested = 0;
            // Only the server harvests; the client skips the scan and reaches field_5812 at the
            // return.
            if (!level.method_8608()) {
                // Visits the 27 positions of the 3×3×3 cube centred on the clicked block.
                for (int y = -1; y <= 1; y++) {
                    for (int x = -1; x <= 1; x++) {
                        for (int z = -1; z <= 1; z++) {
                            var pos = center.method_10069(x, y, z);
                            var state = level.method_8320(pos);
                            // Mature bushes take their own path and then continue, so they never
                            // reach resetAfterHarvest; a bush the player may not edit is skipped
                            // without counting.
                            if (isMatureSweetBerryBush(state)) {
                                if (player.method_7343(pos, context.method_8038(), context.method_8041())) {
                                    harvestSweetBerries(level, pos, state);
                                    harvested++;
                                }
                                continue;
                            }
                            var reset = resetAfterHarvest(state);
                            // Permission is only checked for states that have a reset state, and a
                            // position counts only when HarvestReplantHelper.harvest returns true.
                            if (reset != null && player.method_7343(pos, context.method_8038(), context.method_8041())
                                    && HarvestReplantHelper.harvest(player, level, pos, state, reset, context.method_8041())) harvested++;
                        }
                    }
                }
                // Example: four harvested blocks cost four durability points, then set a 6
                // cooldown on the item, play one sound at the centre and report "4" in the
                // action-bar message.
                if (harvested > 0) {
                    damage(context.method_8041(), context.method_8036(), context.method_20287(), harvested);
                    player.method_7357().method_7906(context.method_8041().method_7909(), 6);
                    level.method_8396(null, center, class_3417.field_17610, class_3419.field_15245, 0.65f, 1.1f);
                    player.method_7353(class_2561.method_43469("message.ideas.harvest_sickle.result", harvested), true);
                }
            }
            // Server: field_5812 only if something was harvested, else field_5811. Client: always
            // field_5812.
            return harvested > 0 || level.method_8608() ? class_1269.field_5812 : class_1269.field_5811;
        }

        /**
         * Accepts a sweet berry bush whose field_17000 value is at least 2.
         */
        private static boolean isMatureSweetBerryBush(class_2680 state) {
            return state.method_26204() instanceof class_3830
                    && state.method_11654(class_3830.field_17000) >= 2;
        }

        private static void harvestSweetBerries(class_1937 level, class_2338 pos, class_2680 state) {
            int age = state.method_11654(class_3830.field_17000);
            // One berry, plus a random 0 or 1, plus one more at age 3: age 2 yields 1–2 berries,
            // age 3 yields 2–3.
            int berries = 1 + level.method_8409().method_43048(2) + (age == 3 ? 1 : 0);
            class_2248.method_9577(level, pos, new class_1799(class_1802.field_16998, berries));
            // The bush drops back to age 1, not 0, so it stays planted.
            level.method_8652(pos, state.method_11657(class_3830.field_17000, 1), 3);
            // Pitch is 0.8 plus a random fraction of 0.4, spreading it between 0.8 and 1.2.
            level.method_8396(null, pos, class_3417.field_17617, class_3419.field_15245, 1.0f, 0.8f + level.method_8409().method_43057() * 0.4f);
        }

        /**
         * Returns the state to put back after a harvest, or null when the block is not ready or
         * not supported; the caller treats null as "skip". Crops use method_9825 to test readiness
         * and method_9828(0) as the reset; the two other block kinds are ready at property value 2
         * and 3 and both reset to 0.
         */
        private static class_2680 resetAfterHarvest(class_2680 state) {
            if (state.method_26204() instanceof class_2302 crop && crop.method_9825(state)) return crop.method_9828(0);
            if (state.method_26204() instanceof class_2282 && state.method_11654(class_2282.field_10779) == 2) {
                return state.method_11657(class_2282.field_10779, 0);
            }
            if (state.method_26204() instanceof class_2421 && state.method_11654(class_2421.field_11306) == 3) {
                return state.method_11657(class_2421.field_11306, 0);
            }
            return null;
        }
    }

    private static final class DowsingRodItem extends class_1792 {
        private DowsingRodItem(class_1792.class_1793 properties) {
            super(properties);
        }

        @Override
        public void method_7851(class_1799 stack, class_1937 level, List<class_2561> text, class_1836 flag) {
            addTooltip(text, "item.ideas.dowsing_rod.tooltip.1", "item.ideas.dowsing_rod.tooltip.2");
        }

        @Override
        public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
            // On a client level or with a non-server player nothing is scanned and field_5812 is
            // returned with the held stack.
            if (!(level instanceof class_3218 serverLevel) || !(player instanceof class_3222 serverPlayer)) {
                return new class_1271<>(class_1269.field_5812, player.method_5998(hand));
            }
            class_1799 rod = player.method_5998(hand);
            // While the rod is on cooldown the use returns field_5814.
            if (player.method_7357().method_7904(rod.method_7909())) return new class_1271<>(class_1269.field_5814, player.method_5998(hand));
            class_2338 origin = player.method_24515();
            class_2338 closest = null;
            class_2680 closestState = null;
            int closestDistance = Integer.MAX_VALUE;
            class_2338.class_2339 scanPos = new class_2338.class_2339();
            // Scans a box 25 blocks tall and 33×33 wide around the player's block position, 27,225
            // positions in all.
            for (int y = -12; y <= 12; y++) {
                for (int x = -16; x <= 16; x++) {
                    for (int z = -16; z <= 16; z++) {
                        // Squared distance avoids square roots. Positions no closer than the
                        // current best are skipped before any block is read, so ties keep the
                        // first match in y, x, z loop order.
                        int distance = x * x + y * y + z * z;
                        if (distance >= closestDistance) continue;
                        scanPos.method_10103(origin.method_10263() + x, origin.method_10264() + y, origin.method_10260() + z);
                        // Unloaded positions are skipped rather than read.
                        if (!serverLevel.method_22340(scanPos)) continue;
                        class_2680 state = serverLevel.method_8320(scanPos);
                        if (isOre(state)) {
                            // A copy is stored because scanPos is reused and overwritten on every
                            // iteration.
                            closest = scanPos.method_10062();
                            closestState = state;
                            closestDistance = distance;
                        }
                    }
                }
            }
            // Finding nothing sends a message and costs no durability, but the cooldown below
            // still applies.
            if (closest == null) {
                player.method_7353(class_2561.method_43471("message.ideas.dowsing_rod.empty"), true);
            } else {
                // Offsets are from the player's block to the ore; ore 3 east and 5 below gives
                // dx=3, dy=-5, dz=0, shown as "+3", "-5", "+0".
                int dx = closest.method_10263() - origin.method_10263();
                int dy = closest.method_10264() - origin.method_10264();
                int dz = closest.method_10260() - origin.method_10260();
                player.method_7353(class_2561.method_43469("message.ideas.dowsing_rod.detected",
                        closestState.method_26204().method_9518(), signed(dx), signed(dy), signed(dz)), true);
                damage(rod, player, hand, 1);
            }
            // The 40 cooldown is set whether or not an ore was found.
            player.method_7357().method_7906(rod.method_7909(), 40);
            return new class_1271<>(class_1269.field_5812, player.method_5998(hand));
        }

        /**
         * Matches on the registry path alone, so blocks from any namespace whose path ends in
         * "_ore" or equals one of the two listed names count.
         */
        private static boolean isOre(class_2680 state) {
            var id = class_7923.field_41175.method_10221(state.method_26204());
            return id != null && (id.method_12832().endsWith("_ore") || id.method_12832().equals("ancient_debris") || id.method_12832().equals("voidcap_infusion"));
        }

        /**
         * Zero and positive values get a leading "+": 0 gives "+0", -4 gives "-4".
         */
        private static String signed(int value) {
            return value >= 0 ? "+" + value : Integer.toString(value);
        }
    }

    private static final class SurfaceReturnMirrorItem extends class_1792 {
        /**
         * The search covers a 13×13 square of columns centred on the player.
         */
        private static final int SAFE_SEARCH_RADIUS = 6;

        private SurfaceReturnMirrorItem(class_1792.class_1793 properties) {
            super(properties);
        }

        @Override
        public void method_7851(class_1799 stack, class_1937 level, List<class_2561> text, class_1836 flag) {
            addTooltip(text, "item.ideas.surface_return_mirror.tooltip.1", "item.ideas.surface_return_mirror.tooltip.2");
        }

        @Override
        public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
            // Client levels and non-server players get field_5812 without teleporting.
            if (!(level instanceof class_3218 serverLevel) || !(player instanceof class_3222 serverPlayer)) {
                return new class_1271<>(class_1269.field_5812, player.method_5998(hand));
            }
            class_1799 mirror = player.method_5998(hand);
            if (player.method_7357().method_7904(mirror.method_7909())) return new class_1271<>(class_1269.field_5814, player.method_5998(hand));
            // Works only in the level whose key equals class_1937.field_25179; elsewhere it
            // messages and fails.
            if (!level.method_27983().equals(class_1937.field_25179)) {
                player.method_7353(class_2561.method_43471("message.ideas.surface_return_mirror.wrong_dimension"), true);
                return new class_1271<>(class_1269.field_5814, player.method_5998(hand));
            }
            int x = player.method_24515().method_10263();
            int z = player.method_24515().method_10260();
            // The heightmap top of the player's own column decides whether they count as
            // underground. Example: feet at y=64 with surface 66 is "already on the surface";
            // surface 67 continues.
            int surface = serverLevel.method_8624(class_2902.class_2903.field_13203, x, z);
            if (surface <= player.method_24515().method_10264() + 2) {
                player.method_7353(class_2561.method_43471("message.ideas.surface_return_mirror.already_surface"), true);
                return new class_1271<>(class_1269.field_5811, player.method_5998(hand));
            }
            class_2338 destination = findSafeSurface(serverLevel, player.method_24515());
            // With no safe column there is no teleport, damage or cooldown.
            if (destination == null) {
                player.method_7353(class_2561.method_43471("message.ideas.surface_return_mirror.no_safe_surface"), true);
                return new class_1271<>(class_1269.field_5814, player.method_5998(hand));
            }
            // method_24515 is read again after the teleport, so the first sound plays at the old
            // spot and the second, at a higher pitch, at the new one.
            serverLevel.method_8396(null, player.method_24515(), class_3417.field_14879, class_3419.field_15248, 0.8f, 1.0f);
            // Centres the player on the block in x and z and lifts them by 0.1.
            serverPlayer.method_5859(destination.method_10263() + 0.5, destination.method_10264() + 0.1, destination.method_10260() + 0.5);
            serverLevel.method_8396(null, player.method_24515(), class_3417.field_14879, class_3419.field_15248, 0.8f, 1.2f);
            damage(mirror, player, hand, 1);
            // The 200 cooldown is only set after a successful teleport.
            player.method_7357().method_7906(mirror.method_7909(), 200);
            return new class_1271<>(class_1269.field_5812, player.method_5998(hand));
        }

        /**
         * Picks the column nearest the player by squared horizontal distance whose heightmap top
         * passes isSafeDestination; the player's own column (distance 0) is allowed. Ties keep the
         * first column in x, z order. A column is skipped when the block at the player's height in
         * it is not loaded. Returns null if no column qualifies.
         */
        private static class_2338 findSafeSurface(class_3218 level, class_2338 origin) {
            class_2338 best = null;
            int bestDistance = Integer.MAX_VALUE;
            for (int x = -SAFE_SEARCH_RADIUS; x <= SAFE_SEARCH_RADIUS; x++) {
                for (int z = -SAFE_SEARCH_RADIUS; z <= SAFE_SEARCH_RADIUS; z++) {
                    int distance = x * x + z * z;
                    if (distance >= bestDistance) continue;
                    int worldX = origin.method_10263() + x;
                    int worldZ = origin.method_10260() + z;
                    class_2338 loadedCheck = new class_2338(worldX, origin.method_10264(), worldZ);
                    if (!level.method_22340(loadedCheck)) continue;
                    int surface = level.method_8624(class_2902.class_2903.field_13203, worldX, worldZ);
                    class_2338 feet = new class_2338(worldX, surface, worldZ);
                    if (isSafeDestination(level, feet)) {
                        best = feet;
                        bestDistance = distance;
                    }
                }
            }
            return best;
        }

        /**
         * Feet and head must have empty collision shapes, all three blocks must hold no fluid, the
         * support must have a sturdy field_11036 face, and none of the three may be a hazard
         * block.
         */
        private static boolean isSafeDestination(class_3218 level, class_2338 feet) {
            class_2338 head = feet.method_10084();
            class_2338 support = feet.method_10074();
            class_2680 feetState = level.method_8320(feet);
            class_2680 headState = level.method_8320(head);
            class_2680 supportState = level.method_8320(support);
            return feetState.method_26220(level, feet).method_1110()
                    && headState.method_26220(level, head).method_1110()
                    && feetState.method_26227().method_15769()
                    && headState.method_26227().method_15769()
                    && supportState.method_26227().method_15769()
                    && supportState.method_26206(level, support, class_2350.field_11036)
                    && !isHazard(feetState) && !isHazard(headState) && !isHazard(supportState);
        }

        /**
         * Treats exactly these eight blocks as hazards; anything else passes.
         */
        private static boolean isHazard(class_2680 state) {
            return state.method_27852(class_2246.field_10164) || state.method_27852(class_2246.field_10036) || state.method_27852(class_2246.field_22089)
                    || state.method_27852(class_2246.field_10092) || state.method_27852(class_2246.field_10029) || state.method_27852(class_2246.field_17350)
                    || state.method_27852(class_2246.field_23860) || state.method_27852(class_2246.field_27879);
        }
    }

    private static final class PlacementWandItem extends class_1792 {
        private PlacementWandItem(class_1792.class_1793 properties) {
            super(properties);
        }

        @Override
        public void method_7851(class_1799 stack, class_1937 level, List<class_2561> text, class_1836 flag) {
            addTooltip(text, "item.ideas.placement_wand.tooltip.1", "item.ideas.placement_wand.tooltip.2");
        }

        @Override
        public class_1269 method_7884(class_1838 context) {
            var player = context.method_8036();
            if (player == null) return class_1269.field_5811;
            // The building material comes from method_6079, the same hand the placement context
            // below uses.
            class_1799 material = player.method_6079();
            // Without a block item it messages on the server only, but fails on both sides so they
            // agree.
            if (!(material.method_7909() instanceof class_1747 blockItem)) {
                if (!context.method_8045().method_8608()) {
                    player.method_7353(class_2561.method_43471("message.ideas.placement_wand.no_material"), true);
                }
                return class_1269.field_5814;
            }
            // After the material check the client reports success; the placing is done on the
            // server.
            if (context.method_8045().method_8608()) return class_1269.field_5812;
            // The row starts at the neighbour across the clicked face, where a normal placement
            // would land.
            class_2338 start = context.method_8037().method_10093(context.method_8038());
            // In method_8046 mode the row grows out of the clicked face; otherwise it follows the
            // player's facing direction.
            var extension = context.method_8046() ? context.method_8038() : player.method_5735();
            int placed = 0;
            // At most 8 blocks. The row stops early when the material stack is empty, a position
            // is not editable, or a placement does not succeed, so it never leaves gaps.
            for (int distance = 0; distance < 8 && !material.method_7960(); distance++) {
                class_2338 pos = start.method_10079(extension, distance);
                if (!context.method_8045().method_8505(player, pos)) break;
                class_2338 support = pos.method_10093(extension.method_10153());
                // Simulate clicking the face of the previous block (first the clicked one) so the off-hand block item places here
                var hitLocation = class_243.method_24953(support)
                        .method_1031(extension.method_10148() * 0.5, extension.method_10164() * 0.5, extension.method_10165() * 0.5);
                // The first step reuses the real click so it behaves exactly like using the block
                // item by hand; later steps aim at the centre of the previous block's face that
                // points along the row.
                var hit = distance == 0 ? new class_3965(context.method_17698(), context.method_8038(), context.method_8037(), false)
                        : new class_3965(hitLocation, extension, support, false);
                var placementContext = new class_1838(player, class_1268.field_5810, hit);
                // Placement goes through the block item's own use handler, so its placement rules
                // decide whether the step succeeds.
                class_1269 placementResult = blockItem.method_7884(placementContext);
                if (!placementResult.method_23665()) break;
                placed++;
            }
            if (placed > 0) {
                // Costs one durability point per block placed, e.g. 5 blocks cost 5 points.
                damage(context.method_8041(), context.method_8036(), context.method_20287(), placed);
                context.method_8045().method_8396(null, start, class_3417.field_26962, class_3419.field_15245, 0.55f, 1.05f);
                player.method_7353(class_2561.method_43469("message.ideas.placement_wand.result", placed), true);
                return class_1269.field_5812;
            }
            // Nothing placed means field_5811, with no sound, message or damage.
            return class_1269.field_5811;
        }
    }

    /**
     * Does nothing for a null player, a player for whom method_7337 holds, or a non-positive
     * amount. The callback passes the used hand to method_20236 when the stack breaks.
     */
    private static void damage(class_1799 stack, class_1657 player, class_1268 hand, int amount) {
        if (player != null && !player.method_7337() && amount > 0) {
            stack.method_7956(amount, player, entity -> entity.method_20236(hand));
        }
    }
}
