// Stand-in for Minecraft's SaplingGenerator (intermediary class_2647): picks the tree feature a sapling grows and grows
// it as the server's data defines it.
package net.minecraft;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import net.minecraft.server.DataFiles;

public abstract class class_2647 {
    /** getTreeFeature. */
    protected abstract class_5321<class_2975<?, ?>> method_11430(class_5819 random, boolean bees);

    /**
     * generate (without the chunk generator): the configured feature of the data (a minecraft:tree: a straight trunk of
     * the trunk provider's state, base_height tall, topped by a blob of the foliage provider's state, radius wide) in
     * place of the sapling; false, the sapling staying, when the data has no such feature. A feature of a type in the
     * feature registry places itself with its config read from the data, the sapling giving way first and coming back
     * if it fails, as in the game.
     */
    public boolean method_11431(class_3218 world, class_2338 pos, class_2680 state, class_5819 random) {
        JsonElement feature = DataFiles.find("worldgen/configured_feature").get(method_11430(random, false).method_29177());
        if (feature == null) return false;
        JsonObject config = feature.getAsJsonObject().getAsJsonObject("config");
        class_3031<?> type = class_7923.field_41144.method_10223(new class_2960(feature.getAsJsonObject().get("type").getAsString()));
        if (type != null) return place(type, config, world, pos, state, random);
        class_2680 log = stateOf(config.getAsJsonObject("trunk_provider").getAsJsonObject("state"));
        class_2680 leaves = stateOf(config.getAsJsonObject("foliage_provider").getAsJsonObject("state"));
        int height = config.getAsJsonObject("trunk_placer").get("base_height").getAsInt();
        int radius = config.getAsJsonObject("foliage_placer").get("radius").getAsInt();
        for (int dy = height - 2; dy <= height; dy++) {
            for (int dx = -radius; dx <= radius; dx++) for (int dz = -radius; dz <= radius; dz++) {
                class_2338 at = pos.method_10069(dx, dy, dz);
                if (world.method_8320(at).method_26215()) world.method_8652(at, leaves, 3);
            }
        }
        for (int dy = 0; dy < height; dy++) world.method_8652(pos.method_10069(0, dy, 0), log, 3);
        return true;
    }

    private static <FC extends class_3037> boolean place(class_3031<FC> feature, JsonObject config, class_3218 world, class_2338 pos,
            class_2680 state, class_5819 random) {
        FC parsed = feature.configCodec().parse(JsonOps.INSTANCE, config).getOrThrow(false, error -> {});
        world.method_8652(pos, class_2246.field_10124.method_9564(), 4);
        if (feature.method_13151(new class_5821<>(world, null, random, pos, parsed))) return true;
        world.method_8652(pos, state, 4);
        return false;
    }

    /** A block state as data writes it: Name, and Properties (those the stand-in's block lacks are left out). */
    private static class_2680 stateOf(JsonObject json) {
        class_2680 state = class_7923.field_41175.method_10223(new class_2960(json.get("Name").getAsString())).method_9564();
        if (!json.has("Properties")) return state;
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("Properties").entrySet()) {
            class_2769<?> property = state.method_26204().method_9595().method_11663(entry.getKey());
            if (property != null) state = with(state, property, entry.getValue().getAsString());
        }
        return state;
    }

    private static <T extends Comparable<T>> class_2680 with(class_2680 state, class_2769<T> property, String value) {
        return state.method_11657(property, property.method_11900(value).orElseThrow());
    }
}
