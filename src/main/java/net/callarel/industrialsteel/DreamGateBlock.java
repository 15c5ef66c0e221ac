/*
 * Block that hands a touching player to SomnaraTravel.touch. This happens only on the server, and
 * only when the player is not riding anything.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4970;

public final class DreamGateBlock extends class_2248 {
	public DreamGateBlock(class_4970.class_2251 properties) {
		super(properties);
	}

	@Override
	public void method_9548(class_2680 state, class_1937 level, class_2338 pos, class_1297 entity) {
		if (level instanceof class_3218 serverLevel && entity instanceof class_3222 player && !player.method_5765()) {
			SomnaraTravel.touch(serverLevel, pos, player);
		}
	}
}
