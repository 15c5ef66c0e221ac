/*
 * A mushroom liquid block whose source blocks turn into a residue block. Only level-0 states
 * receive random ticks, and a random tick replaces the liquid with the residue's default state.
 * Scheduled ticks, and therefore flowing, stay with the superclass.
 */
package net.callarel.industrialsteel;

import java.util.function.Supplier;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3609;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public final class DryingBlendBlock extends MushroomLiquidBlock {

	/**
	 * Resolved only when drying happens, not at construction.
	 */
	private final Supplier<class_2248> driedResidue;

	public DryingBlendBlock(class_3609 fluid, Supplier<class_2248> driedResidue, class_4970.class_2251 settings) {
		super(fluid, settings);
		this.driedResidue = driedResidue;
	}

	// Only source blocks dry out.
	@Override
	public boolean method_9542(class_2680 state) {
		return state.method_11654(class_2404.field_11278) == 0;
	}

	@Override
	public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		super.method_9588(state, world, pos, random);
	}

	@Override
	public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// Re-checked so that only a level-0 state is ever replaced.
		if (state.method_11654(class_2404.field_11278) == 0) {
			dry(world, pos);
		}
	}

	private void dry(class_3218 world, class_2338 pos) {
		world.method_8501(pos, driedResidue.get().method_9564());
	}
}
