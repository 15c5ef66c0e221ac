// Stand-in for Minecraft's AbstractCookingRecipe (intermediary class_1874): one ingredient cooked into a result over
// a time, with experience.
package net.minecraft;

/**
 * getIngredients is not overridden here, so the recipe gives an empty list; the game's cooking
 * recipe gives its one input.
 */
public abstract class class_1874 implements class_1860<class_1263> {
    private final class_3956<?> type;
    private final class_2960 id;
    private final class_7709 category;
    protected final String field_9062;
    protected final class_1856 field_9061;
    protected final class_1799 field_9059;
    protected final float field_9057;
    protected final int field_9058;

    public class_1874(class_3956<?> type, class_2960 id, String group, class_7709 category, class_1856 input, class_1799 output,
            float experience, int cookTime) {
        this.type = type;
        this.id = id;
        this.category = category;
        this.field_9062 = group;
        this.field_9061 = input;
        this.field_9059 = output;
        this.field_9057 = experience;
        this.field_9058 = cookTime;
    }

    /** matches: the input slot (0) holds the ingredient. */
    @Override public boolean method_8115(class_1263 inventory, class_1937 world) { return field_9061.test(inventory.method_5438(0)); }

    @Override public class_1799 method_8116(class_1263 inventory, class_5455 registries) { return field_9059.method_7972(); }

    @Override public boolean method_8113(int width, int height) { return true; }

    @Override public class_1799 method_8110(class_5455 registries) { return field_9059; }

    @Override public class_2960 method_8114() { return id; }

    @Override public class_3956<?> method_17716() { return type; }

    /** getCategory. */
    public class_7709 method_45438() { return category; }

    /** getExperience. */
    public float method_8171() { return field_9057; }

    /** getCookTime. */
    public int method_8167() { return field_9058; }
}
