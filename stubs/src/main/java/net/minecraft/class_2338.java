// Stand-in for Minecraft's BlockPos (intermediary class_2338).
package net.minecraft;

public class class_2338 extends class_2382 {
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);

    public class_2338(int x, int y, int z) { super(x, y, z); }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    public class_2338 method_10093(class_2350 direction) { return method_10079(direction, 1); }

    public class_2338 method_10079(class_2350 direction, int distance) {
        return method_10069(direction.method_10148() * distance, direction.method_10164() * distance, direction.method_10165() * distance);
    }

    public class_2338 method_10084() { return method_10093(class_2350.field_11036); }

    public class_2338 method_10074() { return method_10093(class_2350.field_11033); }

    public class_2338 method_10062() { return this; }
}
