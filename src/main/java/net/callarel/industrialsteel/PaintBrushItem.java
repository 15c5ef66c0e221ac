/*
 * Recolors a placed surface panel or architectural corner when the brush is used on it, taking the
 * color from the dye held in the player's off hand. The dye's item id picks a color,
 * ExpansionFeatures supplies that color's block, and the new state keeps the old facing (and, for
 * corners, the waterlogged state). Only the server sets the block, spends dye outside creative
 * mode, counts the use and plays the painting sound; the client just reports success.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1767;
import net.minecraft.class_1769;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_7923;

public final class PaintBrushItem extends class_1792 {
    public PaintBrushItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1657 player = context.method_8036();
        if (player == null) {
            return class_1269.field_5811;
        }
        // The dye must be in the off hand; any other off-hand item makes the brush pass.
        class_1799 dyeStack = player.method_6079();
        if (!(dyeStack.method_7909() instanceof class_1769)) {
            return class_1269.field_5811;
        }
        class_1937 level = context.method_8045();
        class_2680 current = level.method_8320(context.method_8037());
        String dyePath = class_7923.field_41178.method_10221(dyeStack.method_7909()).method_12832();
        // Strips a trailing "_dye" from the id path, so "light_blue_dye" becomes "light_blue"; a
        // name that matches no color falls back to the default given on the next line.
        String colorName = dyePath.endsWith("_dye") ? dyePath.substring(0, dyePath.length() - 4) : dyePath;
        class_1767 color = class_1767.method_7793(colorName, class_1767.field_7952);
        class_2680 replacement;
        if (current.method_26204() instanceof SurfacePanelBlock) {
            replacement = ExpansionFeatures.panel(color).method_9564()
                    .method_11657(SurfacePanelBlock.FACING, current.method_11654(SurfacePanelBlock.FACING));
        } else if (current.method_26204() instanceof ArchitecturalCornerBlock) {
            replacement = ExpansionFeatures.corner(color).method_9564()
                    .method_11657(ArchitecturalCornerBlock.FACING, current.method_11654(ArchitecturalCornerBlock.FACING))
                    .method_11657(ArchitecturalCornerBlock.WATERLOGGED, current.method_11654(ArchitecturalCornerBlock.WATERLOGGED));
        } else {
            return class_1269.field_5811;
        }
        // Painting a block its current color passes, so no dye is spent and no sound plays.
        if (current.method_26204() == replacement.method_26204()) {
            return class_1269.field_5811;
        }
        if (!level.method_8608()) {
            // Flag 3 updates neighbors and sends the change to clients.
            level.method_8652(context.method_8037(), replacement, 3);
            if (!player.method_31549().field_7477) {
                dyeStack.method_7934(1);
            }
            player.method_7259(class_3468.field_15372.method_14956(this));
            level.method_8396(null, context.method_8037(), ExpansionFeatures.PAINTING_SOUND,
                    class_3419.field_15245, 0.7F, 1.2F);
        }
        return class_1269.field_5812;
    }
}
