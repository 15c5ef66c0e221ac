/*
 * Builds a waterloggable block whose method_9530 shape is an L of two walls, each 3 pixels thick.
 * Four shapes are built once as static unions, and the facing picks one of them. Rotation and
 * mirroring only change the facing, so the shape follows automatically, while the waterlogged flag
 * keeps water present and ticking.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2769;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4970;

/** A waterloggable L-shaped corner made of two thin walls, oriented by its facing. */
public final class ArchitecturalCornerBlock extends class_2248 implements class_3737 {
    public static final class_2754<class_2350> FACING = class_2741.field_12481;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * Coordinates are in pixels of a 0 to 16 block. Each shape is a full-width wall plus a side
     * wall that starts where the first ends, so the boxes never overlap. Here that is z 0 to 3
     * across the block, then x 0 to 3 from z 3 to 16.
     */
    private static final class_265 NORTH_WEST = class_259.method_1084(
            class_2248.method_9541(0, 0, 0, 16, 16, 3), class_2248.method_9541(0, 0, 3, 3, 16, 16));
    private static final class_265 NORTH_EAST = class_259.method_1084(
            class_2248.method_9541(0, 0, 0, 16, 16, 3), class_2248.method_9541(13, 0, 3, 16, 16, 16));
    private static final class_265 SOUTH_EAST = class_259.method_1084(
            class_2248.method_9541(0, 0, 13, 16, 16, 16), class_2248.method_9541(13, 0, 0, 16, 16, 13));
    private static final class_265 SOUTH_WEST = class_259.method_1084(
            class_2248.method_9541(0, 0, 13, 16, 16, 16), class_2248.method_9541(0, 0, 0, 3, 16, 13));

    public ArchitecturalCornerBlock(class_4970.class_2251 properties) {
        super(properties);
        method_9590(method_9564().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, WATERLOGGED);
    }

    @Override public class_2680 method_9605(class_1750 context) {
        // Facing is the opposite of the context's method_8042 direction. The block starts
        // waterlogged only when the fluid already at the placement position is water.
        return method_9564().method_11657(FACING, context.method_8042().method_10153())
                .method_11657(WATERLOGGED, context.method_8045().method_8316(context.method_8037()).method_39360(class_3612.field_15910));
    }

    @Override public class_3610 method_9545(class_2680 state) {
        // A waterlogged corner reports the still water state; otherwise it defers to the parent's
        // fluid.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 level, class_2338 pos, class_2338 neighborPos) {
        // Scheduling a water tick at water's own rate after each neighbor change lets nearby water
        // spread or recede around the corner.
        if (state.method_11654(WATERLOGGED)) level.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
        return super.method_9559(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        // Any facing outside the four cases falls back to NORTH_WEST.
        return switch (state.method_11654(FACING)) {
            case field_11043 -> NORTH_WEST;
            case field_11034 -> NORTH_EAST;
            case field_11035 -> SOUTH_EAST;
            case field_11039 -> SOUTH_WEST;
            default -> NORTH_WEST;
        };
    }

    @Override public boolean method_9526(class_2680 state) { return true; }
    @Override public class_2680 method_9598(class_2680 state, class_2470 rotation) { return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING))); }
    /**
     * The mirror is turned into a rotation for the current facing and applied through
     * method_26186, so mirroring shares the rotate logic of method_9598.
     */
    @Override public class_2680 method_9569(class_2680 state, class_2415 mirror) { return state.method_26186(mirror.method_10345(state.method_11654(FACING))); }
}
