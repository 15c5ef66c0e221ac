/*
 * Half-block that stands against one of the sides, becomes a full block when a second one is
 * placed into it, and can hold water while single. FACING picks the half, DOUBLE marks the full
 * block and WATERLOGGED records water. method_9616 lets a second matching item target an occupied
 * single slab, and method_9605 then turns it into a double, which the fluid methods refuse to
 * fill.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_243;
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
import net.minecraft.class_3611;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4970;

public final class VerticalSlabBlock extends class_2248 implements class_3737 {
    public static final class_2754<class_2350> FACING = class_2741.field_12481;
    /**
     * Boolean property created here; method_9515 registers it with the others, and the default
     * state sets it to false.
     */
    public static final class_2746 DOUBLE = class_2746.method_11825("double");
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * Shapes are in pixels of a 16-pixel block. NORTH_SHAPE covers z from 0 to 8, the north half,
     * and the other three shapes follow the same pattern for their sides.
     */
    private static final class_265 NORTH_SHAPE = class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 16.0, 8.0);
    private static final class_265 SOUTH_SHAPE = class_2248.method_9541(0.0, 0.0, 8.0, 16.0, 16.0, 16.0);
    private static final class_265 WEST_SHAPE = class_2248.method_9541(0.0, 0.0, 0.0, 8.0, 16.0, 16.0);
    private static final class_265 EAST_SHAPE = class_2248.method_9541(8.0, 0.0, 0.0, 16.0, 16.0, 16.0);

    public VerticalSlabBlock(class_4970.class_2251 properties) {
        super(properties);
        // Every property set here must be in method_9515's list, or method_11657 throws. The
        // default is a single north-facing slab with no water.
        this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11043)
                .method_11657(DOUBLE, false).method_11657(WATERLOGGED, false));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[] { FACING, DOUBLE, WATERLOGGED });
    }

    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        // A double slab fills the whole cell whatever FACING holds.
        if (state.method_11654(DOUBLE)) {
            return class_259.method_1077();
        }
        return switch (state.method_11654(FACING)) {
            case field_11043 -> NORTH_SHAPE;
            case field_11035 -> SOUTH_SHAPE;
            case field_11039 -> WEST_SHAPE;
            case field_11034 -> EAST_SHAPE;
            // Any other FACING value also gets a full cube.
            default -> class_259.method_1077();
        };
    }

    public boolean method_9526(class_2680 state) {
        // True only for single halves; a double slab reports false.
        return !state.method_11654(DOUBLE);
    }

    public class_2680 method_9605(class_1750 context) {
        class_2338 pos = context.method_8037();
        class_2680 existing = context.method_8045().method_8320(pos);
        // Reached when method_9616 allowed a second slab into this cell. The result is a full
        // block, and WATERLOGGED is cleared because a double slab cannot hold water.
        if (existing.method_27852(this)) {
            return existing.method_11657(DOUBLE, true).method_11657(WATERLOGGED, false);
        }

        class_2350 facing;
        class_2350 clickedFace = context.method_8038();
        if (clickedFace.method_10166().method_10179()) {
            // Clicking a side face puts the slab against the clicked block: clicking a south face
            // gives FACING north, whose shape fills the north half that touches that block.
            facing = clickedFace.method_10153();
        } else {
            // Clicked on a top or bottom face: pick the half nearest to the clicked edge.
            class_243 click = context.method_17698();
            double localX = click.field_1352 - pos.method_10263();
            double localZ = click.field_1350 - pos.method_10260();
            // These are the distances from the click to the nearer edge on each axis. For example,
            // localX 0.1 and localZ 0.4 give xEdge 0.1 < zEdge 0.4, so facing becomes west. Equal
            // distances pick the z axis.
            double xEdge = Math.min(localX, 1.0 - localX);
            double zEdge = Math.min(localZ, 1.0 - localZ);
            if (xEdge < zEdge) {
                facing = localX < 0.5 ? class_2350.field_11039 : class_2350.field_11034;
            } else {
                facing = localZ < 0.5 ? class_2350.field_11043 : class_2350.field_11035;
            }
        }

        // The new slab is waterlogged only when the fluid already in the cell is
        // class_3612.field_15910.
        boolean waterlogged = context.method_8045().method_8316(pos).method_39360(class_3612.field_15910);
        return this.method_9564().method_11657(FACING, facing)
                .method_11657(DOUBLE, false).method_11657(WATERLOGGED, waterlogged);
    }

    public boolean method_9616(class_2680 state, class_1750 context) {
        // Only a single slab can be replaced, and only by this block's own item, which sends the
        // placement into the doubling branch of method_9605. A clicked slab gives way only where
        // the click lands in its free half.
        return !state.method_11654(DOUBLE)
                && context.method_8041().method_31574(this.method_8389())
                && (!context.method_7717() || clickedFreeHalf(state, context.method_8037(), context.method_8038(), context.method_17698()));
    }

    /** Whether a click on this face at this point of a single slab lands in the half it leaves free. */
    static boolean clickedFreeHalf(class_2680 state, class_2338 pos, class_2350 face, class_243 click) {
        class_2350 facing = state.method_11654(FACING);
        double towardSlab = (click.field_1352 - pos.method_10263() - 0.5) * facing.method_10148()
                + (click.field_1350 - pos.method_10260() - 0.5) * facing.method_10165();
        return face == facing.method_10153() || towardSlab < 0.0;
    }

    public class_3610 method_9545(class_2680 state) {
        // A waterlogged slab reports the still form of class_3612.field_15910
        // (method_15729(false)); otherwise it reports the superclass fluid state.
        return state.method_11654(WATERLOGGED)
                ? class_3612.field_15910.method_15729(false)
                : super.method_9545(state);
    }

    @Override
    public boolean method_10311(class_1936 level, class_2338 pos, class_2680 state, class_3610 fluidState) {
        // Both fluid hooks use class_3737's defaults for single slabs and refuse outright for
        // doubles.
        return !state.method_11654(DOUBLE)
                && class_3737.super.method_10311(level, pos, state, fluidState);
    }

    @Override
    public boolean method_10310(class_1922 level, class_2338 pos, class_2680 state, class_3611 fluid) {
        return !state.method_11654(DOUBLE)
                && class_3737.super.method_10310(level, pos, state, fluid);
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 level,
                                  class_2338 pos, class_2338 neighborPos) {
        if (state.method_11654(WATERLOGGED)) {
            // While the slab is waterlogged, every neighbour update schedules a fluid tick with
            // that fluid's own method_15789 delay, so the contained water keeps spreading.
            level.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
        }
        return super.method_9559(state, direction, neighborState, level, pos, neighborPos);
    }

    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Rotation maps only FACING; DOUBLE and WATERLOGGED are kept.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Mirroring turns the mirror into a rotation for the current FACING and applies that
        // rotation to the state.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }
}
