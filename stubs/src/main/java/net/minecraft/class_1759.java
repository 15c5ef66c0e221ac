// Stand-in for Minecraft's CompassItem (intermediary class_1759): a compass, named a lodestone compass while its NBT
// holds a lodestone.
package net.minecraft;

public class class_1759 extends class_1792 {
    public class_1759(class_1792.class_1793 settings) { super(settings); }

    /** hasLodestone. */
    public static boolean method_26365(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        return nbt != null && (nbt.method_10545("LodestoneDimension") || nbt.method_10545("LodestonePos"));
    }

    /** createLodestonePos: the lodestone's dimension and position from the NBT, or null without both. */
    public static class_4208 method_43124(class_2487 nbt) {
        if (!nbt.method_10545("LodestonePos") || !nbt.method_10573("LodestoneDimension", 8)) return null;
        class_2960 dimension = class_2960.method_12829(nbt.method_10558("LodestoneDimension"));
        if (dimension == null) return null;
        return class_4208.method_19443(class_5321.method_29179(class_1937.KEYS, dimension), class_2512.method_10691(nbt.method_10562("LodestonePos")));
    }

    /** getTranslationKey. */
    @Override public String method_7866(class_1799 stack) {
        return method_26365(stack) ? "item.minecraft.lodestone_compass" : super.method_7866(stack);
    }
}
