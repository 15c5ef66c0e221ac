/*
 * A growing earthstar on the same soils as the dried one. It runs its own chain of scheduled
 * checks every 200 ticks. A check where the block can no longer stay breaks it with drops.
 * Otherwise each humid check raises WET_PROGRESS, and a humid check at 29 replaces the block with
 * the next stage. Dry checks keep progress, so growth takes at least 30 humid checks, or 6,000
 * ticks.
 */
package net.callarel.industrialsteel;

import java.util.function.Supplier;

import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public final class EarthstarGrowthBlock extends class_2261 {

	/**
	 * Thirty steps: 29 increments, then the 30th humid check advances the stage.
	 */
	public static final class_2758 WET_PROGRESS = class_2758.method_11867("wet_progress", 0, 29);
	private static final int CHECK_INTERVAL = 200;

	/**
	 * Resolved at tick time, so the next stage's block is looked up only when growth completes.
	 */
	private final Supplier<class_2248> nextStage;

	public EarthstarGrowthBlock(class_4970.class_2251 settings, Supplier<class_2248> nextStage) {
		super(settings.method_9626(MycologySounds.FRESH));
		this.nextStage = nextStage;
		method_9590(method_9564().method_11657(WET_PROGRESS, 0));
	}

	@Override
	protected boolean method_9695(class_2680 floor, class_1922 view, class_2338 pos) {
		return DriedEarthstarBlock.validSoil(floor);
	}

	@Override
	public class_265 method_9530(class_2680 state, class_1922 view, class_2338 pos, class_3726 context) {
		return MushroomSelectionShapes.forState(state);
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(WET_PROGRESS);
	}

	@Override
	public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean moved) {
		super.method_9615(state, world, pos, oldState, moved);
		// Starts the check chain on the server; each later check is rescheduled by the tick
		// itself.
		if (!world.method_8608()) {
			world.method_39279(pos, this, CHECK_INTERVAL);
		}
	}

	@Override
	public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		if (!state.method_26184(world, pos)) {
			// Breaks the block with drops and returns without rescheduling, which ends the chain.
			world.method_22352(pos, true);
			return;
		}

		// Each humid check advances growth; the next stage follows after the last step.
		if (net.callarel.industrialsteel.EarthstarLifecycle.isHumid(world, pos)) {
			int progress = state.method_11654(WET_PROGRESS);
			if (progress >= 29) {
				// The new block replaces this one, so no further check is scheduled here.
				world.method_8652(pos, nextStage.get().method_9564(), 3);
				return;
			}
			// Flag 2 sends the progress change to clients without the neighbour updates that flag
			// 3 adds.
			world.method_8652(pos, state.method_11657(WET_PROGRESS, progress + 1), 2);
		}
		// Dry checks keep the current progress but still schedule the next check.
		world.method_39279(pos, this, CHECK_INTERVAL);
	}
}
