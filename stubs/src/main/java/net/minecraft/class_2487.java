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

    /** putLong. */
    public void method_10544(String key, long value) { entries.put(key, value); }

    /** getLong. */
    public long method_10537(String key) { return entries.get(key) instanceof Number n ? n.longValue() : 0L; }

    public void method_10582(String key, String value) { entries.put(key, value); }

    public String method_10558(String key) { return entries.get(key) instanceof String s ? s : ""; }

    public void method_10566(String key, class_2520 value) { entries.put(key, value); }

    public class_2520 method_10580(String key) { return entries.get(key) instanceof class_2520 e ? e : null; }

    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }

    /** The NBT type id of a value: 1 byte, 3 int, 8 string, 9 list, 10 compound (0 when absent). */
    public byte method_10540(String key) {
        Object value = entries.get(key);
        if (value instanceof Byte) return 1;
        if (value instanceof Short) return 2;
        if (value instanceof Integer) return 3;
        if (value instanceof Long) return 4;
        if (value instanceof Float) return 5;
        if (value instanceof Double) return 6;
        if (value instanceof String) return 8;
        if (value instanceof class_2499) return 9;
        if (value instanceof class_2487) return 10;
        if (value instanceof int[]) return 11;
        return 0;
    }

    /** contains(key, type); type 99 is any number. */
    public boolean method_10573(String key, int type) {
        int actual = method_10540(key);
        return actual == type || (type == 99 && actual >= 1 && actual <= 6);
    }

    /** putIntArray. */
    public void method_10539(String key, int[] value) { entries.put(key, value); }

    /** getIntArray: the int array under the key, or an empty one. */
    public int[] method_10561(String key) { return entries.get(key) instanceof int[] a ? a : new int[0]; }

    public void method_10567(String key, byte value) { entries.put(key, value); }

    public byte method_10571(String key) { return entries.get(key) instanceof Number n ? n.byteValue() : 0; }

    /** putBoolean: kept as a byte, 1 or 0. */
    public void method_10556(String key, boolean value) { entries.put(key, (byte) (value ? 1 : 0)); }

    /** getBoolean. */
    public boolean method_10577(String key) { return method_10571(key) != 0; }

    /** getList: the list under the key if its elements have the type (or it is empty), else a new empty list. */
    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.method_10601() == type)) return list;
        return new class_2499();
    }

    /** putDouble. */
    public void method_10549(String key, double value) { entries.put(key, value); }

    /** copyFrom: the other's entries copied in; a compound meeting a compound is merged into it. */
    public class_2487 method_10543(class_2487 other) {
        other.entries.forEach((k, v) -> {
            if (v instanceof class_2487 c && entries.get(k) instanceof class_2487 mine) mine.method_10543(c);
            else entries.put(k, v instanceof class_2520 e ? e.method_10707() : v instanceof int[] a ? a.clone() : v);
        });
        return this;
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v instanceof class_2520 e ? e.method_10707() : v instanceof int[] a ? a.clone() : v));
        return copy;
    }

    @Override public class_2520 method_10707() { return method_10553(); }

    @Override public boolean equals(Object o) { return o instanceof class_2487 c && entries.equals(c.entries); }

    @Override public int hashCode() { return entries.hashCode(); }

    @Override public String toString() { return entries.toString(); }
}
