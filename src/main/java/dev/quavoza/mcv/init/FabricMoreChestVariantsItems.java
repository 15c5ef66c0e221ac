package dev.quavoza.mcv.init;

import net.minecraft.class_1792;

/** The chest items, registered with their blocks by FabricMoreChestVariantsBlocks. */
public final class FabricMoreChestVariantsItems {
    public static final class_1792 OAK_CHEST_I = FabricMoreChestVariantsBlocks.oakChest().method_8389();

    private FabricMoreChestVariantsItems() {
    }
}
