// Stand-in for Minecraft's Identifier (intermediary class_2960): a namespace and a path.
package net.minecraft;

public class class_2960 implements Comparable<class_2960> {
    private final String namespace;
    private final String path;

    public class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public class_2960(String id) {
        int colon = id.indexOf(':');
        this.namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        this.path = colon < 0 ? id : id.substring(colon + 1);
    }

    /** tryParse: null when the namespace or path holds a character ids may not (lower-case letters, digits, _ - . and / in paths). */
    public static class_2960 method_12829(String id) {
        class_2960 parsed = new class_2960(id);
        boolean valid = parsed.namespace.matches("[a-z0-9_.-]+") && parsed.path.matches("[a-z0-9_.\\-/]+");
        return valid ? parsed : null;
    }

    public String method_12836() { return namespace; }

    public String method_12832() { return path; }

    /** toTranslationKey: prefix.namespace.path.suffix (slashes as dots). */
    public String method_48747(String prefix, String suffix) { return prefix + "." + namespace + "." + path.replace('/', '.') + "." + suffix; }

    @Override public boolean equals(Object o) {
        return o instanceof class_2960 other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }

    @Override public String toString() { return namespace + ":" + path; }

    @Override public int compareTo(class_2960 o) { return toString().compareTo(o.toString()); }
}
