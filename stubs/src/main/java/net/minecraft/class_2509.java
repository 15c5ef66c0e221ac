// Stand-in for Minecraft's NbtOps (intermediary class_2509): DynamicOps over NBT elements (compounds, strings, int
// arrays; a compound keeps strings and int arrays as plain values).
package net.minecraft;

import java.util.Arrays;
import java.util.stream.IntStream;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

/**
 * Converts NBT elements for DynamicOps; a merge copies the compound and stores strings and int
 * arrays as plain values, so get wraps those two in new elements each time, unlike the game, where
 * get returns the stored element itself.
 */
public class class_2509 implements DynamicOps<class_2520> {
    /** INSTANCE. */
    public static final class_2509 field_11560 = new class_2509();

    protected class_2509() {}

    @Override public DataResult<String> getStringValue(class_2520 input) {
        return input instanceof class_2519 string ? DataResult.success(string.method_10714()) : DataResult.error(() -> "Not a string: " + input);
    }

    @Override public class_2520 createString(String value) { return class_2519.method_23256(value); }

    @Override public class_2520 createIntList(IntStream values) { return new class_2495(values.toArray()); }

    @Override public class_2520 emptyMap() { return new class_2487(); }

    @Override public DataResult<class_2520> mergeToMap(class_2520 map, class_2520 key, class_2520 value) {
        if (!(map instanceof class_2487 compound)) return DataResult.error(() -> "Not a compound: " + map);
        if (!(key instanceof class_2519 name)) return DataResult.error(() -> "Key is not a string: " + key);
        class_2487 merged = compound.method_10553();
        if (value instanceof class_2519 string) merged.method_10582(name.method_10714(), string.method_10714());
        else if (value instanceof class_2495 ints) merged.method_10539(name.method_10714(), ints.method_10588());
        else merged.method_10566(name.method_10714(), value);
        return DataResult.success(merged);
    }

    @Override public DataResult<class_2520> get(class_2520 input, String key) {
        if (!(input instanceof class_2487 compound) || !compound.method_10545(key)) return DataResult.error(() -> "No " + key + " in " + input);
        return DataResult.success(switch (compound.method_10540(key)) {
            case 8 -> class_2519.method_23256(compound.method_10558(key));
            case 11 -> new class_2495(compound.method_10561(key));
            default -> compound.method_10580(key);
        });
    }

    @Override public DataResult<IntStream> getIntStream(class_2520 input) {
        return input instanceof class_2495 ints ? DataResult.success(Arrays.stream(ints.method_10588())) : DataResult.error(() -> "Not an int array: " + input);
    }
}
