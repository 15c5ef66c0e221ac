/*
 * Registers a material line of items, blocks, tools and armor, adds an End ore feature, puts the
 * entries into creative tabs, and runs two per-tick server handlers. Registration happens in
 * static field initializers through the registerItem, registerBlock and registerArmor helpers, so
 * field order matters: each material and tag must be assigned before a field whose factory uses
 * it. onInitialize adds the ore feature, the tab entries and the tick handlers. One handler grants
 * advancements for trims and for long End elytra flights. The other plays a delayed sound when a
 * shrogium armor piece is newly put on. Both keep per-player maps keyed by UUID and drop entries
 * for players no longer online.
 */
package net.callarel.industrialsteel;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_161;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1743;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_6862;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8053;
import net.minecraft.class_8054;
import net.minecraft.class_8057;
import net.minecraft.server.MinecraftServer;

/**
 * Shrogium End ore and its equipment line: materials, blocks, tools, armor,
 * trim material key and the related advancements.
 */
public final class ShrogiumMod implements ModInitializer {
    /**
     * Must be declared before SHROGIUM_TRIM_MATERIAL, which reads it during static initialization.
     */
    private static final class_2960 TRIM_ID = id("shrogium");
    public static final class_5321<class_8054> SHROGIUM_TRIM_MATERIAL =
            class_5321.method_29179(class_7924.field_42083, TRIM_ID);
    /**
     * Item tag shared as the repair ingredient by both the tool and the armor material, so editing
     * the tag changes repairs for both.
     */
    public static final class_6862<class_1792> SHROGIUM_REPAIR_MATERIALS =
            class_6862.method_40092(class_7924.field_41197,
                    id("repairs_shrogium_equipment"));
    /** Equip sound of the shrogium armor material. */
    private static final class_3414 EQUIP_SOUND = class_3417.field_21866;

    /**
     * Tool material with fixed numeric values; every shrogium tool and the spear are built on it,
     * and its repair ingredient is any item in SHROGIUM_REPAIR_MATERIALS.
     */
    public static final class_1832 SHROGIUM_TOOL_MATERIAL = new class_1832() {
        @Override
        public int method_8025() {
            return 2300;
        }

        @Override
        public float method_8027() {
            return 9.5F;
        }

        @Override
        public float method_8028() {
            return 4.5F;
        }

        @Override
        public int method_8024() {
            return 4;
        }

        @Override
        public int method_8026() {
            return 16;
        }

        @Override
        public class_1856 method_8023() {
            return class_1856.method_8106(SHROGIUM_REPAIR_MATERIALS);
        }
    };

    /**
     * Armor material used by all four armor pieces through registerArmor; it must be initialized
     * before those item fields run.
     */
    public static final class_1741 SHROGIUM_ARMOR_MATERIAL = new class_1741() {
        @Override
        public int method_48402(class_1738.class_8051 type) {
            // The per-type factor is multiplied by 39; for example, the type used for the boots
            // gives 39 * 13 = 507, and the type used for the chestplate gives 39 * 16 = 624.
            return 39 * switch (type) {
                case field_41937 -> 13;
                case field_41936 -> 15;
                case field_41935 -> 16;
                case field_41934 -> 11;
            };
        }

        @Override
        public int method_48403(class_1738.class_8051 type) {
            // The two switch expressions in this material cover all four type constants, so
            // neither needs a default branch.
            return switch (type) {
                case field_41937, field_41934 -> 3;
                case field_41936 -> 6;
                case field_41935 -> 8;
            };
        }

        @Override
        public int method_7699() {
            return 16;
        }

        @Override
        public class_3414 method_7698() {
            return EQUIP_SOUND;
        }

        @Override
        public class_1856 method_7695() {
            return class_1856.method_8106(SHROGIUM_REPAIR_MATERIALS);
        }

        @Override
        public String method_7694() {
            // Name string in the ideas namespace, matching the namespace id() uses for every
            // registry entry here.
            return "ideas:shrogium";
        }

        @Override
        public float method_7700() {
            return 3.5F;
        }

        @Override
        public float method_24355() {
            return 0.12F;
        }
    };

    public static final class_1792 RAW_SHROGIUM = registerItem("raw_shrogium");
    public static final class_1792 WEAK_SHROGIUM_INGOT =
            registerItem("weak_shrogium_ingot");
    /**
     * Like the tools and armor, the ingot gets method_24359 applied to its settings; raw shrogium,
     * the weak ingot and the stick keep default settings.
     */
    public static final class_1792 SHROGIUM_INGOT = registerItem("shrogium_ingot",
            settings -> settings.method_24359());
    public static final class_1792 HARDENED_STICK = registerItem("hardened_stick");

