/*
 * Delay line for the delayed circuit components. Each change of the observed input is queued to
 * come out delayTicks ticks later. Queued changes are kept by game time; they are saved as ticks
 * still to wait (pairs of wait and signal) and, after loading, placed again on the game time of the
 * load.
 */
package net.callarel.industrialsteel;

import java.util.ArrayDeque;
import java.util.OptionalInt;

final class DelayedSignalBuffer {
	private final int delayTicks;
	private final ArrayDeque<long[]> queue = new ArrayDeque<>();
	private int input;
	private boolean initialized;
	/** Whether the queued times are still waits from a save, not yet placed on a game time. */
	private boolean relative;

	DelayedSignalBuffer(int delayTicks) {
		this.delayTicks = delayTicks;
	}

	/**
	 * Records the input seen at the given time; a change is queued to come out delayTicks later.
	 * The first observation starts from the block's current power, so a block placed or loaded
	 * without state only changes when its input differs from what it shows. Returns whether
	 * anything changed.
	 */
	boolean observe(int input, long gameTime, int currentPower) {
		place(gameTime);
		boolean changed = false;
		if (!this.initialized) {
			this.initialized = true;
			this.input = currentPower;
			changed = true;
		}
		if (input != this.input) {
			this.input = input;
			this.queue.addLast(new long[] {gameTime + this.delayTicks, input});
			changed = true;
		}
		return changed;
	}

	/** Takes every queued change that is due and returns the latest of them, if any. */
	OptionalInt poll(long gameTime) {
		place(gameTime);
		OptionalInt due = OptionalInt.empty();
		while (!this.queue.isEmpty() && this.queue.peekFirst()[0] <= gameTime) {
			due = OptionalInt.of((int) this.queue.pollFirst()[1]);
		}
		return due;
	}

	int input() {
		return this.input;
	}

	void load(int input, boolean initialized, int[] queue) {
		this.input = input;
		this.initialized = initialized;
		this.queue.clear();
		for (int i = 0; i + 1 < queue.length; i += 2) {
			this.queue.addLast(new long[] {queue[i], queue[i + 1]});
		}
		this.relative = true;
	}

	Saved save(long now) {
		int[] pending = new int[this.queue.size() * 2];
		int i = 0;
		for (long[] entry : this.queue) {
			pending[i++] = (int) Math.max(0L, this.relative ? entry[0] : entry[0] - now);
			pending[i++] = (int) entry[1];
		}
		return new Saved(this.input, this.initialized, pending);
	}

	/** Places waits loaded from a save on the given game time; queued game times stay as they are. */
	void place(long gameTime) {
		if (this.relative) {
			this.relative = false;
			for (long[] entry : this.queue) {
				entry[0] += gameTime;
			}
		}
	}

	record Saved(int input, boolean initialized, int[] pending) {
	}
}
