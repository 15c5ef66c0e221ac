// Stand-in for Minecraft's PaneBlock (intermediary class_2389, iron bars and glass panes): joins other panes, walls
// and full blocks.
package net.minecraft;

public class class_2389 extends class_2310 {
    public class_2389(class_4970.class_2251 settings) { super(settings); }

    /** connectsTo. */
    public final boolean method_10281(class_2680 neighbor, boolean sturdy) {
        return sturdy || neighbor.method_26204() instanceof class_2389 || neighbor.method_26204() instanceof class_2544;
    }

    @Override protected boolean connects(class_2680 neighbor, boolean sturdy, class_2350 side) {
        return method_10281(neighbor, sturdy);
    }
}
