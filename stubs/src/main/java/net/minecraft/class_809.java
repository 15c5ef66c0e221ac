// Stand-in for Minecraft's ModelTransformation (intermediary class_809): how a model is held or shown (none here).
package net.minecraft;

public class class_809 {
    /** NONE. */
    public static final class_809 field_4301 = new class_809();
}
