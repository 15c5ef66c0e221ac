// Stand-in for Minecraft's Blocks (intermediary class_2246): the vanilla blocks the mod names, under their vanilla ids.
package net.minecraft;

/**
 * Registers each block under its vanilla id as its field or static block runs; many that the game
 * gives a block class of their own are plain blocks here, so that class's behaviour is absent.
 */
public final class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2189(class_4970.class_2251.method_9637().method_51371().method_9634().method_42327()));
    public static final class_2248 field_10394 = register("oak_sapling", new class_2473(new class_7382(0.85F), settings()));
    public static final class_2248 field_10200 = register("dispenser", new class_2315(settings()));
    public static final class_2248 field_10034 = register("chest", new class_2281(settings(), () -> class_2591.field_11914));
    public static final class_2248 field_10120 = register("white_bed", new class_2244(class_1767.field_7952, settings()));
    public static final class_2248 field_10446 = register("white_wool", new class_2248(settings()));
    public static final class_2248 field_10466 = register("white_carpet", new class_5815(class_1767.field_7952, settings()));
    public static final class_2248 field_10107 = register("white_concrete", new class_2248(settings()));
    public static final class_2248 field_10197 = register("white_concrete_powder", new class_2292(field_10107, settings()));
    public static final class_2248 field_10611 = register("white_terracotta", new class_2248(settings()));
    public static final class_2248 field_10595 = register("white_glazed_terracotta", new class_2366(settings()));
    public static final class_2248 field_10087 = register("white_stained_glass", new class_2506(class_1767.field_7952, settings()));
    public static final class_2248 field_9991 = register("white_stained_glass_pane", new class_2504(class_1767.field_7952, settings()));
    public static final class_2248 field_27100 = register("candle", new class_5544(settings()));
    public static final class_2248 field_27143 = register("candle_cake", new class_5545(field_27100, settings()));
    public static final class_2248 field_10154 = register("white_banner", new class_2215(class_1767.field_7952, settings()));
    public static final class_2248 field_10202 = register("white_wall_banner", new class_2546(class_1767.field_7952, settings()));
    /**
     * A plain block here, with none of the game's end gateway block entity or teleporting.
     */
    public static final class_2248 field_10613 = register("end_gateway", new class_2248(settings()));
    public static final class_2248 field_10471 = register("end_stone", new class_2248(settings()));
    public static final class_2248 field_10603 = register("shulker_box", new class_2480(null, settings()));
    public static final class_2248 field_10199 = register("white_shulker_box", new class_2480(class_1767.field_7952, settings()));
    public static final class_2248 field_10219 = register("grass_block", new class_2372(settings()));
    public static final class_2248 field_10566 = register("dirt", new class_2248(settings()));
    /**
     * A plain block here, not the game's dirt path with its lower top face.
     */
    public static final class_2248 field_10194 = register("dirt_path", new class_2248(settings()));
    public static final class_2248 field_10362 = register("farmland", new class_2344(settings()));
    /**
     * Gravel is a plain block here, so it does not fall as the game's does.
     */
    public static final class_2248 field_10255 = register("gravel", new class_2248(settings()));
    public static final class_2248 field_10431 = register("oak_log", new class_2465(settings()));
    public static final class_2248 field_10519 = register("stripped_oak_log", new class_2465(settings()));
    public static final class_2248 field_10503 = register("oak_leaves", new class_2397(settings().method_9640().method_22488()));
    /**
     * A plain block here, with none of the game's slowing or bubble columns.
     */
    public static final class_2248 field_10114 = register("soul_sand", new class_2248(settings()));
    public static final class_2248 field_9974 = register("nether_wart", new class_2421(settings().method_9634().method_9640()));
    public static final class_2248 field_10302 = register("cocoa", new class_2282(settings().method_9640()));
    public static final class_2248 field_17563 = register("composter", new class_3962(settings()));
    public static final class_2248 field_23152 = register("respawn_anchor", new class_4969(settings()));
    public static final class_2248 field_10477 = register("snow", new class_2488(settings().method_51371()));
    public static final class_2248 field_10171 = register("glowstone", new class_2248(settings()));
    public static final class_2248 field_10121 = register("oak_sign", new class_2508(settings().method_9634()));

    public static final class_2248 field_10293 = register("wheat", new class_2302(settings().method_9634().method_9640(), () -> class_1802.field_8861));
    public static final class_2248 field_10609 = register("carrots", new class_2302(settings().method_9634().method_9640()));
    public static final class_2248 field_10247 = register("potatoes", new class_2302(settings().method_9634().method_9640()));
    public static final class_2248 field_10341 = register("beetroots", new class_2377(settings().method_9634().method_9640()));
    /** Named only as what torchflower seeds and pitcher pods plant; they don't grow in the stand-in. */
    public static final class_2248 field_42749 = register("torchflower_crop", new class_2248(settings().method_9634()));
    public static final class_2248 field_43228 = register("pitcher_crop", new class_2248(settings().method_9634()));
    public static final class_2248 field_16999 = register("sweet_berry_bush", new class_3830(settings().method_9634().method_9640()));
    public static final class_2248 field_20421 = register("bee_nest", new class_4481(settings()));
    public static final class_2248 field_20422 = register("beehive", new class_4481(settings()));
    /**
     * A plain block here, unlike the game's cauldron, so it does not fill from rain or take water
     * from a bucket.
     */
    public static final class_2248 field_10593 = register("cauldron", new class_2248(settings()));
    public static final class_2248 field_27097 = register("water_cauldron", new class_5556(settings()));
    public static final class_2248 field_40276 = register("chiseled_bookshelf", new class_7714(settings()));
    public static final class_2248 field_17350 = register("campfire", new class_3922(settings()));
    public static final class_2248 field_23860 = register("soul_campfire", new class_3922(settings()));
    /**
     * The unwaxed copper blocks are plain blocks here, so they do not weather as the game's do.
     */
    public static final class_2248 field_27119 = register("copper_block", new class_2248(settings()));
    public static final class_2248 field_27118 = register("exposed_copper", new class_2248(settings()));
    public static final class_2248 field_27133 = register("waxed_copper_block", new class_2248(settings()));
    public static final class_2248 field_9987 = register("bedrock", new class_2248(settings()));
    public static final class_2248 field_10360 = register("smooth_stone", new class_2248(settings()));
    public static final class_2248 field_10415 = register("terracotta", new class_2248(settings()));
    public static final class_2248 field_10161 = register("oak_planks", new class_2248(settings()));
    public static final class_2248 field_10104 = register("bricks", new class_2248(settings()));
    // The other vanilla colours' concrete (each with its powder), terracotta and glazed terracotta, which the mod names.
    public static final class_2248 field_10210 = concrete(class_1767.field_7946);
    public static final class_2248 field_10585 = concrete(class_1767.field_7958);
    public static final class_2248 field_10242 = concrete(class_1767.field_7951);
    public static final class_2248 field_10542 = concrete(class_1767.field_7947);
    public static final class_2248 field_10421 = concrete(class_1767.field_7961);
    public static final class_2248 field_10434 = concrete(class_1767.field_7954);
    public static final class_2248 field_10038 = concrete(class_1767.field_7944);
    public static final class_2248 field_10172 = concrete(class_1767.field_7967);
    public static final class_2248 field_10308 = concrete(class_1767.field_7955);
    public static final class_2248 field_10206 = concrete(class_1767.field_7945);
    public static final class_2248 field_10011 = concrete(class_1767.field_7966);
    public static final class_2248 field_10439 = concrete(class_1767.field_7957);
    public static final class_2248 field_10367 = concrete(class_1767.field_7942);
    public static final class_2248 field_10058 = concrete(class_1767.field_7964);
    public static final class_2248 field_10458 = concrete(class_1767.field_7963);
    public static final class_2248 field_10184 = register("orange_terracotta", new class_2248(settings()));
    public static final class_2248 field_10015 = register("magenta_terracotta", new class_2248(settings()));
    public static final class_2248 field_10325 = register("light_blue_terracotta", new class_2248(settings()));
    public static final class_2248 field_10143 = register("yellow_terracotta", new class_2248(settings()));
    public static final class_2248 field_10014 = register("lime_terracotta", new class_2248(settings()));
    public static final class_2248 field_10444 = register("pink_terracotta", new class_2248(settings()));
    public static final class_2248 field_10349 = register("gray_terracotta", new class_2248(settings()));
    public static final class_2248 field_10590 = register("light_gray_terracotta", new class_2248(settings()));
    public static final class_2248 field_10235 = register("cyan_terracotta", new class_2248(settings()));
    public static final class_2248 field_10570 = register("purple_terracotta", new class_2248(settings()));
    public static final class_2248 field_10409 = register("blue_terracotta", new class_2248(settings()));
    public static final class_2248 field_10123 = register("brown_terracotta", new class_2248(settings()));
    public static final class_2248 field_10526 = register("green_terracotta", new class_2248(settings()));
    public static final class_2248 field_10328 = register("red_terracotta", new class_2248(settings()));
    public static final class_2248 field_10626 = register("black_terracotta", new class_2248(settings()));
    public static final class_2248 field_10280 = register("orange_glazed_terracotta", new class_2366(settings()));
    public static final class_2248 field_10538 = register("magenta_glazed_terracotta", new class_2366(settings()));
    public static final class_2248 field_10345 = register("light_blue_glazed_terracotta", new class_2366(settings()));
    public static final class_2248 field_10096 = register("yellow_glazed_terracotta", new class_2366(settings()));
    public static final class_2248 field_10046 = register("lime_glazed_terracotta", new class_2366(settings()));
    public static final class_2248 field_10567 = register("pink_glazed_terracotta", new class_2366(settings()));
    public static final class_2248 field_10220 = register("gray_glazed_terracotta", new class_2366(settings()));
    public static final class_2248 field_10052 = register("light_gray_glazed_terracotta", new class_2366(settings()));
    public static final class_2248 field_10078 = register("cyan_glazed_terracotta", new class_2366(settings()));
    public static final class_2248 field_10426 = register("purple_glazed_terracotta", new class_2366(settings()));
    public static final class_2248 field_10550 = register("blue_glazed_terracotta", new class_2366(settings()));
    public static final class_2248 field_10004 = register("brown_glazed_terracotta", new class_2366(settings()));
    public static final class_2248 field_10475 = register("green_glazed_terracotta", new class_2366(settings()));
    public static final class_2248 field_10383 = register("red_glazed_terracotta", new class_2366(settings()));
    public static final class_2248 field_10501 = register("black_glazed_terracotta", new class_2366(settings()));
    public static final class_2248 field_10126 = register("oak_wood", new class_2465(settings()));
    public static final class_2248 field_10250 = register("stripped_oak_wood", new class_2465(settings()));
    public static final class_2248 field_9983 = register("ladder", new class_2399(settings().method_51370().method_9632(0.4F)
            .method_9626(class_2498.field_11532).method_22488().method_50012(class_3619.field_15971)));
    public static final class_2248 field_10560 = register("piston", new class_2665(settings().method_9632(1.5F)));
    /**
     * A plain block here, not the game's piston head with its facing and short state.
     */
    public static final class_2248 field_10379 = register("piston_head", new class_2248(settings().method_9632(1.5F).method_50012(class_3619.field_15972)));

    // The blocks the pocket room is built of.
    public static final class_2248 field_23261 = register("lodestone", new class_2248(settings().method_9632(3.5F)));
    public static final class_2248 field_9978 = register("smooth_quartz", new class_2248(settings().method_9629(2.0F, 6.0F)));
    public static final class_2248 field_27115 = register("tinted_glass", new class_2248(settings().method_22488()));
    public static final class_2248 field_10174 = register("sea_lantern", new class_2248(settings().method_9632(0.3F).method_9631(state -> 15)));
    public static final class_2248 field_23874 = register("polished_blackstone_bricks", new class_2248(settings().method_9629(1.5F, 6.0F)));
    /**
     * Crafting table, ender chest and end rod have the game's strength and light but are plain
     * blocks here, with no screen, inventory or facing.
     */
    public static final class_2248 field_9980 = register("crafting_table", new class_2248(settings().method_9632(2.5F)));
    public static final class_2248 field_10443 = register("ender_chest", new class_2248(settings().method_9629(22.5F, 600.0F)));
    public static final class_2248 field_10455 = register("end_rod", new class_2248(settings().method_9618().method_9631(state -> 14).method_22488()));

    private static class_2248 concrete(class_1767 color) {
        class_2248 concrete = register(color.method_7792() + "_concrete", new class_2248(settings()));
        register(color.method_7792() + "_concrete_powder", new class_2292(concrete, settings()));
        return concrete;
    }

    public static final class_2248 field_10201 = register("diamond_block", new class_2248(settings().method_9629(5.0F, 6.0F).method_29292().method_9626(class_2498.field_11533)));
    public static final class_2248 field_10234 = register("emerald_block", new class_2248(settings().method_9629(5.0F, 6.0F).method_29292().method_9626(class_2498.field_11533)));
    public static final class_2248 field_10205 = register("gold_block", new class_2248(settings().method_9629(3.0F, 6.0F).method_29292().method_9626(class_2498.field_11533)));
    public static final class_2248 field_10085 = register("iron_block", new class_2248(settings().method_9629(5.0F, 6.0F).method_29292().method_9626(class_2498.field_11533)));
    /**
     * All five share one sound group here, whereas the game gives the netherite block its own.
     */
    public static final class_2248 field_22108 = register("netherite_block", new class_2248(settings().method_9629(50.0F, 1200.0F).method_29292().method_9626(class_2498.field_11533)));
    static {
        // The vanilla slabs the mod's slab catalogue names (IndustrialSteelMod finds them by id and feature flag):
        // wooden ones, then stone-like ones, then copper.
        for (String wood : new String[] {"oak", "spruce", "birch", "jungle", "acacia", "cherry", "dark_oak", "pale_oak",
                "mangrove", "bamboo", "bamboo_mosaic", "crimson", "warped", "petrified_oak"}) {
            // Every wood gets one strength and sound group here; the game gives cherry, bamboo,
            // crimson and warped slabs sound groups of their own.
            register(wood + "_slab", new class_2482(settings().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547)));
        }
        for (String stone : new String[] {"stone", "smooth_stone", "sandstone", "cut_sandstone", "cobblestone", "brick",
                "stone_brick", "mud_brick", "nether_brick", "quartz", "red_sandstone", "cut_red_sandstone", "purpur",
                "prismarine", "prismarine_brick", "dark_prismarine", "polished_granite", "smooth_red_sandstone",
                "mossy_stone_brick", "polished_diorite", "mossy_cobblestone", "end_stone_brick", "smooth_sandstone",
                "smooth_quartz", "granite", "andesite", "red_nether_brick", "polished_andesite", "diorite", "blackstone",
                "polished_blackstone_brick", "polished_blackstone", "cobbled_deepslate", "polished_deepslate",
                "deepslate_tile", "deepslate_brick", "tuff", "polished_tuff", "tuff_brick", "resin_brick", "cinnabar",
                "polished_cinnabar", "cinnabar_brick"}) {
            register(stone + "_slab", new class_2482(settings().method_9629(2.0F, 6.0F).method_29292()));
        }
        for (String copper : new String[] {"cut_copper", "exposed_cut_copper", "weathered_cut_copper", "oxidized_cut_copper",
                "waxed_cut_copper", "waxed_exposed_cut_copper", "waxed_weathered_cut_copper", "waxed_oxidized_cut_copper"}) {
            // Every copper slab is a plain slab here, so the unwaxed ones do not weather as in the
            // game.
            register(copper + "_slab", new class_2482(settings().method_9629(3.0F, 6.0F).method_29292().method_9626(class_2498.field_27204)));
        }
    }

    public static final class_2248 field_10382 = register("water", new class_2404(class_3612.field_15910,
            settings().method_51371().method_9634().method_9632(100.0F).method_42327()));
    public static final class_2248 field_10164 = register("lava", new class_2404(class_3612.field_15908,
            settings().method_51371().method_9634().method_9640().method_9632(100.0F).method_9631(state -> 15).method_42327()));
    /**
     * Fire and soul fire keep the game's light levels but are plain blocks, not the game's fire
     * block, so nothing here makes them spread or burn out.
     */
    public static final class_2248 field_10036 = register("fire", new class_2248(settings().method_51371().method_9634().method_9618().method_9631(state -> 15)));
    public static final class_2248 field_22089 = register("soul_fire", new class_2248(settings().method_51371().method_9634().method_9618().method_9631(state -> 10)));
    /**
     * Powder snow and magma are plain blocks here, without the game's powder snow and magma block
     * behaviour.
     */
    public static final class_2248 field_27879 = register("powder_snow", new class_2248(settings().method_9634().method_9632(0.25F)));
    public static final class_2248 field_10092 = register("magma_block", new class_2248(settings().method_9632(0.5F).method_9631(state -> 3)));
    public static final class_2248 field_10181 = register("furnace", new class_3865(settings().method_9629(3.5F, 3.5F)));
    /** RedstoneBlock: gives weak power 15 to every side (the power source the redstone-started machines are tried with). */
    public static final class_2248 field_10002 = register("redstone_block", new class_2248(settings().method_9629(5.0F, 6.0F)) {
        @Override public boolean method_9506(class_2680 state) { return true; }
        @Override public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 15; }
    });
    public static final class_2248 field_31037 = register("light", new class_6089(settings().method_9632(-1.0F).method_51371().method_9634()
            .method_42327().method_9631(state -> state.method_11654(class_6089.field_31187))));
    public static final class_2248 field_28681 = register("moss_block", new class_2248(settings().method_9632(0.1F)));
    public static final class_2248 field_10520 = register("podzol", new class_2248(settings().method_9632(0.5F)));
    /**
     * Podzol and mycelium are plain blocks here, whereas the game's mycelium spreads to dirt and
     * both have a snowy state.
     */
    public static final class_2248 field_10402 = register("mycelium", new class_2248(settings().method_9632(0.6F).method_9640()));
    public static final class_2248 field_10253 = register("coarse_dirt", new class_2248(settings().method_9632(0.5F)));
    public static final class_2248 field_10179 = register("note_block", new class_2428(settings().method_9632(0.8F)));
    public static final class_2248 field_10535 = register("anvil", new class_2199(settings().method_9629(5.0F, 1200.0F).method_29292()));
    public static final class_2248 field_10105 = register("chipped_anvil", new class_2199(settings().method_9629(5.0F, 1200.0F).method_29292()));
    public static final class_2248 field_10414 = register("damaged_anvil", new class_2199(settings().method_9629(5.0F, 1200.0F).method_29292()));
    public static final class_2248 field_9973 = register("iron_door", new class_2323(settings().method_9632(5.0F).method_22488(), class_8177.field_42819));
    public static final class_2248 field_10453 = register("iron_trapdoor", new class_2533(settings().method_9632(5.0F).method_22488(), class_8177.field_42819));
    public static final class_2248 field_10424 = register("sugar_cane", plant(class_2350.field_11036, settings().method_9634()));
    public static final class_2248 field_10029 = register("cactus", plant(class_2350.field_11036, settings().method_9632(0.4F)));
    /**
     * These plants break only when the block they grow from is gone, and plant() gives them no
     * growth; the game's cactus also breaks beside a solid block and its sugar cane away from
     * water.
     */
    public static final class_2248 field_10211 = register("bamboo", plant(class_2350.field_11036, settings().method_9632(1.0F)));
    public static final class_2248 field_9993 = register("kelp", plant(class_2350.field_11036, settings().method_9634()));
    public static final class_2248 field_10463 = register("kelp_plant", plant(class_2350.field_11036, settings().method_9634()));
    public static final class_2248 field_23078 = register("twisting_vines", plant(class_2350.field_11036, settings().method_9634()));
    public static final class_2248 field_23079 = register("twisting_vines_plant", plant(class_2350.field_11036, settings().method_9634()));
    public static final class_2248 field_22123 = register("weeping_vines", plant(class_2350.field_11033, settings().method_9634()));
    public static final class_2248 field_22124 = register("weeping_vines_plant", plant(class_2350.field_11033, settings().method_9634()));
    static {
        // Vanilla blocks the mod meets only by their kind (repeaters, cave vines) or by tag (ores).
        register("repeater", new class_2462(settings().method_9618()));
        register("cave_vines", new class_5804(settings().method_9634()));
        register("cave_vines_plant", new class_5805(settings().method_9634()));
        register("iron_ore", new class_2248(settings().method_9629(3.0F, 3.0F).method_29292()));
        register("deepslate_iron_ore", new class_2248(settings().method_9629(4.5F, 3.0F).method_29292()));
        register("coal_ore", new class_2248(settings().method_9629(3.0F, 3.0F).method_29292()));
    }

    /**
     * A plant growing in a column towards the given side, which breaks once the block it grows from is gone (the game
     * checks that a tick later; the stand-in at once).
     */
    private static class_2248 plant(class_2350 growth, class_4970.class_2251 settings) {
        return new class_2248(settings) {
            @Override public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
                    class_2338 pos, class_2338 neighborPos) {
                return direction == growth.method_10153() && neighborState.method_26215() ? field_10124.method_9564() : state;
            }
        };
    }

    /**
     * Sets no strength or tool requirement, whereas the game gives blocks such as dirt, oak logs
     * and terracotta their own hardness.
     */
    private static class_4970.class_2251 settings() { return class_4970.class_2251.method_9637(); }


    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960(id), block);
    }

    private class_2246() {}
}
