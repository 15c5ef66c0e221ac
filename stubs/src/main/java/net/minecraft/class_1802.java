// Stand-in for Minecraft's Items (intermediary class_1802): air, and a block item for each vanilla block that has one.
package net.minecraft;

import java.util.Set;

public final class class_1802 {
    public static final class_1792 field_8162;

    static {
        Set<class_2248> itemless = Set.of(class_2246.field_10202, class_2246.field_27143, class_2246.field_10613,
                class_2246.field_10302, class_2246.field_10293, class_2246.field_10609, class_2246.field_10247, class_2246.field_10341,
                class_2246.field_42749, class_2246.field_43228, class_2246.field_16999, class_2246.field_27097,
                class_2246.field_10382, class_2246.field_10164, class_2246.field_10036, class_2246.field_22089,
                class_2246.field_10463, class_2246.field_23079, class_2246.field_22124, class_2246.field_27879);

        class_1792 air = null;
        for (class_2248 block : class_7923.field_41175) {
            if (itemless.contains(block) || block instanceof class_5804 || block instanceof class_5805) continue;
            // Every block item gets default settings here, whereas in the game signs stack to 16,
            // beds stack to one and netherite blocks are fireproof.
            class_1792 item = class_2378.method_10230(class_7923.field_41178, class_7923.field_41175.method_10221(block),
                    block == class_2246.field_10154 ? new class_1746(block, class_2246.field_10202, new class_1792.class_1793())
                            : new class_1747(block, new class_1792.class_1793()));
            if (block == class_2246.field_10124) air = item;
        }
        field_8162 = air;
    }

