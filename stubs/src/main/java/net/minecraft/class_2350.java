// Stand-in for Minecraft's Direction (intermediary class_2350).
package net.minecraft;

public enum class_2350 implements class_3542 {
    field_11033("down", 0, -1, 0), field_11036("up", 0, 1, 0), field_11043("north", 0, 0, -1),
    field_11035("south", 0, 0, 1), field_11039("west", -1, 0, 0), field_11034("east", 1, 0, 0);

    private final String name;
    private final int dx, dy, dz;

    class_2350(String name, int dx, int dy, int dz) {
        this.name = name;
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public int method_10148() { return dx; }

    public int method_10164() { return dy; }

    public int method_10165() { return dz; }

    public class_2350 method_10153() {
        return switch (this) {
            case field_11033 -> field_11036;
            case field_11036 -> field_11033;
            case field_11043 -> field_11035;
            case field_11035 -> field_11043;
            case field_11039 -> field_11034;
            case field_11034 -> field_11039;
        };
    }

    public class_2350 method_10170() {
        return switch (this) {
            case field_11043 -> field_11034;
            case field_11034 -> field_11035;
            case field_11035 -> field_11039;
            case field_11039 -> field_11043;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    /** rotateYCounterclockwise. */
    public class_2350 method_10160() {
        return switch (this) {
            case field_11043 -> field_11039;
            case field_11039 -> field_11035;
            case field_11035 -> field_11034;
            case field_11034 -> field_11043;
            default -> throw new IllegalStateException("Unable to get CCW facing of " + this);
        };
    }

    /** getName. */
    public String method_10151() { return name; }

    public class_2351 method_10166() { return dx != 0 ? class_2351.field_11048 : dy != 0 ? class_2351.field_11052 : class_2351.field_11051; }

    /** fromRotation: the horizontal direction a yaw (degrees) looks towards. */
    public static class_2350 method_10150(double yaw) {
        class_2350[] horizontal = {field_11035, field_11039, field_11043, field_11034};
        return horizontal[(int) Math.floor(yaw / 90.0 + 0.5) & 3];
    }

    @Override public String method_15434() { return name; }

    @Override public String toString() { return name; }

    /** Stand-in for Direction.Axis (intermediary class_2351). */
    public enum class_2351 implements class_3542 {
        /**
         * The axis enum has no toString override here, so printing an axis gives its constant
         * name, not "x", "y" or "z" as in Minecraft.
         */
        field_11048("x"), field_11052("y"), field_11051("z");

        private final String name;

        class_2351(String name) { this.name = name; }

        public boolean method_10179() { return this != field_11052; }

        /** getName. */
        public String method_10174() { return name; }

        /** fromName: the axis of that name, or null. */
        public static class_2351 method_10177(String name) {
            for (class_2351 axis : values()) if (axis.name.equals(name)) return axis;
            return null;
        }

        @Override public String method_15434() { return name; }
    }

    /** Stand-in for Direction.Type (intermediary class_2353): the horizontal or vertical directions. */
    public enum class_2353 implements Iterable<class_2350> {
        field_11062(field_11043, field_11034, field_11035, field_11039), field_11064(field_11036, field_11033);

        private final java.util.List<class_2350> directions;

        class_2353(class_2350... directions) { this.directions = java.util.List.of(directions); }

        @Override public java.util.Iterator<class_2350> iterator() { return directions.iterator(); }

        /** random: one of the directions. */
        public class_2350 method_10183(class_5819 random) { return directions.get(random.method_43048(directions.size())); }
    }
}
