// Stand-in for Minecraft's EnumProperty (intermediary class_2754): some or all constants of an enum.
package net.minecraft;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

public class class_2754<T extends Enum<T> & class_3542> extends class_2769<T> {
    /**
     * Values whose names repeat are kept here, while the game's enum property throws when two
     * values share a name.
     */
    protected class_2754(String name, Class<T> type, Collection<T> values) { super(name, type, List.copyOf(values)); }

    @Override public String method_11901(T value) { return value.method_15434(); }

    public static <T extends Enum<T> & class_3542> class_2754<T> method_11850(String name, Class<T> type) {
        return new class_2754<>(name, type, Arrays.asList(type.getEnumConstants()));
    }

    public static <T extends Enum<T> & class_3542> class_2754<T> method_11849(String name, Class<T> type, Predicate<T> filter) {
        return new class_2754<>(name, type, Arrays.stream(type.getEnumConstants()).filter(filter).toList());
    }

    @SafeVarargs
    public static <T extends Enum<T> & class_3542> class_2754<T> method_11851(String name, Class<T> type, T... values) {
        return new class_2754<>(name, type, Arrays.asList(values));
    }
}
