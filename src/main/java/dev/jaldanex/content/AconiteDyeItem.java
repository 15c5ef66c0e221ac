package dev.jaldanex.content;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1769;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2246;

/**
 * Aconite dye. Used on one specific block, it is consumed (unless the player is in creative mode) and gives the
 * player a mangrove sapling, dropped if the inventory is full; otherwise it behaves like a normal dye.
 */
public final class AconiteDyeItem extends class_1769 {
    public AconiteDyeItem(class_1792.class_1793 properties) {
        super(ModDyeColors.ACONITE, properties);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        if (context.method_8045().method_8320(context.method_8037()).method_27852(class_2246.field_10613)) {
            if (!context.method_8045().method_8608()) {
                class_1657 player = context.method_8036();
                if (player != null) {
                    if (!player.method_31549().field_7477) {
                        context.method_8041().method_7934(1);
                    }
                    class_1799 sapling = new class_1799(ModBlocks.MANGROVE_SAPLING);
                    if (!player.method_31548().method_7394(sapling)) {
                        player.method_7328(sapling, false);
                    }
                }
            }
            return class_1269.field_5812;
        }
        return super.method_7884(context);
    }
}
