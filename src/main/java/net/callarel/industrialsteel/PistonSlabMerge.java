package net.callarel.industrialsteel;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2482;
import net.minecraft.class_2680;
import net.minecraft.class_2771;

/**
 * Merges two slabs when an extending piston pushes one slab into another.
 *
 * Rules:
 *  - Horizontal slabs merge when both are single slabs of opposite halves
 *    (top with bottom). The same block becomes a double slab; different
 *    blocks become a mixed slab.
 *  - Vertical slabs merge when neither is double and they face opposite
 *    directions. The same block becomes a double slab; different blocks
 *    become a mixed vertical slab.
 */
public final class PistonSlabMerge {
    private PistonSlabMerge() {}

    /**
     * Merges the slab directly in front of the piston into the slab one
     * position further forward.
     *
     * @return {@code true} when a merge happened, {@code false} otherwise.
     */
    public static boolean mergeBeforeMove(class_1937 level,
                                          class_2338 pistonPos,
                                          class_2350 pushDirection,
                                          boolean extending) {
        if (!extending) return false;

        class_2338 near = pistonPos.method_10093(pushDirection);
        class_2338 far = near.method_10093(pushDirection);
        class_2680 nearState = level.method_8320(near);
        class_2680 farState = level.method_8320(far);
        class_2680 result = merge(nearState, farState);
        if (result == null) return false;

        // The pushed slab is cleared quietly and the merged slab takes the farther cell.
        level.method_8652(near, class_2246.field_10124.method_9564(), 18);
        level.method_8652(far, result, 3);
        return true;
    }

    /**
     * Produces the merged state, or null when the two states shouldn't merge.
     * Pure function over block state; no mutation.
     */
    static class_2680 merge(class_2680 source, class_2680 target) {
        Integer aHorizontal = IndustrialSteelMod.horizontalSlabIndex(source.method_26204());
        Integer bHorizontal = IndustrialSteelMod.horizontalSlabIndex(target.method_26204());
        if (aHorizontal != null && bHorizontal != null
                && source.method_26204() instanceof class_2482
                && target.method_26204() instanceof class_2482) {
            class_2771 aType = source.method_11654(class_2482.field_11501);
            class_2771 bType = target.method_11654(class_2482.field_11501);
            if (aType == class_2771.field_12682 || bType == class_2771.field_12682 || aType == bType) {
                return null;
            }
            if (source.method_26204() == target.method_26204()) {
                return target.method_11657(class_2482.field_11501, class_2771.field_12682)
                        .method_11657(class_2482.field_11502, false);
            }
            return IndustrialSteelMod.MIXED_SLAB.method_9564()
                    .method_11657(MixedSlabBlock.PRIMARY, bHorizontal)
                    .method_11657(MixedSlabBlock.SECONDARY, aHorizontal)
                    .method_11657(MixedSlabBlock.PRIMARY_BOTTOM, bType == class_2771.field_12681);
        }

        Integer aVertical = IndustrialSteelMod.verticalSlabIndex(source.method_26204());
        Integer bVertical = IndustrialSteelMod.verticalSlabIndex(target.method_26204());
        if (aVertical != null && bVertical != null
                && !source.method_11654(VerticalSlabBlock.DOUBLE)
                && !target.method_11654(VerticalSlabBlock.DOUBLE)) {
            class_2350 aFacing = source.method_11654(VerticalSlabBlock.FACING);
            class_2350 bFacing = target.method_11654(VerticalSlabBlock.FACING);
            if (aFacing.method_10153() != bFacing) return null;
            if (source.method_26204() == target.method_26204()) {
                return target.method_11657(VerticalSlabBlock.DOUBLE, true)
                        .method_11657(VerticalSlabBlock.WATERLOGGED, false);
            }
            return IndustrialSteelMod.MIXED_VERTICAL_SLAB.method_9564()
                    .method_11657(MixedVerticalSlabBlock.PRIMARY, bVertical)
                    .method_11657(MixedVerticalSlabBlock.SECONDARY, aVertical)
                    .method_11657(MixedVerticalSlabBlock.PRIMARY_FACING, bFacing);
        }

        return null;
    }
}
