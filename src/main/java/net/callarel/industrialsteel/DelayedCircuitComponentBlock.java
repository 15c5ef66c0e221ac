/*
 * Circuit component that delays its signal by four or eight ticks, using a
 * DelayedCircuitBlockEntity for state. Placement and neighbour updates capture the current input
 * into the entity. Both the block-entity ticker and scheduled block ticks drive the entity's
 * tickServer. If the entity is missing while the block is present, it is created on demand.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;

final class DelayedCircuitComponentBlock extends CircuitComponentBlock implements class_2343 {
	private final int delay;

	DelayedCircuitComponentBlock(Mode mode, class_4970.class_2251 properties) {
		super(mode, properties);
		// Only the two delay modes are accepted. Any other mode throws at construction.
		if (mode != Mode.FOUR_TICK_DELAY && mode != Mode.EIGHT_TICK_DELAY) {
			throw new IllegalArgumentException("Not a delay mode");
		}
		// The delay length comes from the mode's neighbour tick delay for input 0.
		this.delay = mode.neighborTickDelay(0);
	}

	int delayTicks() {
		return this.delay;
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return new DelayedCircuitBlockEntity(pos, state);
	}

	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
		// Server-side only, and only for the delayed circuit type. Otherwise no ticker is
		// returned.
		if (level.method_8608() || type != DelayedCircuitBlockEntity.TYPE) {
			return null;
		}
		return (world, pos, current, entity) -> ((DelayedCircuitBlockEntity) entity).tickServer();
	}

	@Override
	public void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean moved) {
		// This replaces the parent's placement handling entirely. No super call is made here.
		capture(level, pos, state);
	}

	@Override
	public void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 block, class_2338 neighborPos, boolean moved) {
		capture(level, pos, state);
	}

	@Override
	public void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
		DelayedCircuitBlockEntity entity = getOrCreateEntity(level, pos, state);
		if (entity != null) {
			entity.tickServer();
		}
	}

	private void capture(class_1937 level, class_2338 pos, class_2680 state) {
		if (level instanceof class_3218 server) {
			DelayedCircuitBlockEntity entity = getOrCreateEntity(server, pos, state);
			if (entity != null) {
				entity.observeInput();
			}
		}
	}

	/**
	 * Returns the existing delayed entity if there is one. It returns null if another kind of
	 * block entity occupies the position, or if the block there is no longer this one. Otherwise
	 * it creates and adds a fresh entity from the given state.
	 */
	private DelayedCircuitBlockEntity getOrCreateEntity(class_3218 level, class_2338 pos, class_2680 state) {
		class_2586 existing = level.method_8321(pos);
		if (existing instanceof DelayedCircuitBlockEntity delayed) {
			return delayed;
		}
		if (existing != null || !level.method_8320(pos).method_27852(this)) {
			return null;
		}

		DelayedCircuitBlockEntity created = new DelayedCircuitBlockEntity(pos, state);
		level.method_8438(created);
		return created;
	}
}