    /**
     * The final boolean decides whether the block's item gets method_24359 on its settings; only
     * SHROGIUM_BLOCK passes true.
     */
    public static final class_2248 WEAK_SHROGIUM_BLOCK = registerBlock(
            "weak_shrogium_block",
            settings -> settings.method_9629(4.0F, 6.0F).method_29292()
                    .method_9626(class_2498.field_11533),
            false);
    public static final class_2248 SHROGIUM_ORE = registerBlock("shrogium_ore",
            settings -> settings.method_9629(6.0F, 12.0F).method_29292()
                    .method_9626(class_2498.field_11544),
            false);
    /**
     * Far larger strength and resistance values than the ore or weak block, with the same
     * method_29292 call on all three.
     */
    public static final class_2248 SHROGIUM_BLOCK = registerBlock("shrogium_block",
            settings -> settings.method_9629(55.0F, 1500.0F).method_29292()
                    .method_9626(class_2498.field_11533),
            true);

    /** Placed feature key of the End ore generation. */
    private static final class_5321<class_6796> SHROGIUM_ORE_PLACED =
            class_5321.method_29179(class_7924.field_41245, id("shrogium_ore"));

    /**
     * Each tool passes a factory that builds the item from the settings and a settings operator;
     * the factory runs inside registerItem, so SHROGIUM_TOOL_MATERIAL must already be set.
     */
    public static final class_1792 SHROGIUM_SWORD = registerItem("shrogium_sword",
            settings -> new class_1829(SHROGIUM_TOOL_MATERIAL, 3, -2.4F, settings),
            class_1792.class_1793::method_24359);
    public static final class_1792 SHROGIUM_PICKAXE = registerItem(
            "shrogium_pickaxe",
            settings -> new class_1810(SHROGIUM_TOOL_MATERIAL, 1, -2.8F, settings),
            class_1792.class_1793::method_24359);
    public static final class_1792 SHROGIUM_AXE = registerItem("shrogium_axe",
            settings -> new class_1743(SHROGIUM_TOOL_MATERIAL, 5.0F, -3.0F,
                    settings),
            class_1792.class_1793::method_24359);
    public static final class_1792 SHROGIUM_SHOVEL = registerItem("shrogium_shovel",
            settings -> new class_1821(SHROGIUM_TOOL_MATERIAL, 1.5F, -3.0F,
                    settings),
            class_1792.class_1793::method_24359);
    /**
     * For the main-hand slot the hoe replaces the inherited modifiers with modifiers of 0.0 for
     * both attributes; every other slot defers to the superclass.
     */
    public static final class_1792 SHROGIUM_HOE = registerItem("shrogium_hoe",
            settings -> new class_1794(SHROGIUM_TOOL_MATERIAL, -4, 0.0F, settings) {
                @Override
                public Multimap<class_1320, class_1322> method_7844(
                        class_1304 slot) {
                    return slot == class_1304.field_6173
                            ? nativeWeaponAttributes(0.0, 0.0)
                            : super.method_7844(slot);
                }
            }, class_1792.class_1793::method_24359);
    /** The spear uses fixed main-hand attack modifiers instead of the
     * tool material's derived ones. */
    public static final class_1792 SHROGIUM_SPEAR = registerItem("shrogium_spear",
            settings -> new class_1829(SHROGIUM_TOOL_MATERIAL, 3, -2.85F, settings) {
                @Override
                public Multimap<class_1320, class_1322> method_7844(
                        class_1304 slot) {
                    // Returns 7.0 and -2.85 for main hand instead of the values the superclass
                    // would derive from the material and the constructor arguments; other slots
                    // use the superclass result.
                    return slot == class_1304.field_6173
                            ? nativeWeaponAttributes(7.0, -2.85)
                            : super.method_7844(slot);
                }
            }, class_1792.class_1793::method_24359);

