/*
 * Enumerates the chromatic realm's palettes: one for each chromatic mushroom variant alone and one
 * for each unordered pair. These are mapped onto a 12 by 12 grid of zones spaced a million blocks
 * apart. A palette's index in VALUES is its grid cell. forRealmPosition turns coordinates into a
 * palette, and realmX/realmZ turn origin coordinates into a point inside that palette's zone.
 * combine extends a single palette by one more variant into the matching pair.
 */
package net.callarel.industrialsteel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public record ChromaticPalette(String id, MushroomVariant first, MushroomVariant second, int color,
        int index, class_5321<class_1937> dimensionKey) {
    public static final class_5321<class_1937> CHROMATIC_REALM = class_5321.method_29179(
            class_7924.field_41223, new class_2960("ideas", "chromatic_realm"));
    private static final int GRID_WIDTH = 12;
    private static final int ZONE_SPACING = 1_000_000;
    private static final int LOCAL_RADIUS = 100_000;
    private static final List<ChromaticPalette> VALUES;
    private static final Map<String, ChromaticPalette> BY_ID;

    static {
        List<ChromaticPalette> values = new ArrayList<>();
        List<MushroomVariant> dyes = MushroomVariant.chromatic();
        for (int first = 0; first < dyes.size(); first++) {
            values.add(create(dyes.get(first), null, values.size()));
            for (int second = first + 1; second < dyes.size(); second++) {
                values.add(create(dyes.get(first), dyes.get(second), values.size()));
            }
        }
        VALUES = Collections.unmodifiableList(values);
        Map<String, ChromaticPalette> byId = new LinkedHashMap<>();
        // If two palettes shared an id, the later one would replace the earlier in BY_ID.
        for (ChromaticPalette palette : values) byId.put(palette.id, palette);
        BY_ID = Collections.unmodifiableMap(byId);
    }

    private static ChromaticPalette create(MushroomVariant first, MushroomVariant second, int index) {
        String id = second == null ? first.dye() : first.dye() + "_" + second.dye();
        int color = second == null ? first.color() : average(first.color(), second.color());
        return new ChromaticPalette(id, first, second, color, index, CHROMATIC_REALM);
    }

    /**
     * Averages each 8-bit channel with truncation and drops any alpha; for example, 0xFF0000 and
     * 0x0000FF give 0x7F007F.
     */
    private static int average(int first, int second) {
        int r = ((first >> 16 & 0xff) + (second >> 16 & 0xff)) / 2;
        int g = ((first >> 8 & 0xff) + (second >> 8 & 0xff)) / 2;
        int b = ((first & 0xff) + (second & 0xff)) / 2;
        return r << 16 | g << 8 | b;
    }

    public static List<ChromaticPalette> values() { return VALUES; }

    /**
     * Returns null when no single-variant palette has that dye name.
     */
    public static ChromaticPalette single(MushroomVariant variant) { return BY_ID.get(variant.dye()); }

    public static boolean isChromaticDimension(class_5321<class_1937> dimension) {
        return CHROMATIC_REALM.equals(dimension);
    }

    /**
     * Rounds to the nearest zone centre and shifts by 6 so the grid covers negative coordinates
     * too. For example, x = -2,400,000 and z = 500,000 give column 4, row 7 and index 88. Cells
     * outside the grid, or past the palette count, give null.
     */
    public static ChromaticPalette forRealmPosition(double x, double z) {
        int column = (int) Math.round(x / ZONE_SPACING) + GRID_WIDTH / 2;
        int row = (int) Math.round(z / ZONE_SPACING) + GRID_WIDTH / 2;
        int index = row * GRID_WIDTH + column;
        return column >= 0 && column < GRID_WIDTH && row >= 0 && row < GRID_WIDTH && index < VALUES.size()
                ? VALUES.get(index)
                : null;
    }

    /**
     * Wraps the origin coordinate into -100,000 to 99,999 around the zone centre. For index 88 and
     * originX 150,000 the result is -2,000,000 - 50,000 = -2,050,000. forRealmPosition maps that
     * back to column 4, because the local radius stays under half the spacing.
     */
    public int realmX(int originX) { return zoneCenterX() + localCoordinate(originX); }
    public int realmZ(int originZ) { return zoneCenterZ() + localCoordinate(originZ); }
    private int zoneCenterX() { return (index % GRID_WIDTH - GRID_WIDTH / 2) * ZONE_SPACING; }
    private int zoneCenterZ() { return (index / GRID_WIDTH - GRID_WIDTH / 2) * ZONE_SPACING; }

    private static int localCoordinate(int coordinate) {
        int range = LOCAL_RADIUS * 2;
        return Math.floorMod(coordinate + LOCAL_RADIUS, range) - LOCAL_RADIUS;
    }

    /**
     * Returns current when it already contains the variant, and null when it already holds two
     * variants or no pair matches; otherwise it returns the pair palette. Both orders are checked
     * because pairs are stored with the earlier variant first.
     */
    public static ChromaticPalette combine(ChromaticPalette current, MushroomVariant addition) {
        if (current.first == addition || current.second == addition) return current;
        if (current.second != null) return null;
        for (ChromaticPalette palette : VALUES) {
            if ((palette.first == current.first && palette.second == addition)
                    || (palette.first == addition && palette.second == current.first)) return palette;
        }
        return null;
    }
}
