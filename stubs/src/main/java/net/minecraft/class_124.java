// Stand-in for Minecraft's Formatting (intermediary class_124): the chat colours and styles the mod names.
package net.minecraft;

public enum class_124 {
    field_1077("DARK_GREEN", '2'),
    field_1062("DARK_AQUA", '3'),
    field_1064("DARK_PURPLE", '5'),
    field_1065("GOLD", '6'),
    field_1080("GRAY", '7'),
    field_1063("DARK_GRAY", '8'),
    field_1060("GREEN", 'a'),
    field_1075("AQUA", 'b'),
    field_1061("RED", 'c'),
    field_1076("LIGHT_PURPLE", 'd'),
    field_1054("YELLOW", 'e'),
    field_1068("WHITE", 'f'),
    /**
     * No colour values or modifier flag here, unlike Minecraft's Formatting, where BOLD is a
     * modifier.
     */
    field_1067("BOLD", 'l');

    private final String name;
    private final char code;

    class_124(String name, char code) {
        this.name = name;
        this.code = code;
    }

    public char method_36145() { return code; }

    @Override public String toString() { return "\u00a7" + code; }

    public String method_537() { return name.toLowerCase(java.util.Locale.ROOT); }
}
