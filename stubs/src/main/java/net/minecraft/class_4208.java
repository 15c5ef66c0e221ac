// Stand-in for Minecraft's GlobalPos (intermediary class_4208): a dimension and a position, with its codec
// ({dimension: id, pos: [x, y, z]}).
package net.minecraft;

import java.util.stream.IntStream;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public final class class_4208 {
    /** CODEC. */
    public static final Codec<class_4208> field_25066 = new Codec<>() {
        @Override public <T> DataResult<class_4208> parse(DynamicOps<T> ops, T input) {
            return ops.get(input, "dimension").flatMap(ops::getStringValue).flatMap(dimension -> ops.get(input, "pos")
                    .flatMap(ops::getIntStream).map(IntStream::toArray).flatMap(pos -> pos.length == 3
                            ? DataResult.success(method_19443(class_5321.method_29179(class_1937.KEYS, new class_2960(dimension)),
                                    new class_2338(pos[0], pos[1], pos[2])))
                            : DataResult.error(() -> "Not a position: " + java.util.Arrays.toString(pos))));
        }

        @Override public <T> DataResult<T> encodeStart(DynamicOps<T> ops, class_4208 value) {
            class_2338 pos = value.pos;
            return ops.mergeToMap(ops.emptyMap(), ops.createString("dimension"), ops.createString(value.dimension.method_29177().toString()))
                    .flatMap(map -> ops.mergeToMap(map, ops.createString("pos"),
                            ops.createIntList(IntStream.of(pos.method_10263(), pos.method_10264(), pos.method_10260()))));
        }
    };

    private final class_5321<class_1937> dimension;
    private final class_2338 pos;

    private class_4208(class_5321<class_1937> dimension, class_2338 pos) {
        this.dimension = dimension;
        this.pos = pos;
    }

    /** create. */
    public static class_4208 method_19443(class_5321<class_1937> dimension, class_2338 pos) { return new class_4208(dimension, pos); }

    /** getDimension. */
    public class_5321<class_1937> method_19442() { return dimension; }

    /** getPos. */
    public class_2338 method_19446() { return pos; }

    @Override public boolean equals(Object o) { return o instanceof class_4208 other && dimension.equals(other.dimension) && pos.equals(other.pos); }

    @Override public int hashCode() { return dimension.hashCode() * 31 + pos.hashCode(); }

    @Override public String toString() { return dimension + " " + pos; }
}
