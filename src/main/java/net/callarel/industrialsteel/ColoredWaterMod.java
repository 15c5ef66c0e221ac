/*
 * Registers three fluid variants for each class_1767 value, each with source and flowing fluids, a
 * block and a bucket item, and keeps the lookup tables that the recipe and client code query.
 * register fills a Content step by step and passes suppliers, so the fluids can reach parts that
 * are created after them. onInitialize must run before any lookup; until then the getters return
 * null or an empty collection.
 */
package net.callarel.industrialsteel;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1755;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3609;
import net.minecraft.class_3611;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ColoredWaterMod implements ModInitializer {
    /**
     * Each variant sets its id prefix, the tint alpha the client uses, and its block light level;
     * only BIOLUMINESCENT has a light level above zero.
     */
    public enum Kind {
        COLORED("", 156, 0),
        CONDENSED("condensed_", 232, 0),
        BIOLUMINESCENT("bioluminescent_", 184, 15);

        private final String idPrefix;
        private final int alpha;
        private final int lightLevel;

        Kind(String idPrefix, int alpha, int lightLevel) {
            this.idPrefix = idPrefix;
            this.alpha = alpha;
            this.lightLevel = lightLevel;
        }

        /**
         * For example, a color whose method_7792 yields "red" gives "red_water" for COLORED and
         * "red_condensed_water" for CONDENSED.
         */
        public String id(class_1767 color) {
            return color.method_7792() + "_" + idPrefix + "water";
        }

        public int alpha() {
            return alpha;
        }

        public int lightLevel() {
            return lightLevel;
        }
    }

    /**
     * Holds one variant's registered objects; the last four fields stay null until register
     * assigns them, and the fluids read them back later through suppliers.
     */
    public static final class Content {
        private final class_1767 color;
        private final Kind kind;
        private class_3611 source;
        private class_3611 flowing;
        private class_2248 block;
        private class_1792 bucket;

        private Content(class_1767 color, Kind kind) {
            this.color = color;
            this.kind = kind;
        }

        public class_1767 color() {
            return color;
        }

        public Kind kind() {
            return kind;
        }

        public class_3611 source() {
            return source;
        }

        public class_3611 flowing() {
            return flowing;
        }

        public class_2248 block() {
            return block;
        }

        public class_1792 bucket() {
            return bucket;
        }
    }

    /**
     * Keyed by id and kept in registration order, so all() and the item group list each color's
     * colored, condensed and bioluminescent waters in turn.
     */
    private static final Map<String, Content> ALL = new LinkedHashMap<>();
    private static final Map<class_1767, Content> COLORED = new EnumMap<>(class_1767.class);
    private static final Map<class_1767, Content> CONDENSED = new EnumMap<>(class_1767.class);
    private static final Map<class_1767, Content> BIOLUMINESCENT = new EnumMap<>(class_1767.class);
    /**
     * Reverse map, filled for COLORED buckets only, which lets the recipe recognise a
     * colored-water bucket and find its color.
     */
    private static final Map<class_1792, class_1767> COLORED_BUCKET_COLORS = new LinkedHashMap<>();

    private static class_5321<class_3611> fluidKey(String name) {
        return class_5321.method_29179(class_7924.field_41270, new class_2960("ideas", name));
    }

    private static class_5321<class_2248> blockKey(String name) {
        return class_5321.method_29179(class_7924.field_41254, new class_2960("ideas", name));
    }

    private static class_5321<class_1792> itemKey(String name) {
        return class_5321.method_29179(class_7924.field_41197, new class_2960("ideas", name));
    }

    private static void register(class_1767 color, Kind kind) {
        String id = kind.id(color);
        Content content = new Content(color, kind);

        // Suppliers are passed because flowing, bucket and block do not exist yet; each lambda
        // reads its field when called and yields null until a later step in this method assigns
        // it.
        content.source = class_2378.method_39197(class_7923.field_41173, fluidKey(id),
            new MushroomFluid.Source(() -> content.source, () -> content.flowing, () -> content.bucket, () -> content.block));
        content.flowing = class_2378.method_39197(class_7923.field_41173, fluidKey("flowing_" + id),
            new MushroomFluid.Flowing(() -> content.source, () -> content.flowing, () -> content.bucket, () -> content.block));

        class_5321<class_2248> blockKey = blockKey(id);
        // The block copies the settings of class_2246.field_10382 and only gains a luminance
        // function when the kind's light level is above zero.
        class_4970.class_2251 blockSettings = class_4970.class_2251.method_9630(class_2246.field_10382);
        if (kind.lightLevel() > 0) {
            blockSettings = blockSettings.method_9631(state -> kind.lightLevel());
        }
        // The cast throws ClassCastException if the registered flowing fluid is not a class_3609.
        content.block = class_2378.method_39197(class_7923.field_41175, blockKey,
            new MushroomLiquidBlock((class_3609) content.flowing, blockSettings));

        String bucketId = id + "_bucket";
        class_5321<class_1792> bucketKey = itemKey(bucketId);
        // The bucket's stack size is capped at 1 through method_7889.
        content.bucket = class_2378.method_39197(class_7923.field_41178, bucketKey,
            new class_1755(content.source, new class_1792.class_1793().method_7889(1)));

        ALL.put(id, content);
        // Each kind keeps its own per-color table; a second register call for the same color and
        // kind would replace the earlier entry.
        switch (kind) {
            case COLORED -> {
                COLORED.put(color, content);
                COLORED_BUCKET_COLORS.put(content.bucket, color);
            }
            case CONDENSED -> CONDENSED.put(color, content);
            case BIOLUMINESCENT -> BIOLUMINESCENT.put(color, content);
        }
    }

    public static Collection<Content> all() {
        return ALL.values();
    }

    public static class_1792 coloredBucket(class_1767 color) {
        Content content = COLORED.get(color);
        return content == null ? null : content.bucket;
    }

    public static class_1792 condensedBucket(class_1767 color) {
        Content content = CONDENSED.get(color);
        return content == null ? null : content.bucket;
    }

    public static class_1792 bioluminescentBucket(class_1767 color) {
        Content content = BIOLUMINESCENT.get(color);
        return content == null ? null : content.bucket;
    }

    /**
     * Returns null for any item that is not a colored-water bucket, which is how the recipe
     * rejects other stacks.
     */
    public static class_1767 coloredBucketColor(class_1792 item) {
        return COLORED_BUCKET_COLORS.get(item);
    }

    @Override public void onInitialize() {
        // Each color gets three registrations in COLORED, CONDENSED, BIOLUMINESCENT order, and
        // that order fixes the order of ALL.
        for (class_1767 color : class_1767.values()) {
            register(color, Kind.COLORED);
            register(color, Kind.CONDENSED);
            register(color, Kind.BIOLUMINESCENT);
        }

        class_2378.method_10230(class_7923.field_41189, new class_2960("ideas", "colored_water"), ColoredWaterRecipe.SERIALIZER);
        // The listener reads ALL when the item group is built and adds every bucket in
        // registration order.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> ALL.values().forEach(content -> entries.method_45421(content.bucket)));

        // The counts in this message are fixed text and are not taken from the loop.
        IndustrialSteelMod.LOGGER.info("Registered 16 colored, 16 condensed, and 16 bioluminescent waters");
    }
}
