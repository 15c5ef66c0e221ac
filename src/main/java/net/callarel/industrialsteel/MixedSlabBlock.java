/*
 * A single block that holds two different slab variants, one per half. PRIMARY and SECONDARY are
 * indices that IndustrialSteelMod.horizontalSlabAt resolves to slab items, and PRIMARY_BOTTOM
 * records which of the two is underneath. Breaking it drops one stack of each variant, and the
 * pick stack is the primary.
 */
package net.callarel.industrialsteel;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_4970;
import net.minecraft.class_8567;

public final class MixedSlabBlock extends class_2248 {
    /**
     * Both index properties range from 0 to 96, so horizontalSlabAt must accept every index in
     * that range; with the boolean this gives 97 × 97 × 2 = 18818 states.
     */
    public static final int SLAB_COUNT = 97;
    public static final class_2758 PRIMARY = class_2758.method_11867("primary", 0, SLAB_COUNT - 1);
    public static final class_2758 SECONDARY = class_2758.method_11867("secondary", 0, SLAB_COUNT - 1);
    public static final class_2746 PRIMARY_BOTTOM = class_2746.method_11825("primary_bottom");

    public MixedSlabBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default uses index 0 for both halves with primary at the bottom; MixedSlabPlacement
        // sets all three properties when it places this block.
        method_9590(method_9564()
                .method_11657(PRIMARY, 0)
                .method_11657(SECONDARY, 0)
                .method_11657(PRIMARY_BOTTOM, true));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(PRIMARY, SECONDARY, PRIMARY_BOTTOM);
    }

    @Override
    public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 params) {
        // Drops are two one-item stacks built from the state alone, ignoring params.
        return List.of(
                new class_1799(IndustrialSteelMod.horizontalSlabAt(state.method_11654(PRIMARY))),
                new class_1799(IndustrialSteelMod.horizontalSlabAt(state.method_11654(SECONDARY)))
        );
    }

    @Override
    public class_1799 method_9574(class_1922 level, class_2338 position, class_2680 state) {
        return new class_1799(IndustrialSteelMod.horizontalSlabAt(state.method_11654(PRIMARY)));
    }
}
