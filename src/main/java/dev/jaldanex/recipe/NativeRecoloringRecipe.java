/*
 * Defines a crafting recipe that turns exactly one input stack plus exactly one material stack
 * into a single output item, carrying over the input's tag. SERIALIZER reads recipes from JSON and
 * from the network, and initialize must register it before any recipe of this type loads. Matching
 * and assembly both go through the same source scan, so they always agree on which grids are
 * accepted.
 */
package dev.jaldanex.recipe;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import dev.jaldanex.JaldaNex;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1852;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3518;
import net.minecraft.class_5455;
import net.minecraft.class_7710;
import net.minecraft.class_7923;
import net.minecraft.class_8566;

public final class NativeRecoloringRecipe extends class_1852 {
    public static final class_1865<NativeRecoloringRecipe> SERIALIZER = new class_1865<>() {
        // Expects input and material ingredients plus a result item id string. An id missing from
        // the item registry fails with a JsonSyntaxException instead of yielding a recipe without
        // output.
        @Override public NativeRecoloringRecipe method_8121(final class_2960 id, final JsonObject json) {
            return new NativeRecoloringRecipe(
                    id,
                    class_1856.method_52177(json.get("input")),
                    class_1856.method_52177(json.get("material")),
                    class_7923.field_41178.method_17966(new class_2960(class_3518.method_15265(json, "result")))
                            .orElseThrow(() -> new JsonSyntaxException("Unknown recoloring output"))
            );
        }

        @Override public NativeRecoloringRecipe method_8122(final class_2960 id, final class_2540 buf) {
            // Reads in the exact order method_8124 writes: input ingredient, material ingredient,
            // then the output item's raw registry id as a var-int.
            return new NativeRecoloringRecipe(id, class_1856.method_8086(buf), class_1856.method_8086(buf), class_1792.method_7875(buf.method_10816()));
        }

        @Override public void method_8124(final class_2540 buf, final NativeRecoloringRecipe recipe) {
            recipe.input.method_8088(buf);
            recipe.material.method_8088(buf);
            // Only the numeric item id is sent, so both sides need the same item registry order
            // for it to decode to the same item.
            buf.method_10804(class_1792.method_7880(recipe.output));
        }
    };

    private final class_1856 input;
    private final class_1856 material;
    private final class_1792 output;

    private NativeRecoloringRecipe(final class_2960 id, final class_1856 input, final class_1856 material, final class_1792 output) {
        super(id, class_7710.field_40251);
        this.input = input;
        this.material = material;
        this.output = output;
    }

    public static void initialize() {
        class_2378.method_10230(class_7923.field_41189, JaldaNex.id("recoloring"), SERIALIZER);
    }

    /**
     * Returns the single input stack when the grid holds exactly one input match, exactly one
     * material match and nothing else; otherwise it returns EMPTY. A stack fitting both
     * ingredients is taken as the input first, so a second such stack counts as the material. For
     * example, input plus material plus empty slots returns the input. Input, input, material
     * returns EMPTY, because the second input is not a fresh input and, unless it also fits
     * material, ends the scan.
     */
    private class_1799 source(final class_8566 inventory) {
        class_1799 source = class_1799.field_8037;
        boolean hasMaterial = false;
        for (final class_1799 stack : inventory.method_51305()) {
            if (stack.method_7960()) continue;
            if (input.method_8093(stack) && source.method_7960()) source = stack;
            else if (material.method_8093(stack) && !hasMaterial) hasMaterial = true;
            else return class_1799.field_8037;
        }
        return hasMaterial ? source : class_1799.field_8037;
    }

    public boolean matches(final class_8566 inventory, final class_1937 world) {
        return !source(inventory).method_7960();
    }

    public class_1799 assemble(final class_8566 inventory, final class_5455 registries) {
        final class_1799 source = source(inventory);
        if (source.method_7960()) return class_1799.field_8037;
        // The result starts as a fresh stack of the output item, so the source's count and item
        // are not carried over.
        final class_1799 result = new class_1799(output);
        // Only the tag moves across, and method_10553 copies it, so later changes to the result
        // leave the stack in the grid untouched.
        if (source.method_7985()) result.method_7980(source.method_7969().method_10553());
        return result;
    }

    /**
     * Any grid of at least two slots fits: 1x1 gives 1 and is refused, while 2x2 gives 4 and 3x3
     * gives 9.
     */
    @Override public boolean method_8113(final int width, final int height) { return width * height >= 2; }

    public class_2371<class_1799> getRemainingItems(final class_8566 inventory) {
        // Every slot gets EMPTY, so nothing stays behind in the grid after crafting.
        return class_2371.method_10213(inventory.method_5439(), class_1799.field_8037);
    }

    @Override public class_1865<NativeRecoloringRecipe> method_8119() { return SERIALIZER; }

    // Recipe entry points delegate to the named implementations above.
    @Override public class_2371<class_1799> method_8111(final class_8566 inventory) { return getRemainingItems(inventory); }

    @Override public class_1799 method_8116(final class_8566 inventory, final class_5455 registries) { return assemble(inventory, registries); }

    @Override public boolean method_8115(final class_8566 inventory, final class_1937 world) { return matches(inventory, world); }
}
