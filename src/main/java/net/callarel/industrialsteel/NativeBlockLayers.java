/*
 * Walks every registered block once, skips the minecraft namespace, and assigns a render layer by
 * block type. It then puts the translucent layer on vertical slabs whose paired horizontal slab is
 * a glass slab. It uses Fabric's client BlockRenderLayerMap, so register() belongs on the client
 * side.
 */
package net.callarel.industrialsteel;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_2261;
import net.minecraft.class_2323;
import net.minecraft.class_2362;
import net.minecraft.class_2389;
import net.minecraft.class_2399;
import net.minecraft.class_2504;
import net.minecraft.class_2506;
import net.minecraft.class_2527;
import net.minecraft.class_2533;
import net.minecraft.class_3749;
import net.minecraft.class_4262;
import net.minecraft.class_7923;
import net.wimods.mo_glass.GlassSlabBlock;
import net.wimods.mo_glass.StainedGlassSlabBlock;
import net.wimods.mo_glass.TintedGlassSlabBlock;

/** Assigns translucent or cutout render layers to non-vanilla blocks. */
final class NativeBlockLayers {
    static void register() {
        for (class_2248 block : class_7923.field_41175) {
            // Only the namespace is checked, so blocks from every other namespace, this mod's
            // included, go through the type checks.
            if (class_7923.field_41175.method_10221(block).method_12836().equals("minecraft")) {
                continue;
            }
            // The checks form an if/else chain, so a block matching a type in both lists gets only
            // the method_23583 layer; blocks matching neither list get no layer here.
            if (block instanceof class_4262
                    || block instanceof class_2506
                    || block instanceof class_2504
                    || block instanceof ChromaticPortalBlock
                    || block instanceof DreamGateBlock
                    || block instanceof SomnaraCloudBlock
                    || block instanceof MixedSlabBlock
                    || block instanceof MixedVerticalSlabBlock) {
                BlockRenderLayerMap.INSTANCE.putBlock(block, class_1921.method_23583());
            } else if (block instanceof class_2261
                    || block instanceof class_2362
                    || block instanceof class_2527
                    || block instanceof class_2399
                    || block instanceof class_2389
                    || block instanceof class_2323
                    || block instanceof class_2533
                    || block instanceof class_3749
                    || block instanceof GlowstickBlock) {
                BlockRenderLayerMap.INSTANCE.putBlock(block, class_1921.method_23581());
            }
        }
        // Vertical slabs whose horizontal counterpart is a glass slab render translucent.
        for (int i = 0; i < 97; i++) {
            // Horizontal and vertical slabs are paired by index, from 0 to 96. This pass runs
            // after the type pass, so glass-backed vertical slabs receive method_23583 even if the
            // type pass already handled them.
            class_2248 horizontal = IndustrialSteelMod.horizontalSlabAt(i);
            if (horizontal instanceof GlassSlabBlock
                    || horizontal instanceof StainedGlassSlabBlock
                    || horizontal instanceof TintedGlassSlabBlock) {
                BlockRenderLayerMap.INSTANCE.putBlock(IndustrialSteelMod.verticalSlabAt(i), class_1921.method_23583());
            }
        }
    }
}
