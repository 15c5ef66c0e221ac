/*
 * Plant block type that adds nothing to class_2261 beyond passing its properties to the
 * superclass.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_2261;
import net.minecraft.class_4970;

public final class NativePlantBlock extends class_2261 {
	public NativePlantBlock(class_4970.class_2251 properties) {
		super(properties);
	}
}
