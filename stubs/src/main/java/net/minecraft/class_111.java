// Stand-in for Minecraft's ExplorationMapLootFunction (intermediary class_111): a loot function that turns an empty map
// into a map of the nearest structure of a tag around the loot's origin.
package net.minecraft;

public class class_111 {
    private final class_6862<class_3195> field_1035;
    private final class_20.class_21 field_1036;
    private final byte field_1037;
    private final int field_1032;
    private final boolean field_1033;

    /** The function as its JSON gives it: destination tag, decoration, zoom, search radius (chunks), skip existing chunks. */
    public class_111(class_6862<class_3195> destination, class_20.class_21 decoration, byte zoom, int searchRadius, boolean skipExistingChunks) {
        this.field_1035 = destination;
        this.field_1036 = decoration;
        this.field_1037 = zoom;
        this.field_1032 = searchRadius;
        this.field_1033 = skipExistingChunks;
    }

    /**
     * process: an empty map becomes a filled map centred on the nearest destination found from the origin, drawn and
     * marked with the decoration; any other stack, or a search that finds nothing, stays as it was.
     */
    public class_1799 method_522(class_1799 stack, class_47 context) {
        if (!stack.method_31574(class_1802.field_8895)) return stack;
        class_243 origin = context.method_296(class_181.field_24424);
        if (origin == null) return stack;
        class_3218 world = context.method_299();
        class_2338 pos = world.method_8487(field_1035, class_2338.method_49638(origin), field_1032, field_1033);
        if (pos == null) return stack;
        class_1799 map = class_1806.method_8005(world, pos.method_10263(), pos.method_10260(), field_1037, true, true);
        class_1806.method_8002(world, map);
        class_22.method_110(map, pos, "+", field_1036);
        return map;
    }
}
