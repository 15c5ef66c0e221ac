/*
 * Defines a cooking recipe type whose serializer builds recipes from JSON data, copies them to and
 * from network buffers, and is registered under the id ideas:counted_smelting. The constructor is
 * private, so instances are made only through the serializer. The recipe reports that same
 * serializer back, so it can be found again when recipes are synced.
 */
package net.callarel.industrialsteel;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.mojang.serialization.JsonOps;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1869;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3518;
import net.minecraft.class_3861;
import net.minecraft.class_7709;
import net.minecraft.class_7923;

public final class CountedSmeltingRecipe extends class_3861 {
    public static final class_1865<CountedSmeltingRecipe> SERIALIZER = new class_1865<>() {
        // Reads cookingtime (default 200), group (default empty), category (default misc),
        // ingredient, result and experience (default 0). A cooking time below 1 is rejected before
        // anything else is parsed.
        @Override
        public CountedSmeltingRecipe method_8121(class_2960 id, JsonObject json) {
            int time = class_3518.method_15282(json, "cookingtime", 200);
            if (time < 1) {
                throw new JsonSyntaxException("Invalid cooking time");
            }
            return new CountedSmeltingRecipe(
                    id,
                    class_3518.method_15253(json, "group", ""),
                    class_7709.field_40245.parse(JsonOps.INSTANCE, new JsonPrimitive(class_3518.method_15253(json, "category", "misc")))
                            .getOrThrow(false, error -> {
                                // A category name the enum codec cannot parse, such as a
                                // misspelled one, is turned into a JsonSyntaxException here rather
                                // than some other failure.
                                throw new JsonSyntaxException(error);
                            }),
                    class_1856.method_52177(json.get("ingredient")),
                    class_1869.method_35228(class_3518.method_15296(json, "result")),
                    class_3518.method_15277(json, "experience", 0.0F),
                    time
            );
        }

        // Reads the fields in exactly the order method_8124 writes them: group, category,
        // ingredient, result, experience, cooking time. Changing either side alone misreads every
        // field after the change.
        @Override
        public CountedSmeltingRecipe method_8122(class_2960 id, class_2540 buffer) {
            return new CountedSmeltingRecipe(
                    id,
                    buffer.method_19772(),
                    buffer.method_10818(class_7709.class),
                    class_1856.method_8086(buffer),
                    buffer.method_10819(),
                    buffer.readFloat(),
                    buffer.method_10816()
            );
        }

        @Override
        public void method_8124(class_2540 buffer, CountedSmeltingRecipe recipe) {
            buffer.method_10814(recipe.field_9062);
            buffer.method_10817(recipe.method_45438());
            recipe.field_9061.method_8088(buffer);
            buffer.method_10793(recipe.field_9059);
            buffer.writeFloat(recipe.field_9057);
            buffer.method_10804(recipe.field_9058);
        }
    };

    private CountedSmeltingRecipe(
            class_2960 id,
            String group,
            class_7709 category,
            class_1856 ingredient,
            class_1799 result,
            float experience,
            int cookingTime
    ) {
        super(id, group, category, ingredient, result, experience, cookingTime);
    }

    /**
     * Call once at startup so that recipe JSON naming this type can find SERIALIZER.
     */
    public static void register() {
        class_2378.method_10230(class_7923.field_41189, new class_2960("ideas", "counted_smelting"), SERIALIZER);
    }

    @Override
    public class_1865<?> method_8119() {
        return SERIALIZER;
    }
}
