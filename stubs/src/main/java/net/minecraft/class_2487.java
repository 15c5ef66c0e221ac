// Stand-in for Minecraft's NbtCompound (intermediary class_2487): named values, copied deeply by method_10553.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 implements class_2520 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public Set<String> method_10541() { return entries.keySet(); }

    public boolean method_33133() { return entries.isEmpty(); }

    public boolean method_10545(String key) { return entries.containsKey(key); }

    public void method_10551(String key) { entries.remove(key); }

    public void method_10569(String key, int value) { entries.put(key, value); }

    public int method_10550(String key) { return entries.get(key) instanceof Number n ? n.intValue() : 0; }

    public void method_10582(String key, String value) { entries.put(key, value); }

    public String method_10558(String key) { return entries.get(key) instanceof String s ? s : ""; }

    public void method_10566(String key, class_2520 value) { entries.put(key, value); }

    public class_2520 method_10580(String key) { return entries.get(key) instanceof class_2520 e ? e : null; }

    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v instanceof class_2520 e ? e.method_10707() : v));
        return copy;
    }

    @Override public class_2520 method_10707() { return method_10553(); }

    @Override public boolean equals(Object o) { return o instanceof class_2487 c && entries.equals(c.entries); }

    @Override public int hashCode() { return entries.hashCode(); }

    @Override public String toString() { return entries.toString(); }
}
