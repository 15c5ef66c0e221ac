// Stand-in for Minecraft's NbtString (intermediary class_2519): a string as an NBT element.
package net.minecraft;

public final class class_2519 implements class_2520 {
    private final String value;

    private class_2519(String value) { this.value = value; }

    /** of. */
    public static class_2519 method_23256(String value) { return new class_2519(value); }

    /** asString. */
    public String method_10714() { return value; }

    @Override public class_2520 method_10707() { return this; }

    @Override public String toString() { return '"' + value + '"'; }
}
