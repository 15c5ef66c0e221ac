package dev.quavoza.mcv.block;

import dev.quavoza.mcv.init.FabricMoreChestVariantsBlocks;

import net.minecraft.class_2246;
import net.minecraft.class_2281;
import net.minecraft.class_3620;
import net.minecraft.class_4970;

/** A trapped chest of one wood type, with its own block entity type. */
public class FabricMoreTrappedChestBlock extends class_2281 {
    public FabricMoreTrappedChestBlock(class_3620 color, String type) {
        super(class_4970.class_2251.method_9630(class_2246.field_10034).method_31710(color),
                () -> FabricMoreChestVariantsBlocks.MORE_TRAPPED_CHEST_BLOCK_ENTITY);
    }
}
