// Stand-in for Minecraft's TextRenderer (intermediary class_327): text widths, taking every character as 6 pixels
// wide (the default font's common width, spacing included).
package net.minecraft;

public class class_327 {
    /** getWidth. */
    public int method_27525(class_2561 text) { return text.getString().length() * 6; }
}
