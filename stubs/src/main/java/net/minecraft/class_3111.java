// Stand-in for Minecraft's DefaultFeatureConfig (intermediary class_3111): the empty config, read from any data.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public final class class_3111 implements class_3037 {
    public static final class_3111 field_13603 = new class_3111();
    public static final Codec<class_3111> field_24893 = new Codec<>() {
        @Override public <T> DataResult<class_3111> parse(DynamicOps<T> ops, T input) { return DataResult.success(field_13603); }
    };

    private class_3111() {}
}
