/*
 * Torch block that takes its particle type first and forwards it, with the settings, to the
 * standard torch.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_2400;
import net.minecraft.class_2527;
import net.minecraft.class_4970;

public final class ColoredTorchBlock extends class_2527 {
    public ColoredTorchBlock(class_2400 particle, class_4970.class_2251 settings) {
        super(settings, particle);
    }
}
