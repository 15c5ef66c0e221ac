// Stand-in for Minecraft's PistonBehavior (intermediary class_3619): how a block reacts to a piston.
package net.minecraft;

public enum class_3619 {
    field_15974, field_15971, field_15972, field_15975, field_15970
}
