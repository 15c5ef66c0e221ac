// Stand-in for Minecraft's StringIdentifiable (intermediary class_3542).
package net.minecraft;

public interface class_3542 {
    String method_15434();

    /** createCodec: an enum read by the names its constants give. */
    static <E extends Enum<E> & class_3542> class_7292<E> method_28140(java.util.function.Supplier<E[]> values) {
        return new class_7292<>(values.get());
    }

    /** Stand-in for StringIdentifiable.Codec (intermediary class_7292): finds a constant by its name. */
    class class_7292<E extends Enum<E> & class_3542> implements com.mojang.serialization.Codec<E> {
        private final E[] values;

        class_7292(E[] values) { this.values = values; }

        /** byId. */
        public E method_42633(String id) {
            for (E value : values) if (value.method_15434().equals(id)) return value;
            return null;
        }

        @Override public <T> com.mojang.serialization.DataResult<E> parse(com.mojang.serialization.DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).flatMap(id -> {
                E value = method_42633(id);
                return value != null ? com.mojang.serialization.DataResult.success(value)
                        : com.mojang.serialization.DataResult.error(() -> "Unknown element name:" + id);
            });
        }
    }
}
