// Stand-in for Minecraft's RaycastContext (intermediary class_3959): here only its FluidHandling (class_242), which
// fluids a ray stops at.
package net.minecraft;

public class class_3959 {
    private class_3959() {}

    /** NONE: rays pass every fluid; SOURCE_ONLY: rays stop at source fluids. */
    public enum class_242 {
        field_1348, field_1345;

        /** Whether a ray stops at the fluid state. */
        public boolean handles(class_3610 state) { return this == field_1345 && !state.method_15769() && state.method_15771(); }
    }
}
