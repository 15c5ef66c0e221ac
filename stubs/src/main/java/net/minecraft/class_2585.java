// Stand-in for Minecraft's LiteralTextContent (intermediary class_2585): a plain string.
package net.minecraft;

public record class_2585(String string) implements class_7417 {
    @Override public String asString() { return string; }
}
