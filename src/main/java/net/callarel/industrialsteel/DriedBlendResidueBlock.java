/*
 * The dry residue a blend liquid leaves where its source block has dried out (see DryingBlendBlock).
 * It lies as a thin layer on the ground, outlined like the mixture layer of MixtureBlock.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public final class DriedBlendResidueBlock extends class_2248 {
    private static final class_265 SHAPE = class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 2.0, 16.0);

    public DriedBlendResidueBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 position, class_3726 context) {
        return SHAPE;
    }
}
