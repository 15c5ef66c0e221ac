// Stand-in for Minecraft's EntityAttributeInstance (intermediary class_1324): one attribute's base value on an
// entity (no modifiers in the stand-in, so the value is the base value).
package net.minecraft;

public class class_1324 {
    private final class_1320 attribute;
    private double baseValue;

    public class_1324(class_1320 attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    /** getAttribute. */
    public class_1320 method_6198() { return attribute; }

    /** getBaseValue. */
    public double method_6201() { return baseValue; }

    /** setBaseValue. */
    public void method_6192(double baseValue) { this.baseValue = baseValue; }

    /** getValue: the base value within the attribute's bounds. */
    public double method_6194() { return attribute.clamp(baseValue); }
}
