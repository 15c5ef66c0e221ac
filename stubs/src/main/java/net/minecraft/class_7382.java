// Stand-in for Minecraft's MangroveSaplingGenerator (intermediary class_7382).
package net.minecraft;

public class class_7382 extends class_2647 {
    private final float tallChance;

    public class_7382(float tallChance) { this.tallChance = tallChance; }
}
