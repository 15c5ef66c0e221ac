/*
 * Supplies the sound groups that FrontierWoodsExpansion.register assigns to new blocks; all three
 * public groups reuse existing ones, with saplings sharing the leaves group.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public final class FrontierWoodSounds {
    public static final class_2498 WOOD = class_2498.field_11547;
    public static final class_2498 LEAVES = class_2498.field_11535;
    public static final class_2498 SAPLING = class_2498.field_11535;

    private FrontierWoodSounds() {}

    /**
     * Builds a group at the given volume and pitch 1.0 from five events, each of which is
     * registered as it is created.
     */
    private static class_2498 material(String material, float volume) {
        return new class_2498(volume, 1.0F,
                event(material, "break"), event(material, "step"), event(material, "place"),
                event(material, "hit"), event(material, "fall"));
    }

    private static class_3414 event(String material, String action) {
        // Ids take the form ideas:frontier.<material>.<action>, for example
        // ideas:frontier.amberwood.step.
        class_2960 id = new class_2960("ideas", "frontier." + material + "." + action);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }
}
