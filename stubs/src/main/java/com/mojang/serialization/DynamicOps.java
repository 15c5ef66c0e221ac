// Stand-in for DataFixerUpper's DynamicOps: how to read and write values of one serialized form (e.g. JSON, NBT).
package com.mojang.serialization;

public interface DynamicOps<T> {
    DataResult<String> getStringValue(T input);

    // Reading and writing maps, strings and int lists: given by the ops that store them (NBT here); others refuse.

    default T createString(String value) { throw new UnsupportedOperationException(); }

    default T createIntList(java.util.stream.IntStream values) { throw new UnsupportedOperationException(); }

    default T emptyMap() { throw new UnsupportedOperationException(); }

    default DataResult<T> mergeToMap(T map, T key, T value) { return DataResult.error(() -> "Not a map: " + map); }

    default DataResult<T> get(T input, String key) { return DataResult.error(() -> "Not a map: " + input); }

    default DataResult<java.util.stream.IntStream> getIntStream(T input) { return DataResult.error(() -> "Not an int list: " + input); }
}
