// Stand-in for Minecraft's BlockPointer (intermediary class_2342): the dispenser a behaviour acts for.
package net.minecraft;

public record class_2342(class_3218 comp_1967, class_2338 comp_1968, class_2680 comp_1969, class_2601 comp_1970) {
}
