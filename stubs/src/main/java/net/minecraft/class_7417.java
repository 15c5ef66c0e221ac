// Stand-in for Minecraft's TextContent (intermediary class_7417): what a text says before its siblings.
package net.minecraft;

public interface class_7417 {
    /** The plain string this content shows (a translation through the language files). */
    String asString();
}
