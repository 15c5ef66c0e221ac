/*
 * Client entry point that appends English help lines to the tooltips of the mod's own items. The
 * single callback keys on the registry path. An exact CIRCUIT_HELP entry gives its description
 * plus three shared usage lines. Otherwise an exact MATERIAL_HELP entry gives one line, and
 * otherwise a path suffix picks a lighting or tile description. Each branch returns or ends the
 * chain, so an item never gets text from two groups.
 */
package net.callarel.industrialsteel;

import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class RedstoneComponentTooltipQoL implements ClientModInitializer {
    /**
     * Uses Map.ofEntries because this holds more entries than the ten-pair Map.of overloads
     * accept. The map is immutable, and a duplicate key would fail when the class initialises.
     * Keys are bare paths matched exactly, so renaming an item drops its help.
     */
    private static final Map<String, String> CIRCUIT_HELP = Map.ofEntries(
            Map.entry("and_gate", "Outputs 15 only while both side inputs are powered."),
            Map.entry("or_gate", "Outputs the stronger of its two side inputs."),
            Map.entry("xor_gate", "Outputs 15 while exactly one side input is powered."),
            Map.entry("nand_gate", "Outputs 0 only while both side inputs are powered."),
            Map.entry("nor_gate", "Outputs 15 only while neither side input is powered."),
            Map.entry("xnor_gate", "Outputs 15 while both side inputs agree."),
            Map.entry("inverter", "Outputs 15 while its rear input is unpowered."),
            Map.entry("signal_buffer", "Repeats the exact strength of its rear input."),
            Map.entry("analog_adder", "Adds both side strengths, capped at 15."),
            Map.entry("analog_subtractor", "Subtracts right strength from left, floored at 0."),
            Map.entry("analog_maximum", "Outputs the stronger of its two side inputs."),
            Map.entry("analog_minimum", "Outputs the weaker of its two side inputs."),
            Map.entry("analog_average", "Outputs the average of both side strengths."),
            Map.entry("analog_multiplier", "Multiplies and rescales both side strengths to 0-15."),
            Map.entry("full_amplifier", "Turns any rear input into full-strength power."),
            Map.entry("attenuator", "Reduces rear signal strength by one."),
            Map.entry("half_signal", "Outputs half of the rear signal strength, rounded up."),
            Map.entry("threshold_4", "Outputs 15 when rear power reaches strength 4."),
            Map.entry("threshold_8", "Outputs 15 when rear power reaches strength 8."),
            Map.entry("threshold_12", "Outputs 15 when rear power reaches strength 12."),
            Map.entry("rising_edge_detector", "Makes a short pulse when rear power turns on."),
            Map.entry("falling_edge_detector", "Makes a short pulse when rear power turns off."),
            Map.entry("pulse_former", "Makes a four-tick pulse when rear power turns on."),
            Map.entry("long_pulse_generator", "Makes a sustained pulse from a rear rising edge."),
            Map.entry("toggle_latch", "Toggles between 0 and 15 on each rear rising edge."),
            Map.entry("set_reset_latch", "Left sets output; right resets it."),
            Map.entry("four_tick_delay", "Repeats rear power after a four-tick delay."),
            Map.entry("eight_tick_delay", "Repeats rear power after an eight-tick delay."),
            Map.entry("redstone_clock", "Alternates between 0 and 15 while rear power is present."),
            Map.entry("signal_randomizer", "Chooses a random strength from 1-15 on a rising edge."),
            Map.entry("player_detector", "Outputs analog power based on nearby players."),
            Map.entry("mob_detector", "Outputs analog power based on nearby mobs."),
            Map.entry("item_detector", "Outputs analog power based on nearby dropped items."),
            Map.entry("fluid_detector", "Outputs analog power based on nearby fluid blocks."),
            Map.entry("rain_detector", "Outputs 15 when exposed to rain."),
            Map.entry("sky_detector", "Outputs 15 when it can see the sky."),
            Map.entry("block_update_detector", "Pulses when a neighboring block changes."));

    /**
     * Six pairs fit Map.of; an eleventh entry would need Map.ofEntries, as CIRCUIT_HELP uses.
     */
    private static final Map<String, String> MATERIAL_HELP = Map.of(
            "redstone_circuit_board", "A foundation for compact redstone components.",
            "logic_wafer", "A precision part used by logic components.",
            "analog_core", "A calibrated part used by analog components.",
            "timing_crystal", "A stable timing part used by pulse and delay components.",
            "memory_cell", "A state-holding part used by latch components.",
            "sensor_lens", "A tuned lens used by detection components.");

    @Override
    public void onInitializeClient() {
        // Runs for every tooltip built on the client, so it exits early for any item outside the
        // ideas namespace, for example minecraft:repeater, while ideas:and_gate continues.
        ItemTooltipCallback.EVENT.register((stack, flag, lines) -> {
            class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
            if (!"ideas".equals(id.method_12836())) {
                return;
            }
            String path = id.method_12832();
            // Map.get returns null for a path with no entry, which sends control on to the next
            // group.
            String circuitHelp = CIRCUIT_HELP.get(path);
            if (circuitHelp != null) {
                // The first line uses class_124.field_1080 and the later hints use field_1063, the
                // same split used in every branch below.
                lines.add(class_2561.method_43470(circuitHelp).method_27692(class_124.field_1080));
                // These three hints are shared by every CIRCUIT_HELP entry, so they are written
                // once rather than in each map value.
                lines.add(class_2561.method_43470("Rear and side inputs; power exits the front.").method_27692(class_124.field_1063));
                lines.add(class_2561.method_43470("Right-click to inspect live signal strengths.").method_27692(class_124.field_1063));
                lines.add(class_2561.method_43470("Sneak-right-click to rotate the output clockwise.").method_27692(class_124.field_1063));
                // Returning here means circuit items never reach the material or suffix checks.
                return;
            }

            String materialHelp = MATERIAL_HELP.get(path);
            if (materialHelp != null) {
                lines.add(class_2561.method_43470(materialHelp).method_27692(class_124.field_1080));
                return;
            }

            // Suffix checks cover every path with these endings. For example,
            // ideas:red_signal_lamp gets two lines, ideas:blue_guidance_tile gets one, and an
            // ideas path matching nothing, such as portal_tuner, gets none.
            if (path.endsWith("_signal_lamp")) {
                lines.add(class_2561.method_43470("A colored lamp controlled by redstone power.").method_27692(class_124.field_1080));
                lines.add(class_2561.method_43470("Emits light level 15 while powered.").method_27692(class_124.field_1063));
            } else if (path.endsWith("_status_panel")) {
                lines.add(class_2561.method_43470("A compact colored redstone status display.").method_27692(class_124.field_1080));
                lines.add(class_2561.method_43470("Emits light level 12 while powered.").method_27692(class_124.field_1063));
            } else if (path.endsWith("_light_strip")) {
                lines.add(class_2561.method_43470("An always-on colored architectural light.").method_27692(class_124.field_1080));
                lines.add(class_2561.method_43470("Emits light level 14.").method_27692(class_124.field_1063));
            } else if (path.endsWith("_guidance_tile")) {
                lines.add(class_2561.method_43470("A durable colored tile for paths and wayfinding.").method_27692(class_124.field_1080));
            }
        });
    }
}
