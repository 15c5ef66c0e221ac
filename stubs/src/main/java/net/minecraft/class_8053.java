// Stand-in for Minecraft's ArmorTrim (intermediary class_8053): a trim material and pattern on a piece of armour, kept
// in its stack's "Trim" NBT by their registry ids.
package net.minecraft;

import java.util.Optional;

public class class_8053 {
    /** ItemTags.TRIMMABLE_ARMOR: the armour a trim may go on. */
    private static final class_6862<class_1792> TRIMMABLE_ARMOR = class_6862.method_40092(class_7924.field_41197, new class_2960("trimmable_armor"));

    private final class_6880<class_8054> material;
    private final class_6880<class_8056> pattern;

    public class_8053(class_6880<class_8054> material, class_6880<class_8056> pattern) {
        this.material = material;
        this.pattern = pattern;
    }

    /** getMaterial. */
    public class_6880<class_8054> method_48431() { return material; }

    /** getPattern. */
    public class_6880<class_8056> method_48424() { return pattern; }

    /** getMaterialAssetNameFor: the trim material's asset name (the stand-in keeps no vanilla armour overrides). */
    private String method_48577(class_1741 armorMaterial) { return material.comp_349().comp_1208(); }

    /** getGenericModelId: the trim texture the armour renderer draws over a piece of the armour material. */
    public class_2960 getGenericModelId(class_1741 armorMaterial) {
        class_2960 asset = pattern.comp_349().assetId();
        return new class_2960(asset.method_12836(), "trims/models/armor/" + asset.method_12832() + "_" + method_48577(armorMaterial));
    }

    /** getTrim: the trim in a trimmable stack's NBT, when its material and pattern are registered. */
    public static Optional<class_8053> method_48428(class_5455 registries, class_1799 stack) {
        class_2487 nbt = stack.method_7941("Trim");
        if (nbt == null || !stack.method_31573(TRIMMABLE_ARMOR)) return Optional.empty();
        class_2378<class_8054> materials = registries.method_30530(class_7924.field_42083);
        class_2378<class_8056> patterns = registries.method_30530(class_7924.field_42082);
        Optional<class_6880.class_6883<class_8054>> material = materials.method_40264(
                class_5321.method_29179(class_7924.field_42083, new class_2960(nbt.method_10558("material"))));
        Optional<class_6880.class_6883<class_8056>> pattern = patterns.method_40264(
                class_5321.method_29179(class_7924.field_42082, new class_2960(nbt.method_10558("pattern"))));
        if (material.isEmpty() || pattern.isEmpty()) return Optional.empty();
        return Optional.of(new class_8053(material.get(), pattern.get()));
    }
}
