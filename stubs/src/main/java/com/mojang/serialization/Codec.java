// Stand-in for DataFixerUpper's Codec: reads a value out of a serialized form (only the decoding the mod uses).
package com.mojang.serialization;

public interface Codec<A> {
    <T> DataResult<A> parse(DynamicOps<T> ops, T input);
}
