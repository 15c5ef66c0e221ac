// Stand-in for Minecraft's NbtIntArray (intermediary class_2495): an int array as an NBT element.
package net.minecraft;

public final class class_2495 implements class_2520 {
    private final int[] value;

    public class_2495(int[] value) { this.value = value; }

    /** getIntArray. */
    public int[] method_10588() { return value; }

    @Override public class_2520 method_10707() { return new class_2495(value.clone()); }

    @Override public String toString() { return java.util.Arrays.toString(value); }
}
