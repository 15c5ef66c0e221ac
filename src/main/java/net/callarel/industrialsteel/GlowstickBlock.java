/*
 * Block type for placed glowsticks. Nothing registers one yet; its only use is the cutout
 * render layer check in NativeBlockLayers, so it adds nothing to class_2248.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public final class GlowstickBlock extends class_2248 {
	public GlowstickBlock(class_4970.class_2251 properties) {
		super(properties);
	}
}
