/*
 * Turns a placed mixture block into the crystal block once heat is found within two blocks of it.
 * The check is first scheduled on the server when the block is added. Until heat appears, it
 * reschedules itself every CHECK_DELAY ticks. The heat scan is package-visible and is also used by
 * CrystallizingLiquidBlock.
 */
package net.callarel.industrialsteel;

import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3218;
import net.minecraft.class_3486;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public final class CrystallizingBlendBlock extends MixtureBlock {
	private static final int CHECK_DELAY = 20;

	public CrystallizingBlendBlock(Supplier<class_1792> filledBucket, class_4970.class_2251 properties) {
		super(filledBucket, properties);
	}

	@Override
	public void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean movedByPiston) {
		super.method_9615(state, level, pos, oldState, movedByPiston);
		// Ticks are scheduled only on the logical server. Client-side placement starts no polling.
		if (!level.method_8608()) {
			level.method_39279(pos, this, CHECK_DELAY);
		}
	}

	@Override
	public void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
		if (hasHeatWithinTwoBlocks(level, pos)) {
			level.method_8501(pos, IndustrialSteelMod.PRISMARA_CRYSTAL.method_9564());
		} else {
			level.method_39279(pos, this, CHECK_DELAY);
		}
	}

	/**
	 * Scans the inclusive cube from origin-2 to origin+2, which is 5×5×5 = 125 positions including
	 * the origin itself. It returns true at the first match: one of three fixed blocks, a lava
	 * fluid, or any state whose lit property is true. It returns false after the full scan.
	 */
	static boolean hasHeatWithinTwoBlocks(class_3218 level, class_2338 origin) {
		for (class_2338 pos : class_2338.method_10097(origin.method_10069(-2, -2, -2), origin.method_10069(2, 2, 2))) {
			class_2680 state = level.method_8320(pos);
			if (state.method_27852(class_2246.field_10036)
					|| state.method_27852(class_2246.field_22089)
					|| state.method_27852(class_2246.field_10092)
					|| state.method_26227().method_15767(class_3486.field_15518)
					|| (state.method_28498(class_2741.field_12548) && state.method_11654(class_2741.field_12548))) {
				return true;
			}
		}
		return false;
	}
}
