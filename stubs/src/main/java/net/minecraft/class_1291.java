// Stand-in for Minecraft's StatusEffect (intermediary class_1291): a kind of effect, registered under its vanilla id.
package net.minecraft;

public class class_1291 {
    private final int color;

    protected class_1291(int color) { this.color = color; }

    public int method_5556() { return color; }

    @Override public String toString() {
        class_2960 id = class_7923.field_41174.method_10221(this);
        return id == null ? "StatusEffect" : id.toString();
    }
}
