// Stand-in for DataFixerUpper's Codec: reads a value out of a serialized form, and writes one.
package com.mojang.serialization;

public interface Codec<A> {
    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    /** Writes the value in the serialized form (codecs here that only read give an error). */
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return DataResult.error(() -> "Cannot encode " + input); }
}
