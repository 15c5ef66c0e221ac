// Stand-in for Minecraft's DyeColor (intermediary class_1767): the 16 vanilla dye colours.
package net.minecraft;

public enum class_1767 implements class_3542 {
    field_7952(0, "white", 0xF9FFFE, new class_3620(8, 0xFFFFFF), 0xF0F0F0, 0xFFFFFF),
    field_7946(1, "orange", 0xF9801D, new class_3620(15, 0xD87F33), 0xEB8844, 0xFF681F),
    field_7958(2, "magenta", 0xC74EBD, new class_3620(16, 0xB24CD8), 0xC354CD, 0xFF00FF),
    field_7951(3, "light_blue", 0x3AB3DA, new class_3620(17, 0x6699D8), 0x6689D3, 0x9AC0CD),
    field_7947(4, "yellow", 0xFED83D, new class_3620(18, 0xE5E533), 0xDECF2A, 0xFFFF00),
    field_7961(5, "lime", 0x80C71F, new class_3620(19, 0x7FCC19), 0x41CD34, 0xBFFF00),
    field_7954(6, "pink", 0xF38BAA, new class_3620(20, 0xF27FA5), 0xD88198, 0xFF69B4),
    field_7944(7, "gray", 0x474F52, new class_3620(21, 0x4C4C4C), 0x434343, 0x808080),
    field_7967(8, "light_gray", 0x9D9D97, new class_3620(22, 0x999999), 0xABABAB, 0xD3D3D3),
    field_7955(9, "cyan", 0x169C9C, new class_3620(23, 0x4C7F99), 0x287697, 0x00FFFF),
    field_7945(10, "purple", 0x8932B8, new class_3620(24, 0x7F3FB2), 0x7B2FBE, 0xA020F0),
    field_7966(11, "blue", 0x3C44AA, new class_3620(25, 0x334CB2), 0x253192, 0x0000FF),
    field_7957(12, "brown", 0x835432, new class_3620(26, 0x664C33), 0x51301A, 0x8B4513),
    field_7942(13, "green", 0x5E7C16, new class_3620(27, 0x667F33), 0x3B511A, 0x00FF00),
    field_7964(14, "red", 0xB02E26, new class_3620(28, 0x993333), 0xB3312C, 0xFF0000),
    field_7963(15, "black", 0x1D1D21, new class_3620(29, 0x191919), 0x1E1B1B, 0x000000);

    private final int id;
    private final String name;
    private final int color;
    private final class_3620 mapColor;
    private final int fireworkColor;
    private final int signColor;

    class_1767(int id, String name, int color, class_3620 mapColor, int fireworkColor, int signColor) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.mapColor = mapColor;
        this.fireworkColor = fireworkColor;
        this.signColor = signColor;
    }

    public int method_7789() { return id; }

    public String method_7792() { return name; }

    public class_3620 method_7794() { return mapColor; }

    public int method_7790() { return fireworkColor; }

    /** getColorComponents: the colour's red, green and blue from 0 to 1. */
    public float[] method_7787() {
        // A new array is built on each call, whereas the game's DyeColor returns one array
        // computed once in its constructor.
        return new float[] {((color >> 16) & 0xFF) / 255.0F, ((color >> 8) & 0xFF) / 255.0F, (color & 0xFF) / 255.0F};
    }

    public int method_16357() { return signColor; }

    @Override public String method_15434() { return name; }

    /** byId: the colour with that id, else white. */
    public static class_1767 method_7791(int id) {
        for (class_1767 color : values()) if (color.id == id) return color;
        return field_7952;
    }

    /** byName: the colour of that name, else the default. */
    public static class_1767 method_7793(String name, class_1767 defaultColor) {
        for (class_1767 color : values()) if (color.name.equals(name)) return color;
        return defaultColor;
    }

    @Override public String toString() { return name; }
}
