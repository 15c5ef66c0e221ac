/*
 * Adds a dye system in which a basin block and five chromatic blocks share one block entity type
 * that stores a 24-bit color plus a mix count, while filled vials carry a color through
 * NativeItemColors. When an item is used on the basin, the LEVEL property and a heat check on the
 * block below choose one branch: fill, cycle presets, mix dye in, or draw a vial. Chromatic blocks
 * take a color directly, or copy theirs into a vial. The static fields register items and blocks
 * in textual order, and registerBlock collects every block item into BUILDING_ITEMS, which
 * onInitialize adds to an item group.
 */
package net.callarel.industrialsteel;

import dev.jaldanex.content.ModDyeColors;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

public final class JaldaNexPort implements ModInitializer {
    /**
     * Fallback for stacks with no stored color and for new chromatic entities; the client tint
     * provider also falls back to it.
     */
    public static final int DEFAULT_COLOR = 0x58C7D8;
    /**
     * Shown by a basin that holds no dye.
     */
    private static final int WATER_COLOR = 0x3F76E4;

    /**
     * The list order of PRESET_COLORS sets the order in which the paint brush cycles through
     * these.
     */
    public record PresetColor(String name, int rgb) {}

    /**
     * Serves both the basin and the chromatic blocks; a color of -1 means empty, and mixCount is
     * the weight the current color carries in the next mix.
     */
    public static final class ChromaticBlockEntity extends class_2586 {
        private static final String COLOR_KEY = "color";
        private static final String MIX_COUNT_KEY = "mix_count";
        // -1 marks an empty basin without dye
        private int color;
        /**
         * Is 0 when empty and 1 after setColor, then grows by one per mix up to 1024.
         */
        private int mixCount;

        public ChromaticBlockEntity(class_2338 pos, class_2680 state) {
            super(BLOCK_ENTITY, pos, state);
            // Only the basin starts empty (-1 with count 0); chromatic blocks start at
            // DEFAULT_COLOR with weight 1.
            this.color = state.method_27852(DYE_BASIN) ? -1 : DEFAULT_COLOR;
            this.mixCount = state.method_27852(DYE_BASIN) ? 0 : 1;
        }

        public boolean hasColor() {
            // setColor and mixColor mask to 24 bits, so the colors they store are non-negative and
            // the -1 marker reads as empty.
            return this.color >= 0;
        }

        public int color() {
            // On an empty entity this yields 0xFFFFFF, so callers check hasColor first, as
            // renderColor does.
            return this.color & 0x00FFFFFF;
        }

        public int renderColor() {
            if (this.hasColor()) {
                return this.color();
            }
            return this.method_11010().method_27852(DYE_BASIN) ? WATER_COLOR : DEFAULT_COLOR;
        }

        /**
         * Resetting the weight to 1 means a directly set color counts as a single dose in a later
         * mix.
         */
        public void setColor(int color) {
            this.color = color & 0x00FFFFFF;
            this.mixCount = 1;
            this.sync();
        }

        /**
         * The first dye in an empty basin is taken as is; later dyes are averaged in by mix.
         */
        public void mixColor(int color) {
            if (!this.hasColor()) {
                this.color = color & 0x00FFFFFF;
                this.mixCount = 1;
            } else {
                // Example: 0xFF0000 with count 1 mixed with 0x0000FF gives (255+0)/2=127 red and
                // (0+255)/2=127 blue, so 0x7F007F with count 2. Mixing 0x0000FF again gives
                // 254/3=84 red and 509/3=169 blue, so 0x5400A9.
                this.color = mix(this.color(), this.mixCount, color);
                // max(1, ...) lifts a zero count read from NBT, and the 1024 cap matches the clamp
                // in mix, so after many mixes each new dye moves the color by about 1/1025.
                this.mixCount = Math.min(1024, Math.max(1, this.mixCount) + 1);
            }
            this.sync();
        }

