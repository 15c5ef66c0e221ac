// Stand-in for Minecraft's Entity (intermediary class_1297): a type, a level, a position and a UUID.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final class_1299<?> type;
    private class_1937 world;
    private double x, y, z;
    private UUID uuid = UUID.randomUUID();
    private boolean removed;
    private boolean sneaking;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() { return type; }

    public class_1937 method_37908() { return world; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public double method_23320() { return y + 1.62; }

    public double method_23323(double heightScale) { return y + heightScale; }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public UUID method_5667() { return uuid; }

    public boolean method_5715() { return sneaking; }

    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

    public boolean method_31481() { return removed; }

    public void method_5773() {}

    public void method_31472() { removed = true; }
}
