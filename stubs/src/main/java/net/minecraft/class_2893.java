// Stand-in for Minecraft's GenerationStep (intermediary class_2893): the steps features are placed in.
package net.minecraft;

public final class class_2893 {
    private class_2893() {}

    /** Stand-in for GenerationStep.Feature (intermediary class_2895). */
    public enum class_2895 {
        field_25186("raw_generation"),
        field_13176("underground_ores"),
        field_13178("vegetal_decoration");

        private final String name;

        class_2895(String name) { this.name = name; }

        @Override public String toString() { return name; }
    }
}
