/*
 * Registers the earthstar growth-stage blocks, spore item, starlight potion and dried earthstar
 * block, and adds the spore and the potion to two creative item groups each. One use-block
 * handler, useEarthstar, tries three interactions in turn: rehydrating a held dried earthstar,
 * placing it, then brushing a mature earthstar. It moves on to the next only when the previous one
 * answers field_5811. A brushing that drops spores adds the block to BRUSHED_RECOVERY, which
 * blocks re-brushing until tickRecovery has counted enough humid ticks. isHumid combines weather
 * checks with a scan for nearby field_10382 or field_27097 blocks.
 */
package net.callarel.industrialsteel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3612;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5268;
import net.minecraft.class_5321;
import net.minecraft.class_5556;
import net.minecraft.class_5712;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public final class EarthstarLifecycle implements ModInitializer {
    /**
     * 6000 ticks in all. Only ticks where isHumid holds count toward this, and unloaded chunks
     * pause the count, so the real wait can be much longer.
     */
    private static final int RECOVERY_TICKS = 20 * 60 * 5;
    /**
     * 2400 ticks: isRainApproaching reports true once the level data's method_190 countdown is at
     * or below this.
     */
    private static final int PRE_RAIN_TICKS = 20 * 120;
    /**
     * Indexes 0 to 3 hold the stages in growth order. The spore item plants index 0, and stage 3
     * grows into the mature earthstar.
     */
    public static final class_2248[] GROWTH_STAGES = new class_2248[4];
    public static class_2248 DRIED_EARTHSTAR;
    public static class_1792 EARTHSTAR_SPORE;
    public static class_1792 STARLIGHT_POTION;
    /**
     * Keyed by dimension plus packed position. The value is the number of humid ticks counted
     * since that earthstar last dropped spores, and a present key makes brushEarthstar return
     * field_5814.
     */
    private static final Map<EarthstarKey, Integer> BRUSHED_RECOVERY = new HashMap<>();

    @Override
    public void onInitialize() {
        // Fills the static block and item fields that the item-group lambdas and both callbacks
        // below read.
        registerContent();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061)
                .register(entries -> entries.method_45421(STARLIGHT_POTION));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
                .register(entries -> entries.method_45421(STARLIGHT_POTION));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743)
                .register(entries -> entries.method_45421(EARTHSTAR_SPORE));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062)
                .register(entries -> entries.method_45421(EARTHSTAR_SPORE));
        UseBlockCallback.EVENT.register(EarthstarLifecycle::useEarthstar);
        ServerTickEvents.END_SERVER_TICK.register(EarthstarLifecycle::tickRecovery);
    }

    /**
     * Synchronized and guarded on EARTHSTAR_SPORE, so a second call returns without registering
     * anything twice. The guard field is only set after all four stages exist.
     */
    public static synchronized void registerContent() {
        if (EARTHSTAR_SPORE != null) return;
        // Registered from the last stage down so each stage can point at the next one
        for (int stage = 3; stage >= 0; stage--) {
            // Copy of the loop counter, because the supplier lambda may only capture an
            // effectively final local.
            int i = stage;
            // The successor is read through the supplier only when the block asks for it, so stage
            // 3 does not look up the mushroom table during registration. For example, stage 1
            // yields GROWTH_STAGES[2].
            GROWTH_STAGES[i] = registerGrowthStage("earthstar_growth_stage_" + i,
                    () -> i == 3 ? IndustrialSteelMod.MUSHROOMS.get(MushroomVariant.EARTHSTAR).mushroom : GROWTH_STAGES[i + 1]);
        }
        EARTHSTAR_SPORE = registerSpore();
        STARLIGHT_POTION = registerStarlightPotion();
        DRIED_EARTHSTAR = registerDriedEarthstar();
    }

    private static class_2248 registerGrowthStage(String path, Supplier<class_2248> nextStage) {
        class_2960 id = new class_2960("ideas", path);
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, id);
        class_2248 block = new EarthstarGrowthBlock(class_4970.class_2251.method_9637().method_9634().method_9618()
                .method_9626(class_2498.field_11534), nextStage);
        // Registers the block under the key built above and returns that same instance for the
        // caller to store.
        return class_2378.method_39197(class_7923.field_41175, key, block);
    }

    private static class_1792 registerSpore() {
        class_2960 id = new class_2960("ideas", "earthstar_spore");
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id);
        return class_2378.method_39197(class_7923.field_41178, key, new EarthstarSporeItem(new class_1792.class_1793()));
    }

    private static class_1792 registerStarlightPotion() {
        class_2960 id = new class_2960("ideas", "starlight_potion");
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id);
        // Stack size is capped at 1 through method_7889.
        return class_2378.method_39197(class_7923.field_41178, key,
                new StarlightPotionItem(new class_1792.class_1793().method_7889(1)));
    }

    private static class_2248 registerDriedEarthstar() {
        class_2960 id = new class_2960("ideas", "dried_earthstar");
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, id);
        return class_2378.method_39197(class_7923.field_41175, key, new DriedEarthstarBlock(class_4970.class_2251.method_9637()
                .method_9634().method_9618().method_9626(class_2498.field_22138)));
    }

    /**
     * Rehydrating and placing both react to the dried earthstar item, so the field_27097 target is
     * checked first and clicking one never attempts a placement. Any result other than field_5811
     * ends the chain and becomes the callback's answer.
     */
    private static class_1269 useEarthstar(class_1657 player, class_1937 level, class_1268 hand, class_3965 hit) {
        class_1269 rehydrated = rehydrateEarthstar(player, level, hand, hit);
        if (rehydrated != class_1269.field_5811) return rehydrated;
        class_1269 placed = placeDriedEarthstar(player, level, hand, hit);
        if (placed != class_1269.field_5811) return placed;
        return brushEarthstar(player, level, hand, hit);
    }

    private static class_1269 placeDriedEarthstar(class_1657 player, class_1937 level, class_1268 hand, class_3965 hit) {
        class_1799 held = player.method_5998(hand);
        MushroomContent earthstar = IndustrialSteelMod.MUSHROOMS.get(MushroomVariant.EARTHSTAR);
        if (earthstar == null || held.method_7909() != earthstar.dried || hit.method_17780() != class_2350.field_11036)
            return class_1269.field_5811;
        class_2338 soilPos = hit.method_17777();
        class_2338 plantPos = soilPos.method_10084();
        class_2680 soil = level.method_8320(soilPos);
        class_2680 replaced = level.method_8320(plantPos);
        // The soil must pass DriedEarthstarBlock.validSoil and the block above must pass
        // method_45474. A replaceable space holding field_15910 fluid makes the placed state
        // waterlogged.
        if (!DriedEarthstarBlock.validSoil(soil) || !replaced.method_45474()) return class_1269.field_5811;
        boolean waterlogged = replaced.method_26227().method_15772() == class_3612.field_15910;
        class_2680 placed = DRIED_EARTHSTAR.method_9564()
                .method_11657(DriedEarthstarBlock.WATERLOGGED, waterlogged);
        // Final check made with the chosen state. A spot that the block itself rejects falls
        // through with field_5811, and the chain moves on to brushing.
        if (!placed.method_26184(level, plantPos)) return class_1269.field_5811;
        // World changes, the stat, item use and sound happen only when method_8608 is false. Both
        // sides still return field_5812.
        if (!level.method_8608()) {
            level.method_8652(plantPos, placed, 3);
            player.method_7259(class_3468.field_15372.method_14956(held.method_7909()));
            // One item is consumed unless the player's abilities have field_7477 set.
            if (!player.method_31549().field_7477) held.method_7934(1);
            level.method_33596(player, class_5712.field_28164, plantPos);
            level.method_8396(null, plantPos, MycologySounds.DRY_PLACE, class_3419.field_15245, 0.8f, 0.72f);
        }
        return class_1269.field_5812;
    }

    private static class_1269 rehydrateEarthstar(class_1657 player, class_1937 level, class_1268 hand, class_3965 hit) {
        class_1799 held = player.method_5998(hand);
        MushroomContent earthstar = IndustrialSteelMod.MUSHROOMS.get(MushroomVariant.EARTHSTAR);
        class_2338 pos = hit.method_17777();
        class_2680 state = level.method_8320(pos);
        if (earthstar == null || held.method_7909() != earthstar.dried || state.method_26204() != class_2246.field_27097)
            return class_1269.field_5811;
        // The client returns success at once. Only the server applies class_5556.method_31650 to
        // the clicked block and swaps the items.
        if (level.method_8608()) return class_1269.field_5812;
        class_5556.method_31650(state, level, pos);
        player.method_7281(class_3468.field_15373);
        player.method_7259(class_3468.field_15372.method_14956(held.method_7909()));
        class_1799 restored = new class_1799(earthstar.mushroom);
        // With field_7477 set, nothing is taken and the mushroom is only added. Otherwise one
        // dried item is used: holding 1 leaves an empty stack, so the mushroom goes straight into
        // that hand; holding 5 leaves 4, and the mushroom goes to method_7398 on the inventory.
        if (player.method_31549().field_7477) {
            player.method_31548().method_7398(restored);
        } else {
            held.method_7934(1);
            if (held.method_7960()) player.method_6122(hand, restored);
            else player.method_31548().method_7398(restored);
        }
        level.method_8396(null, pos, MycologySounds.REHYDRATE, class_3419.field_15245, 0.9f, 0.8f);
        level.method_33596(player, class_5712.field_28167, pos);
        return class_1269.field_5812;
    }

    private static class_1269 brushEarthstar(class_1657 player, class_1937 level, class_1268 hand, class_3965 hit) {
        class_1799 held = player.method_5998(hand);
        class_2338 pos = hit.method_17777();
        class_2248 mature = IndustrialSteelMod.MUSHROOMS.get(MushroomVariant.EARTHSTAR).mushroom;
        if (held.method_7909() != class_1802.field_42716 || level.method_8320(pos).method_26204() != mature) return class_1269.field_5811;
        // Returning field_5814 rather than field_5811 stops the chain here, so a dry spot gives a
        // failed result instead of passing the use on.
        if (!isHumid(level, pos)) return class_1269.field_5814;
        // The client stops here with success. Drops and the recovery map are handled on the server
        // only.
        if (level.method_8608()) return class_1269.field_5812;
        class_3218 serverLevel = (class_3218) level;
        EarthstarKey key = new EarthstarKey(level.method_27983(), pos.method_10063());
        // An earthstar still recovering from an earlier spore drop cannot be brushed again until
        // tickRecovery removes its key.
        if (BRUSHED_RECOVERY.containsKey(key)) return class_1269.field_5814;
        serverLevel.method_14199(class_2398.field_11203, pos.method_10263() + 0.5, pos.method_10264() + 0.45,
                pos.method_10260() + 0.5, 8, 0.24, 0.18, 0.24, 0.015);
        level.method_8396(null, pos, MycologySounds.BRUSH, class_3419.field_15245, 0.9f, 0.92f);
        player.method_7259(class_3468.field_15372.method_14956(held.method_7909()));
        // Every brushing that reaches this line costs 1 durability, including ones that roll no
        // spores. The callback handles the brush breaking in the used hand.
        held.method_7956(1, player, brushingPlayer -> brushingPlayer.method_20236(hand));
        // Two rolls decide the drop. The first gives a 65% chance of any spores; the second gives
        // 2 spores below 0.7, otherwise 3. For example, rolls of 0.40 then 0.82 drop 3 spores.
        // Overall that is 45.5% for 2 spores, 19.5% for 3 and 35% for none.
        if (level.method_8409().method_43057() < 0.65f) {
            int count = level.method_8409().method_43057() < 0.7f ? 2 : 3;
            class_2248.method_9577(level, pos, new class_1799(EARTHSTAR_SPORE, count));
            // Only a drop starts recovery, so a brushing that yields nothing leaves the earthstar
            // brushable on the next use.
            BRUSHED_RECOVERY.put(key, 0);
        }
        return class_1269.field_5812;
    }

    /**
     * Runs at the end of every server tick. It walks the entries with an explicit iterator so that
     * entries can be removed mid-loop without a ConcurrentModificationException.
     */
    private static void tickRecovery(MinecraftServer server) {
        Iterator<Map.Entry<EarthstarKey, Integer>> iterator = BRUSHED_RECOVERY.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<EarthstarKey, Integer> entry = iterator.next();
            EarthstarKey key = entry.getKey();
            class_3218 level = server.method_3847(key.dimension());
            class_2338 pos = class_2338.method_10092(key.pos());
            // A missing dimension or an unloaded chunk skips the entry without counting or
            // removing it, which pauses its recovery.
            if (level == null || !level.method_8477(pos)) continue;
            class_2248 mature = IndustrialSteelMod.MUSHROOMS.get(MushroomVariant.EARTHSTAR).mushroom;
            // If the mature earthstar is gone or replaced, the entry is dropped, so a new
            // earthstar at that spot starts out unbrushed.
            if (level.method_8320(pos).method_26204() != mature) {
                iterator.remove();
                continue;
            }
            if (!isHumid(level, pos)) continue;
            int wetTicks = entry.getValue() + 1;
            // For example, a stored 5999 becomes 6000 and meets RECOVERY_TICKS. The entry is then
            // removed instead of stored, and the earthstar can be brushed again.
            if (wetTicks >= RECOVERY_TICKS) {
                iterator.remove();
                continue;
            }
            entry.setValue(wetTicks);
        }
    }

    public static boolean isHumid(class_1937 level, class_2338 pos) {
        // The weather checks (method_8520 on the block above, the level's method_8419 and
        // isRainApproaching) short-circuit before the block scan.
        if (level.method_8520(pos.method_10084()) || level.method_8419() || isRainApproaching(level)) return true;
        // Otherwise scans the 5 by 3 by 5 box around pos, 75 positions including pos itself, for
        // field_10382 or field_27097.
        for (class_2338 nearby : class_2338.method_10097(pos.method_10069(-2, -1, -2), pos.method_10069(2, 1, 2))) {
            class_2680 state = level.method_8320(nearby);
            if (state.method_26204() == class_2246.field_10382 || state.method_26204() == class_2246.field_27097) return true;
        }
        return false;
    }

    /**
     * True whenever the level's method_8419 flag is false.
     */
    public static boolean shouldBeClosed(class_1937 level, class_2338 pos) {
        return !level.method_8419();
    }

    private static boolean isRainApproaching(class_1937 level) {
        // Only server levels whose dimension type has comp_642 true and comp_643 false qualify, so
        // client levels always give false.
        if (!(level instanceof class_3218 serverLevel) || !level.method_8597().comp_642()
                || level.method_8597().comp_643()) return false;
        class_5268 levelData = (class_5268) serverLevel.method_8401();
        // True when method_156 is false, method_155 is at most 0 and method_190 is at most
        // PRE_RAIN_TICKS. For example, a method_190 of 1800 passes and 3000 does not.
        return !levelData.method_156() && levelData.method_155() <= 0 && levelData.method_190() <= PRE_RAIN_TICKS;
    }

    /**
     * Record equality on the dimension key and packed position makes one map entry stand for one
     * block in one dimension.
     */
    private record EarthstarKey(class_5321<class_1937> dimension, long pos) {
    }
}
