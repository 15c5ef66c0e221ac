/*
 * Registers eleven sound events, then three items and three blocks, under the "ideas" namespace,
 * guarded so this happens once per run. Each block call site supplies its own settings, and
 * registerBlock still adds a block item with the same id and default item settings. The static
 * fields stay null until initialize runs, and other classes read them directly: ExplorerMapItem
 * plays the two explorer-map sounds, so this must run before those sounds are used.
 */
package net.callarel.industrialsteel;

import java.util.function.Function;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ExpansionFinalFeatures {
    public static ModularUtilityToolItem MODULAR_UTILITY_TOOL;
    public static UtilityDroneBlock UTILITY_DRONE;
    public static DroneProgrammerItem DRONE_PROGRAMMER;
    public static TunableSpeakerBlock TUNABLE_SPEAKER;
    public static TuningForkItem TUNING_FORK;
    public static AdaptiveLatticeBlock ADAPTIVE_LATTICE;

    /**
     * Null until initialize runs; each id is the dotted name passed to registerSound, prefixed
     * with "ideas:".
     */
    public static class_3414 UTILITY_TOOL_ROTATE_SOUND;
    public static class_3414 UTILITY_TOOL_INSPECT_SOUND;
    public static class_3414 UTILITY_TOOL_MEASURE_ANCHOR_SOUND;
    public static class_3414 UTILITY_TOOL_MEASURE_COMPLETE_SOUND;
    public static class_3414 CRUSHER_OPERATE_SOUND;
    public static class_3414 GLOWSTICK_CRACK_SOUND;
    public static class_3414 GLOWSTICK_ACTIVATE_SOUND;
    public static class_3414 GLOWSTICK_THROW_SOUND;
    public static class_3414 CAPYBARA_RELAX_SOUND;
    public static class_3414 EXPLORER_MAP_CHART_SOUND;
    public static class_3414 EXPLORER_MAP_FAIL_SOUND;

    /**
     * Set on the first call so repeated initialize calls skip re-registering every id.
     */
    private static boolean initialized;

    private ExpansionFinalFeatures() {
    }

    public static void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;

        // Sounds are registered first, so these fields are already set when the items and blocks
        // below are constructed.
        UTILITY_TOOL_ROTATE_SOUND = registerSound("item.utility_tool.rotate");
        UTILITY_TOOL_INSPECT_SOUND = registerSound("item.utility_tool.inspect");
        UTILITY_TOOL_MEASURE_ANCHOR_SOUND = registerSound("item.utility_tool.measure_anchor");
        UTILITY_TOOL_MEASURE_COMPLETE_SOUND = registerSound("item.utility_tool.measure_complete");
        CRUSHER_OPERATE_SOUND = registerSound("block.crusher.operate");
        GLOWSTICK_CRACK_SOUND = registerSound("item.glowstick.crack");
        GLOWSTICK_ACTIVATE_SOUND = registerSound("item.glowstick.activate");
        GLOWSTICK_THROW_SOUND = registerSound("item.glowstick.throw");
        CAPYBARA_RELAX_SOUND = registerSound("entity.capybara.relax");
        EXPLORER_MAP_CHART_SOUND = registerSound("item.explorer_map.chart");
        EXPLORER_MAP_FAIL_SOUND = registerSound("item.explorer_map.fail");

        // All three items here are limited with method_7889(1).
        MODULAR_UTILITY_TOOL = registerItem("modular_utility_tool", ModularUtilityToolItem::new,
            new class_1792.class_1793().method_7889(1));
        // Each block sets one method_9632 value (2.5, 2.0 or 1.8) and its own sound group; only
        // the lattice also adds method_22488.
        UTILITY_DRONE = registerBlock("utility_drone", UtilityDroneBlock::new,
            class_4970.class_2251.method_9637().method_9632(2.5F).method_9626(class_2498.field_27204));
        DRONE_PROGRAMMER = registerItem("drone_programmer", DroneProgrammerItem::new,
            new class_1792.class_1793().method_7889(1));
        TUNABLE_SPEAKER = registerBlock("tunable_speaker", TunableSpeakerBlock::new,
            class_4970.class_2251.method_9637().method_9632(2.0F).method_9626(class_2498.field_11547));
        // This lambda does the same as a constructor reference would.
        TUNING_FORK = registerItem("tuning_fork", properties -> new TuningForkItem(properties), new class_1792.class_1793().method_7889(1));
        ADAPTIVE_LATTICE = registerBlock("adaptive_lattice", AdaptiveLatticeBlock::new,
            class_4970.class_2251.method_9637().method_9632(1.8F).method_9626(class_2498.field_27197).method_22488());
    }

    /**
     * The caller builds the block settings here. The block item always gets fresh default
     * settings, so nothing set on the block settings carries over to the item.
     */
    private static <T extends class_2248> T registerBlock(String name, Function<class_4970.class_2251, T> factory,
                                                          class_4970.class_2251 properties) {
        class_2960 id = new class_2960("ideas", name);
        class_5321<class_2248> blockKey = class_5321.method_29179(class_7924.field_41254, id);
        T block = factory.apply(properties);
        class_2378.method_39197(class_7923.field_41175, blockKey, block);

        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, id);
        class_1747 item = new class_1747(block, new class_1792.class_1793());
        class_2378.method_39197(class_7923.field_41178, itemKey, item);
        return block;
    }

    /**
     * Generic in T so the caller gets the concrete item type back from registration without a
     * cast; the caller's properties are passed unchanged to the factory.
     */
    private static <T extends class_1792> T registerItem(String name, Function<class_1792.class_1793, T> factory,
                                                         class_1792.class_1793 properties) {
        class_2960 id = new class_2960("ideas", name);
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id);
        T item = factory.apply(properties);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }

    /**
     * Turns a dotted name such as "block.crusher.operate" into the id
     * "ideas:block.crusher.operate" and registers a sound event built from that id.
     */
    private static class_3414 registerSound(String name) {
        class_2960 id = new class_2960("ideas", name);
        class_5321<class_3414> key = class_5321.method_29179(class_7924.field_41225, id);
        return class_2378.method_39197(class_7923.field_41172, key, class_3414.method_47908(id));
    }
}