        /**
         * Restores the empty marker, so renderColor falls back to water for the basin.
         */
        public void clearColor() {
            this.color = -1;
            this.mixCount = 0;
            this.sync();
        }

        /**
         * Runs after every color change; the world check skips the state update for an entity not
         * yet attached to a world, and passes the same state as old and new so only listeners are
         * told.
         */
        private void sync() {
            this.method_5431();
            if (this.field_11863 != null) {
                class_2680 state = this.method_11010();
                this.field_11863.method_8413(this.field_11867, state, state, 3);
            }
        }

        @Override
        public void method_11014(class_2487 nbt) {
            super.method_11014(nbt);
            // 99 accepts any numeric tag type
            if (nbt.method_10573(COLOR_KEY, 99)) {
                this.color = nbt.method_10550(COLOR_KEY);
            }
            this.mixCount = nbt.method_10573(MIX_COUNT_KEY, 99)
                ? nbt.method_10550(MIX_COUNT_KEY)
                : this.hasColor() ? 1 : 0;
        }

        @Override
        protected void method_11007(class_2487 nbt) {
            super.method_11007(nbt);
            nbt.method_10569(COLOR_KEY, this.color);
            nbt.method_10569(MIX_COUNT_KEY, this.mixCount);
        }

        @Override
        public @Nullable class_2596<class_2602> method_38235() {
            return class_2622.method_38585(this);
        }

        @Override
        public class_2487 method_16887() {
            return this.method_38244();
        }

        @Override
        public Object getRenderData() {
            return this.renderColor();
        }
    }

    /**
     * The name and tooltip are derived from the stack's stored color, or from DEFAULT_COLOR when
     * it has none.
     */
    public static final class DyeVialItem extends class_1792 {
        public DyeVialItem(class_1792.class_1793 settings) {
            super(settings);
        }

        @Override
        public class_2561 method_7864(class_1799 stack) {
            int color = color(stack);
            String preset = presetName(color);
            // Example: 0x74243D shows "Burgundy Dye Vial  #74243D", while 0x123456 matches no
            // preset and shows "Custom Dye Vial  #123456".
            String name = preset == null
                ? String.format("Custom Dye Vial  #%06X", color)
                : String.format("%s Dye Vial  #%06X", preset, color);
            return class_2561.method_43470(name).method_27692(class_124.field_1075);
        }

