// Stand-in for Minecraft's HitResult (intermediary class_239) and its Type (class_240): what a ray met.
package net.minecraft;

public abstract class class_239 {
    /** getType. */
    public abstract class_240 method_17783();

    public enum class_240 { field_1333, field_1332, field_1331 }
}
