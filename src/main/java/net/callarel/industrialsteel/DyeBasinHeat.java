/*
 * Holds the block tag of dye basin heat sources and a single test of one block state against it
 * and its lit and waterlogged properties.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

final class DyeBasinHeat {

	/**
	 * Membership comes from the block tag with this id, so it is set by data rather than code.
	 */
	static final class_6862<class_2248> HEAT_SOURCES =
		class_6862.method_40092(class_7924.field_41254,
			new class_2960("ideas:dye_basin_heat_sources"));

	private DyeBasinHeat() {
	}

	/** A tagged heat source heats only when it is lit (if it can be) and not waterlogged. */
	static boolean canHeat(class_2680 state) {
		// Air fails before any tag lookup.
		if (state.method_26215() || !state.method_26164(HEAT_SOURCES)) {
			return false;
		}
		if (state.method_28498(class_2741.field_12548) && !state.method_11654(class_2741.field_12548)) {
			return false;
		}
		// A missing property counts as passing, so a tagged block with neither property always
		// heats.
		return !state.method_28498(class_2741.field_12508) || !state.method_11654(class_2741.field_12508);
	}
}
