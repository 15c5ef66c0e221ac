/*
 * Turns a click with one slab item on a different, single slab into one mixed block. tryPlace
 * first tries the horizontal case, where the existing class_2482 must not be field_12682 and the
 * click must land on its free half. It then tries the vertical case built on VerticalSlabBlock. A
 * match in either case passes a prebuilt state to place, which checks permissions and, on the
 * server, sets the block and uses one item. If neither case applies, the result is field_5811.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2482;
import net.minecraft.class_2680;
import net.minecraft.class_2771;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;

public final class MixedSlabPlacement {
    private MixedSlabPlacement() {
    }

    public static class_1269 tryPlace(class_1657 player, class_1937 level, class_1799 stack, class_3965 hit) {
        // Items that are not class_1747 leave at once with field_5811.
        if (!(stack.method_7909() instanceof class_1747 blockItem)) {
            return class_1269.field_5811;
        }

        class_2248 heldBlock = blockItem.method_7711();
        class_2680 existing = level.method_8320(hit.method_17777());
        // A null index means the block is not one of the indexed slabs; both indices must be
        // non-null and different, so clicking a slab with the same slab type falls through.
        Integer existingHorizontal = IndustrialSteelMod.horizontalSlabIndex(existing.method_26204());
        Integer heldHorizontal = IndustrialSteelMod.horizontalSlabIndex(heldBlock);
        if (existingHorizontal != null && heldHorizontal != null
                && !existingHorizontal.equals(heldHorizontal)
                && existing.method_26204() instanceof class_2482
                && existing.method_11654(class_2482.field_11501) != class_2771.field_12682
                && fillsHorizontalHalf(existing, hit)) {
            // The existing slab becomes PRIMARY and the held one SECONDARY; PRIMARY_BOTTOM is true
            // when the existing type is field_12681, so the original half keeps its side.
            class_2680 mixed = IndustrialSteelMod.MIXED_SLAB.method_9564()
                    .method_11657(MixedSlabBlock.PRIMARY, existingHorizontal)
                    .method_11657(MixedSlabBlock.SECONDARY, heldHorizontal)
                    .method_11657(MixedSlabBlock.PRIMARY_BOTTOM,
                            existing.method_11654(class_2482.field_11501) == class_2771.field_12681);
            return place(player, level, stack, hit, mixed);
        }

        Integer existingVertical = IndustrialSteelMod.verticalSlabIndex(existing.method_26204());
        Integer heldVertical = IndustrialSteelMod.verticalSlabIndex(heldBlock);
        // The vertical case needs DOUBLE to be false on the existing state and a hit that
        // VerticalSlabBlock.clickedFreeHalf accepts for the position, face and hit point.
        if (existingVertical != null && heldVertical != null
                && !existingVertical.equals(heldVertical)
                && !existing.method_11654(VerticalSlabBlock.DOUBLE)
                && VerticalSlabBlock.clickedFreeHalf(existing, hit.method_17777(), hit.method_17780(), hit.method_17784())) {
            // PRIMARY_FACING copies the existing FACING, so the original half stays where it was.
            class_2680 mixed = IndustrialSteelMod.MIXED_VERTICAL_SLAB.method_9564()
                    .method_11657(MixedVerticalSlabBlock.PRIMARY, existingVertical)
                    .method_11657(MixedVerticalSlabBlock.SECONDARY, heldVertical)
                    .method_11657(MixedVerticalSlabBlock.PRIMARY_FACING, existing.method_11654(VerticalSlabBlock.FACING));
            return place(player, level, stack, hit, mixed);
        }

        return class_1269.field_5811;
    }

    private static boolean fillsHorizontalHalf(class_2680 existing, class_3965 hit) {
        class_2771 type = existing.method_11654(class_2482.field_11501);
        class_2350 face = hit.method_17780();
        // localY is the hit height inside the block; for example, a hit at y 64.7 on a block at y
        // 64 gives 0.7.
        double localY = hit.method_17784().field_1351 - hit.method_17777().method_10264();
        // For a field_12681 slab, the hit must be on field_11036 or on a side face above 0.5;
        // otherwise it must be on field_11033 or on a side face at or below 0.5. A side hit at
        // exactly 0.5 matches only the second kind.
        return type == class_2771.field_12681
                ? face == class_2350.field_11036 || (face.method_10166().method_10179() && localY > 0.5)
                : face == class_2350.field_11033 || (face.method_10166().method_10179() && localY <= 0.5);
    }

    private static class_1269 place(
            class_1657 player,
            class_1937 level,
            class_1799 stack,
            class_3965 hit,
            class_2680 mixed
    ) {
        // Both permission checks run on client and server alike; failing either returns field_5814
        // before anything changes.
        if (!level.method_8505(player, hit.method_17777())
                || !player.method_7343(hit.method_17777(), hit.method_17780(), stack)) {
            return class_1269.field_5814;
        }

        // Only the server sets the block, uses the item and plays the sound; the client just
        // returns field_5812.
        if (!level.method_8608()) {
            // If method_8501 refuses the state, nothing is used and field_5814 is returned.
            if (!level.method_8501(hit.method_17777(), mixed)) {
                return class_1269.field_5814;
            }
            // One item is used unless field_7477 is set in method_31549.
            if (!player.method_31549().field_7477) {
                stack.method_7934(1);
            }
            level.method_8396(null, hit.method_17777(), class_3417.field_14574, class_3419.field_15245, 1.0F, 1.0F);
        }

        return class_1269.field_5812;
    }
}