        @Override
        public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
            tooltip.add(class_2561.method_43470("24-bit RGB color: " + String.format("#%06X", color(stack))).method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43470("Mix in a heated Dye Basin or apply directly to Chromatic blocks").method_27692(class_124.field_1063));
        }
    }

    public static final class DyeBasinBlock extends class_2248 implements class_2343 {
        /**
         * Fill level 0 to 3: item field_8705 sets it to 3, and each vial drawn lowers it by one.
         */
        public static final class_2758 LEVEL = class_2758.method_11867("level", 0, 3);

        public DyeBasinBlock(class_4970.class_2251 settings) {
            super(settings);
            // A basin starts at level 0, so it must be filled before any dye branch applies.
            this.method_9590(this.field_10647.method_11664().method_11657(LEVEL, 0));
        }

        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(LEVEL);
        }

        @Override
        public class_2586 method_10123(class_2338 pos, class_2680 state) {
            return new ChromaticBlockEntity(pos, state);
        }

        /**
         * Branches are tried in a fixed order and the first match returns: fill, paint brush, dye
         * mixing, vial drawing, otherwise field_5811.
         */
        @Override
        public class_1269 method_9534(
            class_2680 state,
            class_1937 world,
            class_2338 pos,
            class_1657 player,
            class_1268 hand,
            class_3965 hit
        ) {
            class_1799 stack = player.method_5998(hand);
            int level = state.method_11654(LEVEL);
            class_1767 vanillaDye = ModDyeColors.fromStack(stack);
            // Any other item returns field_5811 at once on both sides, before the client check.
            boolean dyeOwnedInput =
                stack.method_31574(class_1802.field_8705)
                    || stack.method_31574(EMPTY_DYE_VIAL)
                    || stack.method_31574(FILLED_DYE_VIAL)
                    || isPaintBrush(stack)
                    || vanillaDye != null;
            if (!dyeOwnedInput) {
                return class_1269.field_5811;
            }

            // The client returns field_5812 without changing state; all edits happen on the
            // server.
            if (world.method_8608()) {
                return class_1269.field_5812;
            }
            if (!(world.method_8321(pos) instanceof ChromaticBlockEntity basin)) {
                return class_1269.field_5811;
            }

            // Filling only works on an empty basin and clears any leftover dye; the held stack is
            // swapped for field_8550 unless method_7337 holds.
            if (stack.method_31574(class_1802.field_8705) && level == 0) {
                world.method_8652(pos, state.method_11657(LEVEL, 3), 3);
                basin.clearColor();
                if (!player.method_7337()) {
                    player.method_6122(hand, new class_1799(class_1802.field_8550));
                }
                world.method_8396(null, pos, class_3417.field_14834, class_3419.field_15245, 1.0F, 1.0F);
                return class_1269.field_5812;
            }

            // Paint brush cycles through the presets, backwards while sneaking
            if (level > 0 && heated(world, pos) && isPaintBrush(stack)) {
                int presetCount = JaldaNexPort.PRESET_COLORS.size();
                // A mixed color that matches no preset gives -1, so the cycle restarts at the
                // first or last preset.
                int currentPreset = basin.hasColor()
                    ? JaldaNexPort.presetIndex(basin.color())
                    : -1;
                int nextPreset;
                if (currentPreset < 0) {
                    nextPreset = player.method_5715() ? presetCount - 1 : 0;
                } else {
                    int step = player.method_5715() ? -1 : 1;
                    // floorMod keeps the index in range going backwards: with 48 presets, stepping
                    // -1 from Burgundy at 0 gives 47, Charcoal, shown as "(48/48)".
                    nextPreset = Math.floorMod(currentPreset + step, presetCount);
                }
                PresetColor preset = JaldaNexPort.PRESET_COLORS.get(nextPreset);
                basin.setColor(preset.rgb());
                world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 0.8F, 1.25F);
                player.method_7353(
                    class_2561.method_43470(String.format("%s  #%06X  (%d/%d)", preset.name(), preset.rgb(), nextPreset + 1, presetCount))
                        .method_27692(class_124.field_1075),
                    true
                );
                return class_1269.field_5812;
            }

            // Mixing needs a filled, heated basin; a dye item is converted to RGB, and a vial
            // supplies its own stored color.
            if (level > 0 && heated(world, pos) && (vanillaDye != null || stack.method_31574(FILLED_DYE_VIAL))) {
                int incoming = vanillaDye != null
                    ? NativeItemColors.rgb(vanillaDye) & 0x00FFFFFF
                    : color(stack);
                basin.mixColor(incoming);
                if (!player.method_7337()) {
                    // A vial leaves an empty vial behind through consumeFilledVial; a dye item
                    // just shrinks by one.
                    if (stack.method_31574(FILLED_DYE_VIAL)) {
                        consumeFilledVial(player, hand, stack, world, pos);
                    } else {
                        stack.method_7934(1);
                    }
                }
                world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0F, 0.85F);
                return class_1269.field_5812;
            }

            // Needs a colored basin. When method_7337 holds, neither the empty vial nor the level
            // is used up, but a filled vial is still given.
            if (level > 0 && basin.hasColor() && stack.method_31574(EMPTY_DYE_VIAL)) {
                class_1799 filled = new class_1799(FILLED_DYE_VIAL);
                NativeItemColors.write(filled, basin.color());
                if (!player.method_7337()) {
                    stack.method_7934(1);
                    int nextLevel = level - 1;
                    world.method_8652(pos, state.method_11657(LEVEL, nextLevel), 3);
                    // Draining the last level clears the dye, so the next fill starts as plain
                    // water rather than keeping the old color; three draws take level 3 to 0.
                    if (nextLevel == 0) {
                        basin.clearColor();
                    }
                }
                // If the filled vial cannot be inserted, it is dropped at the basin.
                if (!player.method_31548().method_7394(filled)) {
                    class_2248.method_9577(world, pos, filled);
                }
                world.method_8396(null, pos, class_3417.field_14779, class_3419.field_15245, 1.0F, 1.0F);
                return class_1269.field_5812;
            }

            return class_1269.field_5811;
        }
    }

    public static class ChromaticBlock extends class_2248 implements class_2343 {
        public ChromaticBlock(class_4970.class_2251 settings) {
            super(settings);
        }

        @Override
        public class_2586 method_10123(class_2338 pos, class_2680 state) {
            return new ChromaticBlockEntity(pos, state);
        }

        @Override
        public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
            super.method_9567(world, pos, state, placer, stack);
            // The placed block takes the stack's color, or DEFAULT_COLOR when the stack has none,
            // so picked or crafted stacks keep their color.
            if (world.method_8321(pos) instanceof ChromaticBlockEntity blockEntity) {
                blockEntity.setColor(color(stack));
            }
        }

        @Override
        public class_1269 method_9534(
            class_2680 state,
            class_1937 world,
            class_2338 pos,
            class_1657 player,
            class_1268 hand,
            class_3965 hit
        ) {
            class_1799 stack = player.method_5998(hand);
            // Copying the color into a vial leaves the block's own color unchanged, and the block
            // can fill any number of vials.
            if (stack.method_31574(EMPTY_DYE_VIAL)) {
                if (world.method_8608()) {
                    return class_1269.field_5812;
                }
                if (world.method_8321(pos) instanceof ChromaticBlockEntity blockEntity) {
                    fillEmptyVial(player, hand, stack, world, pos, blockEntity.renderColor());
                    world.method_8396(null, pos, class_3417.field_14779, class_3419.field_15245, 1.0F, 1.15F);
                    return class_1269.field_5812;
                }
                return class_1269.field_5811;
            }

            int incoming;
            // Anything that is neither a filled vial nor a recognized dye returns field_5811
            // before the side check.
            if (stack.method_31574(FILLED_DYE_VIAL)) {
                incoming = color(stack);
            } else {
                class_1767 dye = ModDyeColors.fromStack(stack);
                if (dye == null) {
                    return class_1269.field_5811;
                }
                incoming = NativeItemColors.rgb(dye) & 0x00FFFFFF;
            }

            if (world.method_8608()) {
                return class_1269.field_5812;
            }

            if (!(world.method_8321(pos) instanceof ChromaticBlockEntity blockEntity)) {
                return class_1269.field_5811;
            }
            // Unlike the basin, the new color replaces the old one rather than mixing, and the
            // weight resets to 1.
            blockEntity.setColor(incoming);
            if (!player.method_7337()) {
                if (stack.method_31574(FILLED_DYE_VIAL)) {
                    consumeFilledVial(player, hand, stack, world, pos);
                } else {
                    stack.method_7934(1);
                }
            }
            world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0F, 1.0F);
            return class_1269.field_5812;
        }

        @Override
        public class_1799 method_9574(class_1922 world, class_2338 pos, class_2680 state) {
            // The picked stack carries the rendered color, which method_9567 applies back when the
            // stack is placed.
            class_1799 stack = new class_1799(this);
            if (world.method_8321(pos) instanceof ChromaticBlockEntity blockEntity) {
                NativeItemColors.write(stack, blockEntity.renderColor());
            }
            return stack;
        }
    }

    /**
     * Declared above every registering static field: static initializers run in textual order, and
     * registerBlock adds to this list, so moving it below DYE_BASIN would leave it null at that
     * point.
     */
    private static final List<class_1792> BUILDING_ITEMS = new ArrayList<>();

    @Override
    public void onInitialize() {
        // The static fields have already registered every block by the time this runs; this only
        // records the bricks under a key in IndustrialSteelMod.BLOCKS.
        IndustrialSteelMod.BLOCKS.put("chromatic_bricks", CHROMATIC_BRICKS);
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195)
            .register(entries -> BUILDING_ITEMS.forEach(entries::method_45421));

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(EMPTY_DYE_VIAL);
            // One filled vial per class_1767 value, followed by one per preset in list order.
            for (class_1767 dye : class_1767.values()) {
                class_1799 vial = new class_1799(FILLED_DYE_VIAL);
                NativeItemColors.write(vial, NativeItemColors.rgb(dye) & 0x00FFFFFF);
                entries.method_45420(vial);
            }
            presetVials().forEach(entries::method_45420);
        });
    }

    public static final List<PresetColor> PRESET_COLORS = List.of(
        new PresetColor("Burgundy", 0x74243D),
        new PresetColor("Raspberry", 0xB72B62),
        new PresetColor("Rosewater", 0xE89AAF),
        new PresetColor("Coral", 0xEF6F61),
        new PresetColor("Persimmon", 0xD9552B),
        new PresetColor("Amber", 0xE79823),
        new PresetColor("Honey", 0xEBCB57),
        new PresetColor("Cream", 0xF1E4B3),
        new PresetColor("Chartreuse", 0xA8D640),
        new PresetColor("Fern", 0x568A45),
        new PresetColor("Moss", 0x66733A),
        new PresetColor("Jade", 0x36A36E),
        new PresetColor("Mint", 0x8DE0BA),
        new PresetColor("Seafoam", 0x79CFC6),
        new PresetColor("Turquoise", 0x2BBFC1),
        new PresetColor("Deep Teal", 0x16747C),
        new PresetColor("Cerulean", 0x329DD1),
        new PresetColor("Azure", 0x3F79D5),
        new PresetColor("Cobalt", 0x3150A8),
        new PresetColor("Indigo", 0x493A91),
        new PresetColor("Lavender", 0xA58DCE),
        new PresetColor("Lilac", 0xC19AD4),
        new PresetColor("Plum", 0x784271),
        new PresetColor("Orchid", 0xB65AA8),
        new PresetColor("Fuchsia", 0xD83B91),
        new PresetColor("Peach", 0xF2B38F),
        new PresetColor("Sand", 0xC9AD79),
        new PresetColor("Umber", 0x76513B),
        new PresetColor("Olive", 0x858443),
        new PresetColor("Slate", 0x5D6E78),
        new PresetColor("Silver", 0xAEB8BA),
        new PresetColor("Scarlet", 0xE33A36),
        new PresetColor("Vermilion", 0xE85C2F),
        new PresetColor("Apricot", 0xF4A261),
        new PresetColor("Saffron", 0xF4C430),
        new PresetColor("Citron", 0xD8E44C),
        new PresetColor("Pistachio", 0xA7C957),
        new PresetColor("Malachite", 0x2E8B57),
        new PresetColor("Aquamarine", 0x70D6C1),
        new PresetColor("Glacier", 0x8DD7F7),
        new PresetColor("Sapphire", 0x2F5DA8),
        new PresetColor("Periwinkle", 0x8293E3),
        new PresetColor("Amethyst", 0x8C55B8),
        new PresetColor("Mulberry", 0x8E3F67),
        new PresetColor("Blush", 0xE7A1B0),
        new PresetColor("Copper", 0xB86F45),
        new PresetColor("Graphite", 0x4C5057),
        new PresetColor("Charcoal", 0x34383D)
    );

    /**
     * EMPTY_DYE_VIAL must come first because FILLED_DYE_VIAL's settings reference it through
     * method_7896.
     */
    public static final class_1792 EMPTY_DYE_VIAL = registerItem("dye_vial", class_1792::new,
        new class_1792.class_1793().method_7889(16));
    public static final class_1792 FILLED_DYE_VIAL = registerItem("filled_dye_vial", DyeVialItem::new,
        new class_1792.class_1793().method_7889(16).method_7896(EMPTY_DYE_VIAL));
    /**
     * Copies the settings of block field_10593 with its own strength values and sound group.
     */
    public static final class_2248 DYE_BASIN = registerBlock("dye_basin", DyeBasinBlock::new,
        class_4970.class_2251.method_9630(class_2246.field_10593).method_9629(4.0F, 8.0F)
            .method_9626(class_2498.field_27204), false);
    public static final class_2248 CHROMATIC_WOOL = chromatic("chromatic_wool", class_2246.field_10446);
    public static final class_2248 CHROMATIC_CONCRETE = chromatic("chromatic_concrete", class_2246.field_10107);
    public static final class_2248 CHROMATIC_TERRACOTTA = chromatic("chromatic_terracotta", class_2246.field_10415);
    public static final class_2248 CHROMATIC_PLANKS = chromatic("chromatic_planks", class_2246.field_10161);
    public static final class_2248 CHROMATIC_BRICKS = chromatic("chromatic_bricks", class_2246.field_10104);
    public static final List<class_2248> CHROMATIC_BLOCKS = List.of(CHROMATIC_WOOL, CHROMATIC_CONCRETE,
        CHROMATIC_TERRACOTTA, CHROMATIC_PLANKS, CHROMATIC_BRICKS);
    /**
     * Declared after all six blocks because the builder reads those fields, which would still be
     * null above their declarations.
     */
    public static final class_2591<ChromaticBlockEntity> BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181,
        id("chromatic_color"),
        FabricBlockEntityTypeBuilder.create(ChromaticBlockEntity::new, DYE_BASIN, CHROMATIC_WOOL, CHROMATIC_CONCRETE,
            CHROMATIC_TERRACOTTA, CHROMATIC_PLANKS, CHROMATIC_BRICKS).build());

    public static List<class_1799> presetVials() {
        List<class_1799> vials = new ArrayList<>(JaldaNexPort.PRESET_COLORS.size());
        for (PresetColor preset : JaldaNexPort.PRESET_COLORS) {
            class_1799 vial = new class_1799(FILLED_DYE_VIAL);
            NativeItemColors.write(vial, preset.rgb());
            vials.add(vial);
        }
        return vials;
    }

    /**
     * Needs an exact 24-bit match, so almost every mixed color returns -1.
     */
    private static int presetIndex(int color) {
        for (int index = 0; index < JaldaNexPort.PRESET_COLORS.size(); index++) {
            if (JaldaNexPort.PRESET_COLORS.get(index).rgb() == (color & 0x00FFFFFF)) return index;
        }
        return -1;
    }

    /**
     * Returns null for non-preset colors, which DyeVialItem renders as "Custom".
     */
    private static String presetName(int color) {
        for (PresetColor preset : JaldaNexPort.PRESET_COLORS) {
            if (preset.rgb() == (color & 0x00FFFFFF)) return preset.name();
        }
        return null;
    }

    /**
     * Matches by registry id "ideas:paint_brush" rather than by item class, so any item registered
     * under that id counts.
     */
    private static boolean isPaintBrush(class_1799 stack) {
        return class_7923.field_41178.method_10221(stack.method_7909()).equals(id("paint_brush"));
    }

    /**
     * Every setting of the template block is copied.
     */
    private static class_2248 chromatic(String path, class_2248 template) {
        return registerBlock(path, ChromaticBlock::new, class_4970.class_2251.method_9630(template), true);
    }

    private static class_2248 registerBlock(
        String path,
        Function<class_4970.class_2251, class_2248> factory,
        class_4970.class_2251 settings,
        boolean dyedItem
    ) {
        // The block and its block item share one id; the item is always added to BUILDING_ITEMS,
        // the basin included.
        class_2960 id = id(path);
        class_5321.method_29179(class_7924.field_41254, id);
        class_2248 block = factory.apply(settings);
        class_2378.method_10230(class_7923.field_41175, id, block);

        class_5321.method_29179(class_7924.field_41197, id);
        class_1747 item = new class_1747(block, new class_1792.class_1793());
        class_2378.method_10230(class_7923.field_41178, id, item);
        BUILDING_ITEMS.add(item);
        return block;
    }

    private static <T extends class_1792> T registerItem(
        String path,
        Function<class_1792.class_1793, T> factory,
        class_1792.class_1793 settings
    ) {
        class_2960 id = id(path);
        class_5321.method_29179(class_7924.field_41197, id);
        return class_2378.method_10230(class_7923.field_41178, id, factory.apply(settings));
    }

    private static class_2960 id(String path) {
        // Every id in this mod uses the "ideas" namespace.
        return new class_2960("ideas", path);
    }

    private static int color(class_1799 stack) {
        // A stack without stored data reads as DEFAULT_COLOR instead of null, so callers always
        // get a usable color.
        Integer color = NativeItemColors.read(stack);
        return color == null ? DEFAULT_COLOR : color;
    }

    // Weighted average: the existing colour counts oldMixCount times, the new one once
    private static int mix(int oldColor, int oldMixCount, int newColor) {
        // The clamp mirrors the cap in mixColor, and integer division rounds down. Example:
        // 0x646464 with weight 3 and 0xC8C8C8 gives (300+200)/4=125, so 0x7D7D7D.
        int oldWeight = Math.max(1, Math.min(1024, oldMixCount));
        int totalWeight = oldWeight + 1;
        int red = (((oldColor >> 16) & 0xFF) * oldWeight + ((newColor >> 16) & 0xFF)) / totalWeight;
        int green = (((oldColor >> 8) & 0xFF) * oldWeight + ((newColor >> 8) & 0xFF)) / totalWeight;
        int blue = ((oldColor & 0xFF) * oldWeight + (newColor & 0xFF)) / totalWeight;
        return (red << 16) | (green << 8) | blue;
    }

    /**
     * Puts the stack in the inventory if it fits; otherwise it is dropped at pos.
     */
    private static void giveOrDrop(class_1657 player, class_1799 output, class_1937 world, class_2338 pos) {
        if (!player.method_31548().method_7394(output)) {
            class_2248.method_9577(world, pos, output);
        }
    }

    /**
     * Callers skip this when method_7337 holds. If the used vial was the last in hand, the empty
     * vial takes its slot; otherwise it goes to the inventory or the ground.
     */
    private static void consumeFilledVial(
        class_1657 player,
        class_1268 hand,
        class_1799 stack,
        class_1937 world,
        class_2338 pos
    ) {
        stack.method_7934(1);
        class_1799 empty = new class_1799(EMPTY_DYE_VIAL);
        if (stack.method_7960()) {
            player.method_6122(hand, empty);
        } else {
            giveOrDrop(player, empty, world, pos);
        }
    }

    /**
     * When method_7337 holds, the empty vial is kept and a filled one is added; otherwise one
     * empty is used up and replaced in the same way as consumeFilledVial.
     */
    private static void fillEmptyVial(
        class_1657 player,
        class_1268 hand,
        class_1799 stack,
        class_1937 world,
        class_2338 pos,
        int color
    ) {
        class_1799 filled = new class_1799(FILLED_DYE_VIAL);
        NativeItemColors.write(filled, color & 0x00FFFFFF);
        if (player.method_7337()) {
            giveOrDrop(player, filled, world, pos);
            return;
        }

        stack.method_7934(1);
        if (stack.method_7960()) {
            player.method_6122(hand, filled);
        } else {
            giveOrDrop(player, filled, world, pos);
        }
    }

    private static boolean heated(class_1937 world, class_2338 pos) {
        // Only the block directly below the basin counts as its heat source.
        return DyeBasinHeat.canHeat(world.method_8320(pos.method_10074()));
    }
}
