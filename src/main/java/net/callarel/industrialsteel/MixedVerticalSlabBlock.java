/*
 * The vertical counterpart of MixedSlabBlock: the same PRIMARY and SECONDARY indices are resolved
 * through IndustrialSteelMod.verticalSlabAt, and PRIMARY_FACING records the direction of the
 * original half. Drops and the pick stack follow the same pattern as the horizontal block.
 * Rotation and mirroring change only PRIMARY_FACING.
 */
package net.callarel.industrialsteel;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2470;
import net.minecraft.class_2415;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_4970;
import net.minecraft.class_8567;

public final class MixedVerticalSlabBlock extends class_2248 {
    /**
     * These share the property objects of MixedSlabBlock, so the range is also 0 to 96, and
     * verticalSlabAt must accept every index in it.
     */
    public static final class_2758 PRIMARY = MixedSlabBlock.PRIMARY;
    public static final class_2758 SECONDARY = MixedSlabBlock.SECONDARY;
    /**
     * class_2741.field_12481 is reused as the facing property; the default state sets it to
     * field_11043.
     */
    public static final class_2754<class_2350> PRIMARY_FACING =
            class_2741.field_12481;

    public MixedVerticalSlabBlock(class_4970.class_2251 properties) {
        super(properties);
        method_9590(method_9564()
                .method_11657(PRIMARY, 0)
                .method_11657(SECONDARY, 0)
                .method_11657(PRIMARY_FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(PRIMARY, SECONDARY, PRIMARY_FACING);
    }

    @Override
    public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 params) {
        // There is one stack per half, so two of the same item drop when both indices match.
        return List.of(
                new class_1799(IndustrialSteelMod.verticalSlabAt(state.method_11654(PRIMARY))),
                new class_1799(IndustrialSteelMod.verticalSlabAt(state.method_11654(SECONDARY)))
        );
    }

    @Override
    public class_1799 method_9574(class_1922 level, class_2338 position, class_2680 state) {
        return new class_1799(IndustrialSteelMod.verticalSlabAt(state.method_11654(PRIMARY)));
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Rotation maps only PRIMARY_FACING; no separate direction is stored for SECONDARY.
        return state.method_11657(PRIMARY_FACING, rotation.method_10503(state.method_11654(PRIMARY_FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Mirroring is handed to method_26186 with the rotation that the mirror gives for the
        // current facing.
        return state.method_26186(mirror.method_10345(state.method_11654(PRIMARY_FACING)));
    }
}
