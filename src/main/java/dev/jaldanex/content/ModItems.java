/*
 * Registers a dye and a bundle item for every color in ModDyeColors.ALL inside the static
 * initializer, storing them in insertion-ordered maps that dye and bundle read. The empty
 * initialize exists so that calling it loads the class and runs that registration at the point the
 * entrypoint chooses.
 */
package dev.jaldanex.content;

import dev.jaldanex.JaldaNex;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1767;
import net.minecraft.class_1769;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_5537;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/** The mod's items: a dye and a bundle per color. */
public final class ModItems {
    public static final Map<class_1767, class_1792> DYES = new LinkedHashMap<>();
    public static final Map<class_1767, class_1792> BUNDLES = new LinkedHashMap<>();
    public static final Map<class_1767, class_1792> HARNESSES = new LinkedHashMap<>();

    static {
        for (class_1767 color : ModDyeColors.ALL) {
            // Only the secret color gets AconiteDyeItem, with its special use on one block; every
            // other color gets a plain dye item of its color.
            class_1792 dye = color == ModDyeColors.ACONITE
                    ? register(color.method_7792() + "_dye", AconiteDyeItem::new, new class_1792.class_1793())
                    : register(color.method_7792() + "_dye", p -> new class_1769(color, p), new class_1792.class_1793());
            DYES.put(color, dye);

            // Bundles are limited to a stack of one.
            class_1792 bundle = register(color.method_7792() + "_bundle", class_5537::new,
                    new class_1792.class_1793().method_7889(1));
            BUNDLES.put(color, bundle);
        }
    }

    /**
     * Builds the item from props, registers it as jaldanex:<name>, and returns it typed as the
     * factory's type.
     */
    private static <T extends class_1792> T register(String name, Function<class_1792.class_1793, T> factory,
                                               class_1792.class_1793 props) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, JaldaNex.id(name));
        T item = factory.apply(props);
        class_2378.method_39197(class_7923.field_41178, key, item);
        return item;
    }

    public static class_1792 dye(class_1767 c) {
        return DYES.get(c);
    }

    public static class_1792 bundle(class_1767 c) {
        return BUNDLES.get(c);
    }

    public static class_1792 harness(class_1767 c) {
        return HARNESSES.get(c);
    }

    public static void initialize() {
    }

    private ModItems() {
    }
}
