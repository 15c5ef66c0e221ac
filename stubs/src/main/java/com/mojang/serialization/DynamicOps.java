// Stand-in for DataFixerUpper's DynamicOps: how to read values out of one serialized form (e.g. JSON).
package com.mojang.serialization;

public interface DynamicOps<T> {
    DataResult<String> getStringValue(T input);
}
