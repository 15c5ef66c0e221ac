// Stand-in for Minecraft's SaplingGenerator (intermediary class_2647).
package net.minecraft;

public abstract class class_2647 {
}
