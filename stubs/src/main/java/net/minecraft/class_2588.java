// Stand-in for Minecraft's TranslatableTextContent (intermediary class_2588): a translation key, a fallback and
// arguments.
package net.minecraft;

import java.util.Arrays;

public class class_2588 implements class_7417 {
    private final String key;
    private final String fallback;
    private final Object[] args;

    public class_2588(String key, String fallback, Object[] args) {
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    public String method_11022() { return key; }

    public String method_48323() { return fallback; }

    public Object[] method_11023() { return args; }

    /**
     * The language's line for the key (else the fallback, else the key, as the game shows a missing key), its %s (and
     * %1$s) places filled with the arguments, texts by their string.
     */
    @Override public String asString() {
        String template = class_2477.method_10517().method_48307(key, fallback);
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof class_2561 text ? text.getString() : String.valueOf(arg)).toArray();
        try {
            return String.format(java.util.Locale.ROOT, template, shown);
        } catch (java.util.IllegalFormatException e) {
            return template;
        }
    }

    @Override public String toString() { return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}"; }
}
