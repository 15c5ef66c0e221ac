// Stand-in for Minecraft's Text (intermediary class_2561): content, formatting and sibling texts.
package net.minecraft;

import java.util.List;

/**
 * Text as content plus siblings, with getString joining them in order; the copy takes the content
 * and the same sibling objects, whereas the game's copy also keeps the style.
 */
public interface class_2561 {
    class_7417 method_10851();

    List<class_2561> method_10855();

    /** The content followed by every sibling's string. */
    default String getString() {
        StringBuilder out = new StringBuilder(method_10851().asString());
        for (class_2561 sibling : method_10855()) out.append(sibling.getString());
        return out.toString();
    }

    default class_5250 method_27661() {
        class_5250 copy = class_5250.method_43477(method_10851());
        for (class_2561 sibling : method_10855()) copy.method_10852(sibling);
        return copy;
    }

    static class_5250 method_43470(String string) { return class_5250.method_43477(new class_2585(string)); }

    static class_5250 method_43471(String key) { return class_5250.method_43477(new class_2588(key, null, new Object[0])); }

    static class_5250 method_43469(String key, Object... args) { return class_5250.method_43477(new class_2588(key, null, args)); }

    static class_5250 method_48321(String key, String fallback) { return class_5250.method_43477(new class_2588(key, fallback, new Object[0])); }

    static class_5250 method_48322(String key, String fallback, Object... args) { return class_5250.method_43477(new class_2588(key, fallback, args)); }
}
