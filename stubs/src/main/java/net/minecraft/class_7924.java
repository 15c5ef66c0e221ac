// Stand-in for Minecraft's RegistryKeys (intermediary class_7924): the keys of the registries the mod names.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_2248>> field_41254 = class_5321.method_29180(new class_2960("block"));
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.method_29180(new class_2960("item"));
    public static final class_5321<class_2378<class_2591<?>>> field_41255 = class_5321.method_29180(new class_2960("block_entity_type"));
    public static final class_5321<class_2378<class_1761>> field_44688 = class_5321.method_29180(new class_2960("item_group"));
    public static final class_5321<class_2378<class_1865<?>>> field_41216 = class_5321.method_29180(new class_2960("recipe_serializer"));

    private class_7924() {}
}
