// Stand-in for Minecraft's BlockEntity (intermediary class_2586): a type, a position, the state it was made for and
// its level.
package net.minecraft;

public class class_2586 {
    private final class_2591<?> type;
    protected final class_2338 field_11867;
    private class_2680 cachedState;
    protected class_1937 field_11863;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    public class_2591<?> method_11017() { return type; }

    public class_2338 method_11016() { return field_11867; }

    public class_2680 method_11010() { return cachedState; }

    public void method_31664(class_2680 state) { this.cachedState = state; }

    public class_1937 method_10997() { return field_11863; }

    public void method_31662(class_1937 world) { this.field_11863 = world; }

    public void method_5431() {}
}
