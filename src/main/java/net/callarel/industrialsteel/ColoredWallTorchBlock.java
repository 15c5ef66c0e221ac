/*
 * Wall-mounted counterpart with the same argument order, forwarding the particle and settings to
 * the standard wall torch.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_2400;
import net.minecraft.class_2555;
import net.minecraft.class_4970;

public final class ColoredWallTorchBlock extends class_2555 {
    public ColoredWallTorchBlock(class_2400 particle, class_4970.class_2251 settings) {
        super(settings, particle);
    }
}
