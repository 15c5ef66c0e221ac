/*
 * Special crafting recipe that turns a two-item grid into a colored-water bucket. One
 * class_1802.field_8705 plus a dye gives that dye's colored water. A colored-water bucket plus the
 * same dye gives condensed water, and a colored-water bucket plus class_1802.field_8601 gives
 * bioluminescent water. Matching and output share one result lookup, and every input is consumed.
 */
package net.callarel.industrialsteel;

import com.google.gson.JsonObject;

import dev.jaldanex.content.ModDyeColors;

import net.minecraft.class_1263;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_5455;
import net.minecraft.class_7710;
import net.minecraft.class_8566;

public final class ColoredWaterRecipe extends class_1852 {
    /**
     * The recipe carries no data beyond its id, so reading it builds a fresh instance and writing
     * it sends nothing.
     */
    public static final class_1865<ColoredWaterRecipe> SERIALIZER = new class_1865<>() {
        @Override public ColoredWaterRecipe method_8121(class_2960 id, JsonObject json) { return new ColoredWaterRecipe(id); }
        @Override public ColoredWaterRecipe method_8122(class_2960 id, class_2540 buf) { return new ColoredWaterRecipe(id); }
        @Override public void method_8124(class_2540 buf, ColoredWaterRecipe recipe) { }
    };

    public ColoredWaterRecipe(class_2960 id) {
        super(id, class_7710.field_40251);
    }

    /**
     * Any grid with at least two cells can hold the two ingredients, for example 1x2 or 2x2.
     */
    @Override public boolean method_8113(int width, int height) {
        return width * height >= 2;
    }

    private class_1792 result(class_8566 input) {
        // Exactly two non-empty stacks are required; any other count fails matching and assembles
        // an empty stack.
        if (input.method_51305().stream().filter(stack -> !stack.method_7960()).count() != 2) return null;

        // Empty-stack placeholders, filled in slot order by the first two non-empty stacks.
        class_1799 first = class_1799.field_8037;
        class_1799 second = class_1799.field_8037;
        for (class_1799 stack : input.method_51305()) {
            if (stack.method_7960()) continue;
            if (first.method_7960()) {
                first = stack;
            } else if (second.method_7960()) {
                second = stack;
            } else {
                return null;
            }
        }

        // Grid order does not matter: the pair is tried as bucket-then-catalyst, then swapped.
        class_1792 result = result(first, second);
        return result != null ? result : result(second, first);
    }

    private class_1792 result(class_1799 bucket, class_1799 catalyst) {
        class_1767 dye = ModDyeColors.fromStack(catalyst);
        // When fromStack gives a color and the other stack is class_1802.field_8705, the result is
        // that color's colored bucket.
        if (bucket.method_31574(class_1802.field_8705) && dye != null) {
            return ColoredWaterMod.coloredBucket(dye);
        }

        class_1767 bucketColor = ColoredWaterMod.coloredBucketColor(bucket.method_7909());
        if (bucketColor == null) return null;

        // The same-dye check comes first, so red dye on a red colored bucket yields condensed red;
        // class_1802.field_8601 with any colored bucket yields the bioluminescent water of the
        // bucket's color.
        if (dye == bucketColor) return ColoredWaterMod.condensedBucket(bucketColor);
        if (catalyst.method_31574(class_1802.field_8601)) return ColoredWaterMod.bioluminescentBucket(bucketColor);
        return null;
    }

    public boolean matches(class_8566 input, class_1937 world) {
        return result(input) != null;
    }

    public class_1799 assemble(class_8566 input, class_5455 registryManager) {
        class_1792 result = result(input);
        return result == null ? class_1799.field_8037 : new class_1799(result);
    }

    /**
     * Every slot is left empty, so both ingredients, the bucket included, are consumed.
     */
    public class_2371<class_1799> getRemainingItems(class_8566 input) {
        return class_2371.method_10213(input.method_5439(), class_1799.field_8037);
    }

    @Override public class_1865<ColoredWaterRecipe> method_8119() {
        return SERIALIZER;
    }

    /**
     * The method_ overrides forward to the named methods above.
     */
    @Override public class_2371<class_1799> method_8111(class_8566 inventory) {
        return getRemainingItems(inventory);
    }

    @Override public class_1799 method_8116(class_8566 inventory, class_5455 registryManager) {
        return assemble(inventory, registryManager);
    }

    @Override public boolean method_8115(class_8566 inventory, class_1937 world) {
        return matches(inventory, world);
    }
}
