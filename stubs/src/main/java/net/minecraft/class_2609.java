// Stand-in for Minecraft's AbstractFurnaceBlockEntity (intermediary class_2609): input (0), fuel (1) and output (2)
// slots; fuel burns while the input's recipe fits the output, and each finished cook moves the result there.
package net.minecraft;

import java.util.Map;

import net.fabricmc.fabric.api.registry.FuelRegistry;

public abstract class class_2609 extends class_2586 implements class_1263 {
    /** The game's own fuels the stand-in knows, in ticks of burning. */
    private static final Map<class_1792, Integer> FUEL_TIMES = Map.of(class_1802.field_8187, 20000, class_1802.field_8600, 100);

    protected final class_2371<class_1799> inventory = class_2371.method_10213(3, class_1799.field_8037);
    private final class_3956<class_3861> recipeType;
    private int burnTime, cookTime, cookTimeTotal;

    protected class_2609(class_2591<?> type, class_2338 pos, class_2680 state, class_3956<class_3861> recipeType) {
        super(type, pos, state);
        this.recipeType = recipeType;
    }

    private boolean isBurning() { return burnTime > 0; }

    /** getFuelTime: the time Fabric API's fuel registry holds for the item, else the game's own. */
    protected int method_11200(class_1799 fuel) {
        if (fuel.method_7960()) return 0;
        Integer registered = FuelRegistry.INSTANCE.get(fuel.method_7909());
        return registered != null ? registered : FUEL_TIMES.getOrDefault(fuel.method_7909(), 0);
    }

    /** getCookTime: the input's recipe's, or 200 ticks. */
    private static int method_17029(class_1937 world, class_2609 furnace) {
        return world.method_8433().method_8132(furnace.recipeType, furnace, world).map(class_1874::method_8167).orElse(200);
    }

    /** tick (server): as the game's furnace, without its lit state, experience and recipe book. */
    public static void method_31651(class_1937 world, class_2338 pos, class_2680 state, class_2609 furnace) {
        if (furnace.isBurning()) furnace.burnTime--;
        class_1799 fuel = furnace.inventory.get(1);
        boolean hasInput = !furnace.inventory.get(0).method_7960();
        if (furnace.isBurning() || !fuel.method_7960() && hasInput) {
            class_1860<?> recipe = hasInput ? world.method_8433().method_8132(furnace.recipeType, furnace, world).orElse(null) : null;
            int max = furnace.method_5444();
            if (!furnace.isBurning() && method_11192(world.method_30349(), recipe, furnace.inventory, max)) {
                furnace.burnTime = furnace.method_11200(fuel);
                if (furnace.isBurning()) {
                    class_1792 item = fuel.method_7909();
                    fuel.method_7934(1);
                    if (fuel.method_7960()) {
                        class_1792 remainder = item.method_7858();
                        furnace.inventory.set(1, remainder == null ? class_1799.field_8037 : new class_1799(remainder));
                    }
                }
            }
            if (furnace.isBurning() && method_11192(world.method_30349(), recipe, furnace.inventory, max)) {
                if (++furnace.cookTime == furnace.cookTimeTotal) {
                    furnace.cookTime = 0;
                    furnace.cookTimeTotal = method_17029(world, furnace);
                    method_11203(world.method_30349(), recipe, furnace.inventory, max);
                }
            } else {
                furnace.cookTime = 0;
            }
        } else if (furnace.cookTime > 0) {
            furnace.cookTime = Math.max(0, Math.min(furnace.cookTime - 2, furnace.cookTimeTotal));
        }
    }

    /** canAcceptRecipeOutput: an input, a recipe with a result, and room for one more of it in the output. */
    private static boolean method_11192(class_5455 registries, class_1860<?> recipe, class_2371<class_1799> slots, int count) {
        if (slots.get(0).method_7960() || recipe == null) return false;
        class_1799 result = recipe.method_8110(registries);
        if (result.method_7960()) return false;
        class_1799 output = slots.get(2);
        if (output.method_7960()) return true;
        if (output.method_7909() != result.method_7909()) return false;
        if (output.method_7947() < count && output.method_7947() < output.method_7914()) return true;
        return output.method_7947() < result.method_7914();
    }

    /** craftRecipe: a copy of the result into an empty output, else one more on it; one input used. */
    private static boolean method_11203(class_5455 registries, class_1860<?> recipe, class_2371<class_1799> slots, int count) {
        if (recipe == null || !method_11192(registries, recipe, slots, count)) return false;
        class_1799 result = recipe.method_8110(registries);
        class_1799 output = slots.get(2);
        if (output.method_7960()) slots.set(2, result.method_7972());
        else if (output.method_31574(result.method_7909())) output.method_7933(1);
        slots.get(0).method_7934(1);
        return true;
    }

    @Override public int method_5439() { return inventory.size(); }

    @Override public class_1799 method_5438(int slot) { return inventory.get(slot); }

    /** setStack: a new kind of input starts its cook over. */
    @Override public void method_5447(int slot, class_1799 stack) {
        class_1799 old = inventory.get(slot);
        boolean same = !stack.method_7960() && stack.method_7909() == old.method_7909();
        inventory.set(slot, stack);
        if (slot == 0 && !same && field_11863 != null) {
            cookTimeTotal = method_17029(field_11863, this);
            cookTime = 0;
        }
    }
}