    public static final class_1792 field_8790 = class_7923.field_41178.method_10223(new class_2960("nether_wart"));
    public static final class_1792 field_8801 = class_7923.field_41178.method_10223(new class_2960("glowstone"));
    public static final class_1792 field_17531 = class_7923.field_41178.method_10223(new class_2960("sugar_cane"));
    public static final class_1792 field_17520 = class_7923.field_41178.method_10223(new class_2960("cactus"));
    public static final class_1792 field_8648 = class_7923.field_41178.method_10223(new class_2960("bamboo"));
    public static final class_1792 field_8643 = class_7923.field_41178.method_10223(new class_2960("note_block"));
    public static final class_1792 field_40215 = class_7923.field_41178.method_10223(new class_2960("chiseled_bookshelf"));
    public static final class_1792 field_8116 = item("cocoa_beans", new class_1798(class_2246.field_10302, new class_1792.class_1793()));
    public static final class_1792 field_8475 = item("iron_axe", new class_1743(class_1834.field_8923, 6.0F, -3.1F, new class_1792.class_1793()));
    public static final class_1792 field_8609 = item("iron_hoe", new class_1794(class_1834.field_8923, -2, -1.0F, new class_1792.class_1793()));
    public static final class_1792 field_8699 = item("iron_shovel", new class_1821(class_1834.field_8923, 1.5F, -3.0F, new class_1792.class_1793()));
    public static final class_1792 field_8884 = item("flint_and_steel", new class_1786(new class_1792.class_1793().method_7895(64)));
    /**
     * This is a plain item here, whereas the game's fire charge lights fires and campfires when
     * used on blocks.
     */
    public static final class_1792 field_8814 = item("fire_charge", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8620 = item("iron_ingot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_27070 = item("spyglass", new class_1792(new class_1792.class_1793().method_7889(1)));
    /** Plain glass and panes are block items in the game; the stand-in has no glass blocks, only these items. */
    public static final class_1792 field_8280 = item("glass", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8141 = item("glass_pane", new class_1792(new class_1792.class_1793()));

    public static final class_1792 field_28410 = item("glow_ink_sac", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8794 = item("ink_sac", new class_1792(new class_1792.class_1793()));
    /** Their stems are not in the stand-in, so these seeds plant nothing here. */
    public static final class_1792 field_8706 = item("melon_seeds", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8188 = item("pumpkin_seeds", new class_1792(new class_1792.class_1793()));

    public static final class_1792 field_8861 = item("wheat", new class_1792(new class_1792.class_1793()));
    /**
     * Beetroot, like the potato below, has no food component here, although both are edible in the
     * game.
     */
    public static final class_1792 field_8186 = item("beetroot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8317 = item("wheat_seeds", new class_1798(class_2246.field_10293, new class_1792.class_1793()));
    public static final class_1792 field_8179 = item("carrot", new class_1798(class_2246.field_10609, new class_1792.class_1793().method_19265(new class_4174(3, 0.6F))));
    public static final class_1792 field_8567 = item("potato", new class_1798(class_2246.field_10247, new class_1792.class_1793()));
    public static final class_1792 field_8309 = item("beetroot_seeds", new class_1798(class_2246.field_10341, new class_1792.class_1793()));
    public static final class_1792 field_42711 = item("torchflower_seeds", new class_1798(class_2246.field_42749, new class_1792.class_1793()));
    public static final class_1792 field_43195 = item("pitcher_pod", new class_1798(class_2246.field_43228, new class_1792.class_1793()));
    /**
     * Sweet berries are eaten as food in the game; here they carry no food component.
     */
    public static final class_1792 field_16998 = item("sweet_berries", new class_1798(class_2246.field_16999, new class_1792.class_1793()));
    public static final class_1792 field_8600 = item("stick", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8469 = item("glass_bottle", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8574 = item("potion", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8868 = item("shears", new class_1820(new class_1792.class_1793().method_7895(238)));
    public static final class_1792 field_8324 = item("bone_meal", new class_1752(new class_1792.class_1793()));
    public static final class_1792 field_20414 = item("honeycomb", new class_5953(new class_1792.class_1793()));
    /**
     * The game's honey bottle is drinkable and leaves a glass bottle in the crafting grid; this
     * one has neither food nor recipe remainder.
     */
    public static final class_1792 field_20417 = item("honey_bottle", new class_1792(new class_1792.class_1793().method_7889(16)));
    public static final class_1792 field_8529 = item("book", new class_1792(new class_1792.class_1793()));
    static {
        // Only these items get compost chances here; the game's composter also takes leaves,
        // saplings, melon slices, glow berries and more.
        class_3962.field_17566.put(field_8790, 0.65F);
        class_3962.field_17566.put(field_8116, 0.65F);
        class_3962.field_17566.put(field_8706, 0.3F);
        class_3962.field_17566.put(field_8188, 0.3F);
        for (class_1792 seed : new class_1792[] {field_8317, field_8309, field_42711, field_43195, field_16998}) class_3962.field_17566.put(seed, 0.3F);
        for (class_1792 crop : new class_1792[] {field_8861, field_8186, field_8179, field_8567}) class_3962.field_17566.put(crop, 0.65F);
    }


    public static final class_1792 field_8550 = item("bucket", new class_1755(class_3612.field_15906, new class_1792.class_1793().method_7889(16)));
    public static final class_1792 field_8705 = item("water_bucket", new class_1755(class_3612.field_15910,
            new class_1792.class_1793().method_7896(field_8550).method_7889(1)));
    public static final class_1792 field_8187 = item("lava_bucket", new class_1755(class_3612.field_15908,
            new class_1792.class_1793().method_7896(field_8550).method_7889(1)));
    public static final class_1792 field_42716 = item("brush", new class_1792(new class_1792.class_1793().method_7895(64)));

    public static final class_1792 field_8601 = item("glowstone_dust", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_27063 = item("amethyst_shard", new class_1792(new class_1792.class_1793()));
    /**
     * Golden carrots and melon slices are food in the game but have no food component here.
     */
    public static final class_1792 field_8071 = item("golden_carrot", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8497 = item("melon_slice", new class_1792(new class_1792.class_1793()));
    /** They place nothing here (the stand-in has no seagrass, and its cave vines are not planted from berries). */
    public static final class_1792 field_8158 = item("seagrass", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_28659 = item("glow_berries", new class_1792(new class_1792.class_1793()));

    public static final class_1792 field_8110 = class_7923.field_41178.method_10223(new class_2960("gravel"));
    public static final class_1792 field_8145 = item("flint", new class_1792(new class_1792.class_1793()));
    /**
     * This is a plain item here, so using it draws no new map, unlike the game's empty map.
     */
    public static final class_1792 field_8895 = item("map", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8204 = item("filled_map", new class_1806(new class_1792.class_1793()));
    public static final class_1792 field_8251 = item("compass", new class_1759(new class_1792.class_1793()));
    public static final class_1792 field_8557 = item("clock", new class_1792(new class_1792.class_1793()));

    private static class_1792 item(String id, class_1792 item) { return class_2378.method_10230(class_7923.field_41178, new class_2960(id), item); }


    private class_1802() {}
}
