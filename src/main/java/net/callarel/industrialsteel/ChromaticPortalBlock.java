/*
 * Defines a thin, non-colliding, light-emitting portal block bound to one ChromaticPalette and
 * oriented along a horizontal axis stored in its state. A neighbour change leaves it in place only
 * if the change comes from outside its plane, the neighbour is also this block, or
 * ChromaticPortalManager reports the portal complete; otherwise it turns to air. Breaking one in
 * creative mode on the server removes the connected portal through the manager. A server player
 * touching it is handed to ChromaticPortalTravel with the palette.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public final class ChromaticPortalBlock extends class_2248 {
    public static final class_2754<class_2350.class_2351> AXIS = class_2741.field_12529;
    /**
     * Each shape is four pixels thick and centred: the X-axis shape spans x and is thin in z, and
     * the Z-axis shape is the reverse.
     */
    private static final class_265 X_SHAPE = class_2248.method_9541(0, 0, 6, 16, 16, 10);
    private static final class_265 Z_SHAPE = class_2248.method_9541(6, 0, 0, 10, 16, 16);
    private final ChromaticPalette palette;

    public ChromaticPortalBlock(ChromaticPalette palette, class_4970.class_2251 properties) {
        // Disables collision and opacity and gives every state light level 11, on top of whatever
        // the passed properties set.
        super(properties.method_9634().method_22488().method_9631(state -> 11));
        this.palette = palette;
        method_9590(method_9564().method_11657(AXIS, class_2350.class_2351.field_11048));
    }

    public ChromaticPalette palette() { return palette; }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AXIS);
    }

    @Override public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return state.method_11654(AXIS) == class_2350.class_2351.field_11048 ? X_SHAPE : Z_SHAPE;
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighbourState,
                                  class_1936 level, class_2338 pos, class_2338 neighbourPos) {
        class_2350.class_2351 portalAxis = state.method_11654(AXIS);
        class_2350.class_2351 changedAxis = direction.method_10166();
        // Horizontal changes across the portal's thickness are ignored, while vertical changes
        // count as inside the plane. For example, on an X-axis portal a change to the north (Z
        // axis) is ignored, but one from above is checked.
        boolean outsidePortalPlane = portalAxis != changedAxis && changedAxis.method_10179();
        if (outsidePortalPlane || neighbourState.method_27852(this)
                || ChromaticPortalManager.isCompletePortal(level, pos, state)) {
            return super.method_9559(state, direction, neighbourState, level, pos, neighbourPos);
        }
        return class_2246.field_10124.method_9564();
    }

    @Override
    public void method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        if (!level.method_8608() && player.method_31549().field_7477) {
            // Passing this position as the exception leaves the broken block itself to the normal
            // break handling below.
            ChromaticPortalManager.removeConnectedPortalExcept(
                    level, pos, state.method_11654(AXIS), this, pos);
        }
        super.method_9576(level, pos, state, player);
    }

    @Override
    public void method_9548(class_2680 state, class_1937 level, class_2338 pos, class_1297 entity) {
        // Only server players that are not riding anything are passed on; other entities are
        // ignored.
        if (!(level instanceof class_3218 source)
                || !(entity instanceof class_3222 player)
                || player.method_5765()) return;
        ChromaticPortalTravel.touch(source, pos, state.method_11654(AXIS), player, palette);
    }
}
