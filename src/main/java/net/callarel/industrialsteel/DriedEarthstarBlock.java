/*
 * A dried mushroom block that can be placed on only three soil blocks and can hold water. Once it
 * is waterlogged, a tick is scheduled 60 ticks later that replaces it with the mature earthstar.
 * That mature block's CLOSED value comes from EarthstarLifecycle for this position. The
 * rehydration tick can be scheduled by placement while already waterlogged, by a fluid filling it,
 * or by any neighbour update while it holds water.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2261;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public final class DriedEarthstarBlock extends class_2261 implements class_3737 {

	/**
	 * Defaults to false in the constructor, so a freshly placed block is dry unless placement sets
	 * it.
	 */
	public static final class_2746 WATERLOGGED = class_2741.field_12508;

	/**
	 * Three seconds between gaining water and turning into the mature mushroom.
	 */
	private static final int REHYDRATE_TICKS = 60;

	public DriedEarthstarBlock(class_4970.class_2251 settings) {
		super(settings.method_9626(MycologySounds.DRY));
		method_9590(method_9564().method_11657(WATERLOGGED, false));
	}

	/**
	 * Also used by EarthstarGrowthBlock as its soil check.
	 */
	public static boolean validSoil(class_2680 state) {
		return state.method_26204() == class_2246.field_28681
			|| state.method_26204() == class_2246.field_10520
			|| state.method_26204() == class_2246.field_10402;
	}

	@Override
	public class_265 method_9530(class_2680 state, class_1922 view, class_2338 pos, class_3726 context) {
		return MushroomSelectionShapes.forState(state);
	}

	@Override
	protected boolean method_9695(class_2680 floor, class_1922 view, class_2338 pos) {
		return validSoil(floor);
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(WATERLOGGED);
	}

	@Override
	public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean moved) {
		super.method_9615(state, world, pos, oldState, moved);
		// Covers a block that arrives already waterlogged; the fill hook below is not involved
		// then. Scheduling happens only on the server.
		if (!world.method_8608() && state.method_11654(WATERLOGGED)) {
			world.method_39279(pos, this, REHYDRATE_TICKS);
		}
	}

	@Override
	public boolean method_10311(class_1936 world, class_2338 pos, class_2680 state, class_3610 fluidState) {
		// The interface default does the waterlogging; rehydration is scheduled only when water
		// was actually added.
		boolean filled = class_3737.super.method_10311(world, pos, state, fluidState);
		if (filled) {
			world.method_39279(pos, this, REHYDRATE_TICKS);
		}
		return filled;
	}

	@Override
	public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
			class_1936 world, class_2338 pos, class_2338 neighborPos) {
		if (state.method_11654(WATERLOGGED)) {
			// Keeps the contained water flowing and re-schedules rehydration on every neighbour
			// update while wet.
			world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
			world.method_39279(pos, this, REHYDRATE_TICKS);
		}
		return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
	}

	@Override
	public class_3610 method_9545(class_2680 state) {
		// A waterlogged block reports a still water fluid state.
		return state.method_11654(WATERLOGGED)
			? class_3612.field_15910.method_15729(false)
			: super.method_9545(state);
	}

	@Override
	public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// A scheduled tick that arrives after the water is gone does nothing, and the block stays
		// dried.
		if (!state.method_11654(WATERLOGGED)) {
			return;
		}

		var mature = IndustrialSteelMod.MUSHROOMS.get(MushroomVariant.EARTHSTAR).mushroom;
		class_2680 rehydrated = mature.method_9564()
			.method_11657(NeonMushroomBlock.CLOSED, net.callarel.industrialsteel.EarthstarLifecycle.shouldBeClosed(world, pos));
		// The sound plays only if the block was actually replaced.
		if (world.method_8652(pos, rehydrated, 3)) {
			world.method_8396(null, pos, net.callarel.industrialsteel.MycologySounds.REHYDRATE, class_3419.field_15245, 0.65F, 1.0F);
		}
	}
}
