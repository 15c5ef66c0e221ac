/*
 * Tree grower that always answers with the one configured-feature key given to its constructor,
 * whatever the random source or flowers flag.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_2647;
import net.minecraft.class_2975;
import net.minecraft.class_5321;
import net.minecraft.class_5819;

final class NativeTreeGrower extends class_2647 {
	private final class_5321<class_2975<?, ?>> feature;

	NativeTreeGrower(class_5321<class_2975<?, ?>> feature) {
		this.feature = feature;
	}

	@Override
	protected class_5321<class_2975<?, ?>> method_11430(class_5819 random, boolean flowers) {
		return this.feature;
	}
}
