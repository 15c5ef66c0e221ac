// Stand-in for Minecraft's BiomeKeys (intermediary class_1972): the keys of the vanilla biomes the mod names.
package net.minecraft;

/**
 * Builds each key as the game does, from the biome registry and an id in the default namespace,
 * but holds only the biomes listed; the game's others, such as desert or ocean, are absent here.
 */
public final class class_1972 {
    /** PLAINS: every cell of a stand-in level not set otherwise. */
    public static final class_5321<class_1959> field_9451 = key("plains");
    public static final class_5321<class_1959> field_9409 = key("forest");
    public static final class_5321<class_1959> field_9412 = key("birch_forest");
    public static final class_5321<class_1959> field_9414 = key("flower_forest");
    public static final class_5321<class_1959> field_9415 = key("badlands");
    public static final class_5321<class_1959> field_9417 = key("jungle");
    public static final class_5321<class_1959> field_9420 = key("taiga");
    public static final class_5321<class_1959> field_9430 = key("savanna_plateau");
    public static final class_5321<class_1959> field_9438 = key("river");
    public static final class_5321<class_1959> field_9440 = key("bamboo_jungle");
    public static final class_5321<class_1959> field_9449 = key("savanna");
    public static final class_5321<class_1959> field_9454 = key("snowy_taiga");
    public static final class_5321<class_1959> field_9455 = key("sunflower_plains");
    public static final class_5321<class_1959> field_9471 = key("swamp");
    public static final class_5321<class_1959> field_9475 = key("dark_forest");
    public static final class_5321<class_1959> field_34470 = key("meadow");
    public static final class_5321<class_1959> field_35110 = key("wooded_badlands");
    public static final class_5321<class_1959> field_35120 = key("old_growth_birch_forest");
    public static final class_5321<class_1959> field_38748 = key("mangrove_swamp");
    public static final class_5321<class_1959> field_42720 = key("cherry_grove");
    /** The End's biomes. */
    public static final class_5321<class_1959> field_9411 = key("the_end");
    public static final class_5321<class_1959> field_9442 = key("end_highlands");
    public static final class_5321<class_1959> field_9447 = key("end_midlands");
    public static final class_5321<class_1959> field_9457 = key("small_end_islands");
    public static final class_5321<class_1959> field_9465 = key("end_barrens");

    private static class_5321<class_1959> key(String id) {
        return class_5321.method_29179(class_7924.field_41236, new class_2960(id));
    }

    private class_1972() {}
}
