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

    public class_2338 method_10095() { return method_10093(class_2350.field_11043); }

    public class_2338 method_10072() { return method_10093(class_2350.field_11035); }

    public class_2338 method_10067() { return method_10093(class_2350.field_11039); }

    public class_2338 method_10078() { return method_10093(class_2350.field_11034); }

    public class_2338 method_10086(int distance) { return method_10079(class_2350.field_11036, distance); }

    public class_2338 method_10087(int distance) { return method_10079(class_2350.field_11033, distance); }

    /** iterate: every position of the box between the two corners, x fastest, then y, then z. */
    public static Iterable<class_2338> method_10097(class_2338 start, class_2338 end) {
        // Minecraft's iterate hands back one mutable position that it moves at each step, so
        // callers must copy it; this stub builds a new position for every entry.
        java.util.List<class_2338> all = new java.util.ArrayList<>();
        for (int z = Math.min(start.method_10260(), end.method_10260()); z <= Math.max(start.method_10260(), end.method_10260()); z++)
            for (int y = Math.min(start.method_10264(), end.method_10264()); y <= Math.max(start.method_10264(), end.method_10264()); y++)
                for (int x = Math.min(start.method_10263(), end.method_10263()); x <= Math.max(start.method_10263(), end.method_10263()); x++)
                    all.add(new class_2338(x, y, z));
        return all;
    }


    public class_2338 method_10062() { return this; }

    /** mutableCopy. */
    public class_2339 method_25503() { return new class_2339(method_10263(), method_10264(), method_10260()); }

    /** Stand-in for BlockPos.Mutable (intermediary class_2339): a position that moves in place. */
    public static class class_2339 extends class_2338 {
        public class_2339(int x, int y, int z) { super(x, y, z); }

        public class_2339() { this(0, 0, 0); }

        /** set. */
        public class_2339 method_10103(int x, int y, int z) {
            method_20787(x);
            method_10099(y);
            method_20788(z);
            return this;
        }

        /** move one step in the direction. */
        public class_2339 method_10098(class_2350 direction) {
            method_20787(method_10263() + direction.method_10148());
            method_10099(method_10264() + direction.method_10164());
            method_20788(method_10260() + direction.method_10165());
            return this;
        }

        @Override public class_2338 method_10062() { return new class_2338(method_10263(), method_10264(), method_10260()); }
    }

    /** asLong: x in the top 26 bits, then z in 26 bits, then y in the low 12 bits. */
    public long method_10063() {
        return ((long) method_10263() & 0x3FFFFFFL) << 38 | ((long) method_10260() & 0x3FFFFFFL) << 12 | (long) method_10264() & 0xFFFL;
    }

    /** ofFloored: the block holding the point. */
    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** ofFloored: the block holding the point. */
    public static class_2338 method_49638(class_243 pos) { return method_49637(pos.field_1352, pos.field_1351, pos.field_1350); }

    /** fromLong. */
    public static class_2338 method_10092(long packed) {
        return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }
}
