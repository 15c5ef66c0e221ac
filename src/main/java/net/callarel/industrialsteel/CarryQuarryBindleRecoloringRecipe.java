/*
 * Defines a crafting recipe that recolours a single carryandquarry:bindle with one dye of a fixed
 * colour, writing the colour's numeric id into the stack's carryandquarry_color integer tag.
 * SERIALIZER builds each recipe either from a JSON "color" name or from a network buffer. The
 * constructor then resolves the bindle from the item registry and the matching dye through
 * ModItems. Matching and assembling both go through source(), which accepts only a grid holding
 * exactly one bindle and one dye. The three trailing method_811x overrides forward to the named
 * methods.
 */
package net.callarel.industrialsteel;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import dev.jaldanex.content.ModDyeColors;
import dev.jaldanex.content.ModItems;

import net.minecraft.class_1263;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1852;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3518;
import net.minecraft.class_5455;
import net.minecraft.class_7710;
import net.minecraft.class_7923;
import net.minecraft.class_8566;

@SuppressWarnings("deprecation")
public final class CarryQuarryBindleRecoloringRecipe extends class_1852 {
    private static final class_2960 BINDLE = new class_2960("carryandquarry", "bindle");
    public static final class_1865<CarryQuarryBindleRecoloringRecipe> SERIALIZER = new class_1865<CarryQuarryBindleRecoloringRecipe>() {
        @Override
        public CarryQuarryBindleRecoloringRecipe method_8121(class_2960 id, JsonObject json) {
            String name = class_3518.method_15265(json, "color");
            class_1767 colour = class_1767.method_7793(name, null);
            // A dye name that byName does not recognise falls back to null, so an unknown name
            // ends in this JsonSyntaxException rather than a later null failure.
            if (colour == null) throw new JsonSyntaxException("Unknown bindle dye color: " + name);
            return new CarryQuarryBindleRecoloringRecipe(id, colour);
        }
        @Override
        public CarryQuarryBindleRecoloringRecipe method_8122(class_2960 id, class_2540 buf) {
            // Reads the colour as a varint id, the same value method_8124 writes, so the two sides
            // must stay in step.
            return new CarryQuarryBindleRecoloringRecipe(id, class_1767.method_7791(buf.method_10816()));
        }
        @Override
        public void method_8124(class_2540 buf, CarryQuarryBindleRecoloringRecipe recipe) {
            buf.method_10804(recipe.color.method_7789());
        }
    };

    private final class_1767 color;
    private final class_1792 bindle;
    private final class_1792 dye;

    private CarryQuarryBindleRecoloringRecipe(class_2960 id, class_1767 color) {
        super(id, class_7710.field_40250);
        // Rejects any colour that ModDyeColors.isOurs does not accept, so JSON naming an ordinary
        // colour fails when the recipe is loaded.
        if (!ModDyeColors.isOurs(color)) throw new IllegalArgumentException("Expected an IDEAS extra dye color");
        this.color = color;
        // Looking the bindle up here makes loading of this recipe fail whenever no
        // carryandquarry:bindle item is registered.
        bindle = class_7923.field_41178.method_17966(BINDLE)
                .orElseThrow(() -> new IllegalArgumentException("Carry & Quarry is required for this optional recipe"));
        dye = ModItems.dye(color);
    }

    /**
     * Returns the bindle stack only when the grid holds exactly one bindle, one dye and nothing
     * else; otherwise it returns the empty stack. A second bindle falls through to the dye test
     * and fails it, and a second dye or any other item reaches the final branch. For example,
     * bindle plus dye gives the bindle, while bindle plus two dyes, or a dye alone, gives empty.
     */
    private class_1799 source(class_8566 inv) {
        class_1799 bindleStack = class_1799.field_8037;
        boolean dyeFound = false;
        for (class_1799 stack : inv.method_51305()) {
            if (stack.method_7960()) continue;
            if (stack.method_31574(bindle) && bindleStack.method_7960()) bindleStack = stack;
            else if (stack.method_31574(dye) && !dyeFound) dyeFound = true;
            else return class_1799.field_8037;
        }
        return dyeFound ? bindleStack : class_1799.field_8037;
    }

    public boolean matches(class_8566 inv, class_1937 level) { return !source(inv).method_7960(); }

    public class_1799 assemble(class_8566 inv, class_5455 reg) {
        class_1799 source = source(inv);
        if (source.method_7960()) return class_1799.field_8037;
        // Copies the bindle with a count of one, so its other tags carry over and the grid stack
        // itself is left untouched.
        class_1799 out = source.method_46651(1);
        out.method_7948().method_10569("carryandquarry_color", color.method_7789());
        return out;
    }

    /**
     * Preview result: a fresh bindle carrying the same colour tag that assemble writes.
     */
    @Override public class_1799 method_8110(class_5455 reg) {
        class_1799 out = new class_1799(bindle);
        out.method_7948().method_10569("carryandquarry_color", color.method_7789());
        return out;
    }

    @Override public class_2371<class_1856> method_8117() {
        return class_2371.method_10212(class_1856.field_9017,
                class_1856.method_8091(bindle), class_1856.method_8091(dye));
    }

    /**
     * Every slot maps to the empty stack, so nothing is left behind in the grid after crafting.
     */
    public class_2371<class_1799> getRemainingItems(class_8566 inv) {
        return class_2371.method_10213(inv.method_5439(), class_1799.field_8037);
    }

    /**
     * Any grid of at least two slots fits, such as 1x2 or 2x2, but 1x1 does not.
     */
    @Override public boolean method_8113(int width, int height) { return width * height >= 2; }
    @Override public boolean method_8118() { return false; }
    @Override public class_1865<?> method_8119() { return SERIALIZER; }

    /**
     * These forward to the named methods, so both call paths share one implementation.
     */
    public class_2371<class_1799> method_8111(class_8566 inventory) { return getRemainingItems(inventory); }
    public class_1799 method_8116(class_8566 inventory, class_5455 registries) { return assemble(inventory, registries); }
    public boolean method_8115(class_8566 inventory, class_1937 level) { return matches(inventory, level); }
}
