/*
 * Registers six plain material items, then one block and a matching block item for each circuit
 * component mode, all in the ideas namespace. Delayed blocks are gathered during that loop and
 * passed together to DelayedCircuitBlockEntity.registerType once every mode is registered.
 */
package net.callarel.industrialsteel;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/** Registers the engineering materials and the redstone component blocks with their items. */
public final class RedstoneEngineeringExpansion implements ModInitializer {
    /**
     * Each path becomes a plain item id in the ideas namespace, so adding a string here registers
     * another material.
     */
    private static final String[] MATERIALS = {
        "redstone_circuit_board",
        "logic_wafer",
        "analog_core",
        "timing_crystal",
        "memory_cell",
        "sensor_lens"
    };

    @Override
    public void onInitialize() {
        for (String path : MATERIALS) {
            registerItem(path);
        }
        List<class_2248> delayedComponents = new ArrayList<>();
        // One block per Mode value; the instanceof check picks out the ones
        // CircuitComponentBlock.create returned as delayed blocks.
        for (CircuitComponentBlock.Mode mode : CircuitComponentBlock.Mode.values()) {
            class_2248 component = registerComponent(mode);
            if (component instanceof DelayedCircuitComponentBlock) {
                delayedComponents.add(component);
            }
        }
        // Runs after the loop so the array holds every delayed block already registered; it is an
        // empty array if no mode produced one.
        DelayedCircuitBlockEntity.registerType(delayedComponents.toArray(class_2248[]::new));
    }

    private static void registerItem(String path) {
        class_2960 id = new class_2960("ideas", path);
        class_5321.method_29179(class_7924.field_41197, id);
        class_2378.method_10230(class_7923.field_41178, id, new class_1792(new class_1792.class_1793()));
    }

    private static class_2248 registerComponent(CircuitComponentBlock.Mode mode) {
        class_2960 id = new class_2960("ideas", mode.id());
        class_5321.method_29179(class_7924.field_41254, id);
        // Every component shares these settings; the luminance function gives light level 4 to any
        // state whose POWER is above zero, and 0 otherwise.
        class_2248 component = CircuitComponentBlock.create(
            mode,
            class_4970.class_2251.method_9637()
                .method_31710(class_3620.field_16005)
                .method_9629(1.2f, 5.0f)
                .method_9626(EngineeringSounds.COPPER)
                .method_9631(state -> state.method_11654(CircuitComponentBlock.POWER) > 0 ? 4 : 0)
        );
        class_2378.method_10230(class_7923.field_41175, id, component);

        class_5321.method_29179(class_7924.field_41197, id);
        // The block item reuses the block's id, so each component has the same name in the block
        // and item registries.
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(component, new class_1792.class_1793()));
        return component;
    }
}
