// Stand-in for Minecraft's ItemGroups (intermediary class_7706): the vanilla creative tabs, built in the game's
// order (building, coloured, natural, functional, redstone, hotbar, search, tools, combat, food, ingredients,
// spawn eggs, operator, inventory).
package net.minecraft;

public final class class_7706 {
    public static final class_5321<class_1761> field_40195 = key("building_blocks");
    public static final class_5321<class_1761> field_41059 = key("colored_blocks");
    public static final class_5321<class_1761> field_40743 = key("natural_blocks");
    public static final class_5321<class_1761> field_40197 = key("functional_blocks");
    public static final class_5321<class_1761> field_40198 = key("redstone_blocks");
    public static final class_5321<class_1761> field_40199 = key("hotbar");
    public static final class_5321<class_1761> field_40200 = key("search");
    public static final class_5321<class_1761> field_41060 = key("tools_and_utilities");
    public static final class_5321<class_1761> field_40202 = key("combat");
    public static final class_5321<class_1761> field_41061 = key("food_and_drinks");
    public static final class_5321<class_1761> field_41062 = key("ingredients");
    public static final class_5321<class_1761> field_40205 = key("spawn_eggs");
    public static final class_5321<class_1761> field_41063 = key("op_blocks");
    public static final class_5321<class_1761> field_40206 = key("inventory");

    private static class_5321<class_1761> key(String id) { return class_5321.method_29179(class_7924.field_44688, new class_2960(id)); }

    private static class_1799 stack(class_2248 block) { return new class_1799(block); }

    /**
     * Each tab gets only an icon here; the game's tabs also carry a display name, a row and
     * column, the items they list, and, for the hotbar, search and inventory tabs, a special type.
     */
    public static class_1761 method_51315(class_2378<class_1761> registry) {
        class_2378.method_39197(registry, field_40195, new class_1761.class_7913().method_47320(() -> stack(class_2246.field_10446)).method_47324());
        class_2378.method_39197(registry, field_41059, new class_1761.class_7913().method_47320(() -> stack(class_2246.field_10446)).method_47324());
        class_2378.method_39197(registry, field_40743, new class_1761.class_7913().method_47320(() -> stack(class_2246.field_10394)).method_47324());
        class_2378.method_39197(registry, field_40197, new class_1761.class_7913().method_47320(() -> stack(class_2246.field_10120)).method_47324());
        class_2378.method_39197(registry, field_40198, new class_1761.class_7913().method_47320(() -> stack(class_2246.field_10200)).method_47324());
        class_2378.method_39197(registry, field_40199, new class_1761.class_7913().method_47320(() -> stack(class_2246.field_10034)).method_47324());
        class_2378.method_39197(registry, field_40200, new class_1761.class_7913().method_47320(() -> stack(class_2246.field_10034)).method_47324());
        class_2378.method_39197(registry, field_41060, new class_1761.class_7913().method_47320(() -> stack(class_2246.field_10200)).method_47324());
        class_2378.method_39197(registry, field_40202, new class_1761.class_7913().method_47320(() -> stack(class_2246.field_10200)).method_47324());
        class_2378.method_39197(registry, field_41061, new class_1761.class_7913().method_47320(() -> stack(class_2246.field_27143)).method_47324());
        class_2378.method_39197(registry, field_41062, new class_1761.class_7913().method_47320(() -> stack(class_2246.field_27100)).method_47324());
        class_2378.method_39197(registry, field_40205, new class_1761.class_7913().method_47320(() -> stack(class_2246.field_10034)).method_47324());
        class_2378.method_39197(registry, field_41063, new class_1761.class_7913().method_47320(() -> stack(class_2246.field_10200)).method_47324());
        return class_2378.method_39197(registry, field_40206, new class_1761.class_7913().method_47320(() -> stack(class_2246.field_10034)).method_47324());
    }

    private class_7706() {}
}
