// Stand-in for Minecraft's FenceBlock (intermediary class_2354): joins other fences, fence gates across its side, and
// full blocks.
package net.minecraft;

public class class_2354 extends class_2310 {
    public class_2354(class_4970.class_2251 settings) { super(settings); }

    /** canConnect. */
    public boolean method_10184(class_2680 neighbor, boolean sturdy, class_2350 side) {
        boolean gate = neighbor.method_26204() instanceof class_2349
                && neighbor.method_11654(class_2383.field_11177).method_10166() == side.method_10170().method_10166();
        return sturdy || neighbor.method_26204() instanceof class_2354 || gate;
    }

    @Override protected boolean connects(class_2680 neighbor, boolean sturdy, class_2350 side) {
        return method_10184(neighbor, sturdy, side);
    }
}