    /**
     * Builds an immutable two-entry multimap, one modifier for each of the two attributes, each
     * with a fixed UUID and the given amount. The hoe and the spear both call it, so they share
     * the same modifier UUIDs.
     */
    private static Multimap<class_1320, class_1322> nativeWeaponAttributes(
            double attackDamage, double attackSpeed) {
        ImmutableMultimap.Builder<class_1320, class_1322> builder =
                ImmutableMultimap.builder();
        builder.put(class_5134.field_23721,
                new class_1322(UUID.fromString("cb3f55d3-645c-4f38-a497-9c13a33db5cf"),
                        "Weapon modifier", attackDamage,
                        class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723,
                new class_1322(UUID.fromString("fa233e1c-4180-4865-b01b-bcce9785aca3"),
                        "Weapon modifier", attackSpeed,
                        class_1322.class_1323.field_6328));
        return builder.build();
    }

    /**
     * Each piece pairs its name with one type constant; that constant selects the factors in
     * SHROGIUM_ARMOR_MATERIAL.
     */
    public static final class_1792 SHROGIUM_HELMET =
            registerArmor("shrogium_helmet", class_1738.class_8051.field_41934);
    public static final class_1792 SHROGIUM_CHESTPLATE =
            registerArmor("shrogium_chestplate", class_1738.class_8051.field_41935);
    public static final class_1792 SHROGIUM_LEGGINGS =
            registerArmor("shrogium_leggings", class_1738.class_8051.field_41936);
    public static final class_1792 SHROGIUM_BOOTS =
            registerArmor("shrogium_boots", class_1738.class_8051.field_41937);

    private static final class_2960 ANY_TRIM_ADVANCEMENT =
            id("adventure/apply_shrogium_trim");
    private static final class_2960 SILENCE_CHESTPLATE_ADVANCEMENT =
            id("adventure/shrogium_silence_chestplate");
    private static final class_2960 THREE_HOUR_FLIGHT_ADVANCEMENT =
            id("end/three_hour_shrogium_flight");
    /**
     * 20 ticks per second * 60 * 60 * 3 = 216000 ticks.
     */
    private static final int THREE_HOURS_IN_TICKS = 20 * 60 * 60 * 3;
    /**
     * Player UUID to the count of consecutive ticks spent gliding in the End; an entry exists only
     * while a flight streak is running.
     */
    private static final Map<UUID, Integer> CONTINUOUS_END_FLIGHT_TICKS =
            new LinkedHashMap<>();

    @Override
    public void onInitialize() {
        // The placed feature is only referenced by key here; it is added to biomes matched by
        // BiomeSelectors.foundInTheEnd().
        BiomeModifications.addFeature(BiomeSelectors.foundInTheEnd(),
                class_2893.class_2895.field_13176, SHROGIUM_ORE_PLACED);
        // Both handlers run at the end of every server tick, and each iterates all online players
        // on its own.
        ServerTickEvents.END_SERVER_TICK.register(ShrogiumMod::tickAdvancements);
        ServerTickEvents.END_SERVER_TICK.register(ShrogiumMod::tickEquipEcho);
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743)
                .register(entries -> entries.method_45421(SHROGIUM_ORE));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195)
                .register(entries -> entries.method_45421(SHROGIUM_BLOCK));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062)
                .register(entries -> {
                    entries.method_45421(RAW_SHROGIUM);
                    entries.method_45421(WEAK_SHROGIUM_INGOT);
                    entries.method_45421(SHROGIUM_INGOT);
                    entries.method_45421(HARDENED_STICK);
                });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
                .register(entries -> {
                    entries.method_45421(SHROGIUM_SWORD);
                    entries.method_45421(SHROGIUM_SPEAR);
                    entries.method_45421(SHROGIUM_HELMET);
                    entries.method_45421(SHROGIUM_CHESTPLATE);
                    entries.method_45421(SHROGIUM_LEGGINGS);
                    entries.method_45421(SHROGIUM_BOOTS);
                });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
                .register(entries -> {
                    entries.method_45421(SHROGIUM_PICKAXE);
                    entries.method_45421(SHROGIUM_AXE);
                    entries.method_45421(SHROGIUM_SHOVEL);
                    entries.method_45421(SHROGIUM_HOE);
                });
        IndustrialSteelMod.LOGGER.info(
                "Registered the complete Shrogium End-ore and equipment chain");
    }

    /** Checks the inventory for shrogium trims once a second and tracks
     * uninterrupted elytra flight in the End for every online player. */
    private static void tickAdvancements(MinecraftServer server) {
        Set<UUID> online = new HashSet<>();
        // True on every 20th server tick, so the inventory scan runs at that rate while flight
        // tracking below runs every tick.
        boolean checkTrims = server.method_3780() % 20 == 0;
        for (class_3222 player : server.method_3760().method_14571()) {
            online.add(player.method_5667());
            if (checkTrims) {
                boolean anyShrogiumTrim = false;
                boolean silence = false;
                // Scans every inventory slot; a stack counts only if it has a trim whose material
                // is SHROGIUM_TRIM_MATERIAL. A Silence-pattern trim grants the second advancement
                // only when the stack is a SHROGIUM_CHESTPLATE.
                for (int slot = 0;
                        slot < player.method_31548().method_5439(); slot++) {
                    class_1799 stack = player.method_31548().method_5438(slot);
                    class_8053 trim = class_8053
                            .method_48428(player.method_37908().method_30349(), stack)
                            .orElse(null);
                    if (trim == null || !trim.method_48431()
                            .method_40225(SHROGIUM_TRIM_MATERIAL)) continue;
                    anyShrogiumTrim = true;
                    if (stack.method_7909() == SHROGIUM_CHESTPLATE
                            && trim.method_48424()
                            .method_40225(class_8057.field_43223)) {
                        silence = true;
                    }
                }
                // Awards are re-sent on each check for as long as the items stay in the inventory.
                if (anyShrogiumTrim) {
                    award(server, player, ANY_TRIM_ADVANCEMENT, "has_shrogium_trim");
                }
                if (silence) {
                    award(server, player, SILENCE_CHESTPLATE_ADVANCEMENT,
                            "has_silence_shrogium_chestplate");
                }
            }

            UUID playerId = player.method_5667();
            // A streak requires the player to be alive, in the End dimension and gliding; failing
            // any one of these removes the counter, so the next flight starts again from 1.
            boolean elytraFlight = player.method_5805()
                    && player.method_37908().method_27983()
                    .equals(class_1937.field_25181) && player.method_6128();
            if (!elytraFlight) {
                CONTINUOUS_END_FLIGHT_TICKS.remove(playerId);
                continue;
            }
            // merge adds 1 to the stored count, or stores 1 when none exists. Example: after
            // 216000 gliding ticks the count reaches THREE_HOURS_IN_TICKS.
            int ticks = CONTINUOUS_END_FLIGHT_TICKS.merge(playerId, 1, Integer::sum);
            // The flight criterion is granted here once the counter reaches three hours.
            if (ticks >= THREE_HOURS_IN_TICKS && award(server, player,
                    THREE_HOUR_FLIGHT_ADVANCEMENT, "flew_three_hours_continuously")) {
                // The counter is removed only when award succeeds; if the advancement is not
                // loaded, award returns false and the count keeps rising.
                CONTINUOUS_END_FLIGHT_TICKS.remove(playerId);
            }
        }
        // Drops counters of players who were not in this tick's online list.
        CONTINUOUS_END_FLIGHT_TICKS.keySet().retainAll(online);
    }

    /**
     * Returns false without doing anything when the server has no advancement with that id;
     * otherwise grants the named criterion and returns true.
     */
    private static boolean award(MinecraftServer server, class_3222 player,
            class_2960 advancementId, String criterion) {
        class_161 advancement = server.method_3851().method_12896(advancementId);
        if (advancement == null) return false;
        player.method_14236().method_12878(advancement, criterion);
        return true;
    }

    private static class_1792 registerArmor(String name, class_1738.class_8051 type) {
        return registerItem(name,
                settings -> new class_1738(SHROGIUM_ARMOR_MATERIAL, type, settings),
                class_1792.class_1793::method_24359);
    }

    /**
     * Registers a sound event under the ideas namespace, using the same id for the registry entry
     * and the event.
     */
    private static class_3414 registerSound(String name) {
        class_2960 id = id(name);
        return net.minecraft.class_2378.method_10230(
                net.minecraft.class_7923.field_41172, id,
                net.minecraft.class_3414.method_47908(id));
    }

    /**
     * Player UUID to the armor mask seen on the previous tick; compared against the current mask
     * to spot new pieces.
     */
    private static final Map<UUID, Integer> LAST_EQUIPPED_SHROGIUM =
            new LinkedHashMap<>();
    /**
     * Player UUID to the remaining countdown before the echo sound plays.
     */
    private static final Map<UUID, Integer> PENDING_EQUIP_ECHO =
            new LinkedHashMap<>();

    /** Plays a quiet echo sound three ticks after a player puts on a new
     * shrogium armor piece. */
    private static void tickEquipEcho(MinecraftServer server) {
        Set<UUID> online = new HashSet<>();
        for (class_3222 player : server.method_3760().method_14571()) {
            UUID id = player.method_5667();
            online.add(id);
            int shrogium = shrogiumArmorMask(player);
            // put returns the old mask, or null for a player seen for the first time, so pieces
            // already worn on that first tick never trigger an echo.
            Integer previous = LAST_EQUIPPED_SHROGIUM.put(id, shrogium);
            // Only bits that are set now but were clear before count. Example: previous 0b0011,
            // now 0b0111, gives 0b0100, which is nonzero. Taking a piece off, 0b0001 & ~0b0011,
            // gives 0. A new piece during a running countdown resets it to 3.
            if (previous != null && (shrogium & ~previous) != 0) {
                PENDING_EQUIP_ECHO.put(id, 3);
            }
            // The countdown set above is read in the same tick: 3 becomes 2, the next tick 2
            // becomes 1, and the tick after that plays the sound and removes the entry.
            Integer pending = PENDING_EQUIP_ECHO.get(id);
            if (pending != null) {
                if (pending <= 1) {
                    player.method_37908().method_8396(null, player.method_24515(),
                            class_3417.field_21866, class_3419.field_15248,
                            0.16F, 0.82F);
                    PENDING_EQUIP_ECHO.remove(id);
                } else {
                    PENDING_EQUIP_ECHO.put(id, pending - 1);
                }
            }
        }
        // Both maps lose entries for players who are offline this tick, so a rejoining player
        // starts with no previous mask.
        LAST_EQUIPPED_SHROGIUM.keySet().removeIf(id -> !online.contains(id));
        PENDING_EQUIP_ECHO.keySet().removeIf(id -> !online.contains(id));
    }

    /**
     * One bit per armor slot: 1 head, 2 chest, 4 legs, 8 feet. A bit is set only when that slot
     * holds the matching shrogium piece.
     */
    private static int shrogiumArmorMask(class_3222 player) {
        int mask = 0;
        if (player.method_6118(class_1304.field_6169).method_7909()
                == SHROGIUM_HELMET) mask |= 1;
        if (player.method_6118(class_1304.field_6174).method_7909()
                == SHROGIUM_CHESTPLATE) mask |= 2;
        if (player.method_6118(class_1304.field_6172).method_7909()
                == SHROGIUM_LEGGINGS) mask |= 4;
        if (player.method_6118(class_1304.field_6166).method_7909()
                == SHROGIUM_BOOTS) mask |= 8;
        return mask;
    }

    /**
     * Registers the block and then an item wrapping it under the same id in the item registry, and
     * returns the block.
     */
    private static class_2248 registerBlock(String name,
            UnaryOperator<class_4970.class_2251> settings,
            boolean fireResistantItem) {
        class_2960 id = id(name);
        class_5321<class_2248> blockKey = class_5321.method_29179(class_7924.field_41254, id);
        class_2248 block =
                new class_2248(settings.apply(class_4970.class_2251.method_9637()));
        class_2378.method_39197(class_7923.field_41175, blockKey, block);

        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, id);
        class_1792.class_1793 properties = new class_1792.class_1793();
        if (fireResistantItem) properties.method_24359();
        class_2378.method_39197(class_7923.field_41178, itemKey,
                new class_1747(block, properties));
        return block;
    }

    /**
     * The three overloads chain together: name only uses identity settings, and settings only uses
     * the plain item constructor as the factory. All of them end in the generic overload, which
     * builds the settings, applies the factory and registers the result.
     */
    private static class_1792 registerItem(String name) {
        return registerItem(name, UnaryOperator.identity());
    }

    private static class_1792 registerItem(String name,
            UnaryOperator<class_1792.class_1793> settings) {
        return registerItem(name, class_1792::new, settings);
    }

    private static <T extends class_1792> T registerItem(String name,
            Function<class_1792.class_1793, T> factory,
            UnaryOperator<class_1792.class_1793> settings) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id(name));
        // The registry call returns the registered item, so the caller receives the instance built
        // by the factory, typed as T.
        return class_2378.method_39197(class_7923.field_41178, key,
                factory.apply(settings.apply(new class_1792.class_1793())));
    }

    /**
     * Every id in this class is created in the ideas namespace.
     */
    private static class_2960 id(String path) {
        return new class_2960("ideas", path);
    }
}
