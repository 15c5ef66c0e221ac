// Stand-in for Minecraft's FilledMapItem (intermediary class_1806): a map item; making a new map and drawing an
// explorer map. The game's maps are kept by the overworld under their ids.
package net.minecraft;

public class class_1806 extends class_1792 {
    public class_1806(class_1792.class_1793 settings) { super(settings); }

    /** createMap: a filled map stack with the id of a new map state at the scale, placed over x, z in the world. */
    public static class_1799 method_8005(class_1937 world, int x, int z, byte scale, boolean showIcons, boolean unlimitedTracking) {
        class_1799 stack = new class_1799(class_1802.field_8204);
        class_3218 overworld = ((class_3218) world).method_8503().method_30002();
        stack.method_7948().method_10569("map", overworld.addMapState(new class_22(x, z, scale, world.method_27983())));
        return stack;
    }

    /**
     * fillExplorationMap: draws each pixel of the stack's map (of this world) from the biome under it: water where the
     * biome is in minecraft:water_on_map_outlines, land elsewhere.
     */
    public static void method_8002(class_3218 world, class_1799 map) {
        if (!map.method_7985() || !map.method_7969().method_10573("map", 99)) return;
        class_22 state = world.method_8503().method_30002().mapState(map.method_7969().method_10550("map"));
        if (state == null || !state.dimension.equals(world.method_27983())) return;
        class_6862<class_1959> water = class_6862.method_40092(class_7924.field_41236, new class_2960("water_on_map_outlines"));
        int step = 1 << state.scale;
        for (int px = 0; px < 128; px++) {
            for (int pz = 0; pz < 128; pz++) {
                class_2338 pos = new class_2338(state.centerX + (px - 64) * step, 0, state.centerZ + (pz - 64) * step);
                boolean wet = world.method_23753(pos).method_40220(water);
                state.colors[px + pz * 128] = (byte) ((wet ? 12 : 10) * 4 + 2);
            }
        }
    }
}
