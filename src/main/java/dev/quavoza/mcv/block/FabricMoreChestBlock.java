package dev.quavoza.mcv.block;

import dev.quavoza.mcv.init.FabricMoreChestVariantsBlocks;

import net.minecraft.class_2246;
import net.minecraft.class_2281;
import net.minecraft.class_3620;
import net.minecraft.class_4970;

/** A chest of one wood type, with the settings of the vanilla chest and the wood's map colour. */
public class FabricMoreChestBlock extends class_2281 {
    public FabricMoreChestBlock(class_3620 color, String type) {
        super(class_4970.class_2251.method_9630(class_2246.field_10034).method_31710(color),
                () -> FabricMoreChestVariantsBlocks.MORE_CHEST_BLOCK_ENTITY);
    }
}
