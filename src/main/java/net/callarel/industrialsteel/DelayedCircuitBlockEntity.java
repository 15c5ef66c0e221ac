/*
 * Block entity for delayed circuit blocks. It holds a DelayedSignalBuffer sized to the block's
 * delay. observeInput reads the signal arriving from behind the block and feeds it into the buffer
 * along with game time and the block's current power. tickServer observes the input, then polls
 * the buffer, and writes any due output back to the block. The buffer's input, initialized flag
 * and pending queue are saved to NBT and restored from it.
 */
package net.callarel.industrialsteel;

import java.util.Objects;
import java.util.OptionalInt;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

final class DelayedCircuitBlockEntity extends class_2586 {
	/**
	 * Set exactly once by registerType. Construction before registration fails fast in
	 * requireNonNull.
	 */
	static class_2591<DelayedCircuitBlockEntity> TYPE;

	private final DelayedSignalBuffer buffer;

	static void registerType(class_2248... blocks) {
		if (TYPE != null) {
			throw new IllegalStateException("Delayed circuit type already registered");
		}
		TYPE = class_2378.method_10230(class_7923.field_41181,
				new class_2960("ideas", "delayed_circuit"),
				FabricBlockEntityTypeBuilder.create(DelayedCircuitBlockEntity::new, blocks).build());
	}

	DelayedCircuitBlockEntity(class_2338 pos, class_2680 state) {
		super(Objects.requireNonNull(TYPE, "Delayed circuit type has not been registered"), pos, state);
		// The cast assumes the state belongs to a DelayedCircuitComponentBlock, which supplies the
		// buffer length in ticks.
		this.buffer = new DelayedSignalBuffer(((DelayedCircuitComponentBlock) state.method_26204()).delayTicks());
	}

	void observeInput() {
		if (!(this.method_10997() instanceof class_3218 level)) {
			return;
		}

		class_2680 state = level.method_8320(this.method_11016());
		if (!(state.method_26204() instanceof DelayedCircuitComponentBlock)) {
			return;
		}

		// The input is read from the side opposite FACING, which is the rear of the component.
		int rear = CircuitComponentBlock.readSignal(
				level,
				this.method_11016(),
				state.method_11654(CircuitComponentBlock.FACING).method_10153());
		// The buffer reports whether it changed, and only then is the entity marked dirty for
		// saving.
		if (this.buffer.observe(rear, level.method_8510(), state.method_11654(CircuitComponentBlock.POWER))) {
			this.method_5431();
		}
	}

	void tickServer() {
		if (!(this.method_10997() instanceof class_3218 level)) {
			return;
		}

		class_2680 state = level.method_8320(this.method_11016());
		if (!(state.method_26204() instanceof DelayedCircuitComponentBlock block)) {
			return;
		}

		// Observing before polling means a change in this same tick is recorded before due output
		// is taken.
		observeInput();
		OptionalInt output = this.buffer.poll(level.method_8510());
		if (output.isPresent()) {
			this.method_5431();
			class_2680 current = level.method_8320(this.method_11016());
			// The state is re-read and checked because it may have changed since the top of the
			// method. The "still powered" flag passed along is whether the latest buffered input
			// is above 0.
			if (current.method_27852(block)) {
				block.setOutput(level, this.method_11016(), current, output.getAsInt(), this.buffer.input() > 0);
			}
		}
	}

	@Override
	public void method_31662(class_1937 level) {
		super.method_31662(level);
		// Waits loaded from a save count from the game time the entity joins its level.
		this.buffer.place(level.method_8510());
	}

	@Override
	public void method_11014(class_2487 input) {
		super.method_11014(input);
		// 99 matches any numeric tag type
		this.buffer.load(
				input.method_10573("Input", 99) ? input.method_10550("Input") : 0,
				(input.method_10573("Initialized", 99) ? input.method_10550("Initialized") : 0) == 1,
				input.method_10561("Queue"));
	}

	@Override
	protected void method_11007(class_2487 output) {
		super.method_11007(output);
		// With no world attached, 0 is used as the reference time for saving the queue.
		long now = this.method_10997() == null ? 0L : this.method_10997().method_8510();
		DelayedSignalBuffer.Saved saved = this.buffer.save(now);
		output.method_10569("Input", saved.input());
		output.method_10569("Initialized", saved.initialized() ? 1 : 0);
		output.method_10539("Queue", saved.pending());
	}
}
