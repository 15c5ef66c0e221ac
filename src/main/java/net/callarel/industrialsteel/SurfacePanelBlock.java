/*
 * Gives the block one horizontal direction property, FACING. The default state uses
 * class_2350.field_11043, and placement stores the opposite of the placement context's method_8042
 * direction.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_4970;

/** An architectural panel whose horizontal facing is set from the placing player. */
public final class SurfacePanelBlock extends class_2248 {
    public static final class_2754<class_2350> FACING = class_2741.field_12481;

    public SurfacePanelBlock(class_4970.class_2251 properties) {
        super(properties);
        // FACING has to be among the properties added in method_9515. Otherwise, setting it on the
        // default state fails.
        method_9590(method_9564().method_11657(FACING, class_2350.field_11043));
    }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override public class_2680 method_9605(class_1750 context) {
        // method_10153 flips the direction, so a context direction of field_11043 stores its
        // opposite.
        return method_9564().method_11657(FACING, context.method_8042().method_10153());
    }
}
