/*
 * Computes each Mode's 0-15 output in the scheduled tick from the back input and the two side
 * inputs (relative to FACING), stores it in POWER, and emits it only toward the front neighbour.
 * Placement and neighbour updates just schedule that tick. Sensors poll every 10 ticks, pulse
 * modes reschedule to end their pulse, and an enabled clock reschedules every 4 ticks. INPUT
 * carries the previous back state between ticks for the edge, latch, clock and randomizer logic.
 * The block-update detector runs its own two-stage pulse instead. Clicking shows the levels, and
 * sneak-clicking rotates the module.
 */
package net.callarel.industrialsteel;

import java.util.function.Predicate;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_8235;

/**
 * One block class serving all logic, sensor, analog, and timing modules.
 * Output ({@link #POWER}) is a 0-15 analog level emitted from the front face.
 * Sensors poll; everything else reacts to neighbor changes.
 */
public class CircuitComponentBlock extends class_2248 {
    /**
     * Output goes to the neighbour at pos offset by FACING, and the back input is read from the
     * opposite side.
     */
    public static final class_2754<class_2350> FACING = class_2741.field_12481;
    public static final class_2758 POWER = class_2741.field_12511;
    /** Whether the rear input was powered at the last evaluation. */
    public static final class_2746 INPUT = class_2746.method_11825("input");

    /**
     * Fixed per block instance. Every mode shares this class, except the two delay modes, which
     * create() routes to DelayedCircuitComponentBlock.
     */
    private final Mode mode;

    /** All modules, grouped by domain. */
    public enum Mode {
        // Boolean mathematics
        AND_GATE("and_gate"), OR_GATE("or_gate"), XOR_GATE("xor_gate"),
        NAND_GATE("nand_gate"), NOR_GATE("nor_gate"), XNOR_GATE("xnor_gate"),
        INVERTER("inverter"), BUFFER("signal_buffer"),
        // Signal mathematics
        ANALOG_ADDER("analog_adder"), ANALOG_SUBTRACTOR("analog_subtractor"),
        ANALOG_MAXIMUM("analog_maximum"), ANALOG_MINIMUM("analog_minimum"),
        ANALOG_AVERAGE("analog_average"), ANALOG_MULTIPLIER("analog_multiplier"),
        FULL_AMPLIFIER("full_amplifier"), ATTENUATOR("attenuator"),
        HALF_SIGNAL("half_signal"),
        THRESHOLD_4("threshold_4"), THRESHOLD_8("threshold_8"), THRESHOLD_12("threshold_12"),
        // Timing and edge logic
        RISING_EDGE("rising_edge_detector"), FALLING_EDGE("falling_edge_detector"),
        PULSE_FORMER("pulse_former"), LONG_PULSE("long_pulse_generator"),
        TOGGLE_LATCH("toggle_latch"), SET_RESET_LATCH("set_reset_latch"),
        FOUR_TICK_DELAY("four_tick_delay"), EIGHT_TICK_DELAY("eight_tick_delay"),
        CLOCK("redstone_clock"), RANDOMIZER("signal_randomizer"),
        // Sensor systems
        PLAYER_DETECTOR("player_detector"), MOB_DETECTOR("mob_detector"),
        ITEM_DETECTOR("item_detector"), FLUID_DETECTOR("fluid_detector"),
        RAIN_DETECTOR("rain_detector"), SKY_DETECTOR("sky_detector"),
        UPDATE_DETECTOR("block_update_detector");

        private final String id;

        Mode(String id) {
            this.id = id;
        }

        public String id() {
            return id;
        }

        /**
         * These six have no redstone inputs to react to, so they are evaluated on a fixed 10-tick
         * poll. UPDATE_DETECTOR is not in this list and is not polled.
         */
        public boolean isSensor() {
            return this == PLAYER_DETECTOR || this == MOB_DETECTOR || this == ITEM_DETECTOR
                    || this == FLUID_DETECTOR || this == RAIN_DETECTOR || this == SKY_DETECTOR;
        }

        /** Ticks a positive result persists before falling back; 0 = tracks the source. */
        int pulseTicks() {
            return switch (this) {
                case RISING_EDGE, FALLING_EDGE -> 2;
                case PULSE_FORMER -> 4;
                // Example: LONG_PULSE at output 15 schedules a tick 20 later, which recomputes 0
                // because the back input is no longer rising.
                case LONG_PULSE -> 20;
                default -> 0;
            };
        }

        /**
         * Delay of the tick scheduled after a neighbor change; -1 while a pulse
         * is running, so the pulse is not cut short.
         */
        int neighborTickDelay(int output) {
            // Example: RISING_EDGE at output 15 returns -1, so method_9612 schedules nothing; at
            // output 0 it returns 1.
            if (output > 0 && pulseTicks() > 0) {
                return -1;
            }
            return this == FOUR_TICK_DELAY ? 4 : this == EIGHT_TICK_DELAY ? 8 : 1;
        }
    }

    /**
     * Blocks should be built through this factory so the two delay modes get their subclass; the
     * constructor alone never does that.
     */
    public static CircuitComponentBlock create(Mode mode, class_4970.class_2251 properties) {
        return mode == Mode.FOUR_TICK_DELAY || mode == Mode.EIGHT_TICK_DELAY
                ? new DelayedCircuitComponentBlock(mode, properties)
                : new CircuitComponentBlock(mode, properties);
    }

    public CircuitComponentBlock(Mode mode, class_4970.class_2251 properties) {
        // The solid-block predicate is always false, so the module is never counted as a solid
        // block.
        super(properties.method_26236((state, level, pos) -> false));
        this.mode = mode;
        // Defaults are north-facing, POWER 0 and INPUT false; placement overrides FACING.
        method_9590(this.field_10647.method_11664()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(POWER, 0).method_11657(INPUT, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, POWER, INPUT);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // FACING is the opposite of the placer's horizontal facing, so the front points back
        // toward the placer.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    @Override
    public void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean moved) {
        super.method_9615(state, level, pos, oldState, moved);
        if (!level.method_8608()) {
            // Runs the first evaluation on the server only. Sensors start after 10 ticks; the
            // other modes use neighborTickDelay(0), which is 4 or 8 for the delay modes and 1
            // otherwise. It is never -1 here because the output is 0.
            level.method_39279(pos, this, this.mode.isSensor() ? 10 : this.mode.neighborTickDelay(0));
        }
    }

    @Override
    public void method_9612(class_2680 state, class_1937 level, class_2338 pos, class_2248 changedBlock,
            class_2338 changedPos, boolean notify) {
        super.method_9612(state, level, pos, changedBlock, changedPos, notify);
        if (level.method_8608()) {
            return;
        }
        // The detector reacts to the update itself, not to any signal level, so it skips the
        // normal evaluation path.
        if (this.mode == Mode.UPDATE_DETECTOR) {
            // One pulse per neighbor change; ignored until the previous pulse
            // has fully cleared.
            if (state.method_11654(POWER) == 0 && !state.method_11654(INPUT)) {
                // The tick in 2 ends the pulse. Setting POWER 15 and INPUT true with flag 3
                // updates the neighbours and blocks retriggers until both are cleared.
                level.method_39279(pos, this, 2);
                level.method_8652(pos, state.method_11657(POWER, 15).method_11657(INPUT, true), 3);
            }
            return;
        }
        // The delay depends on the current output, so a running pulse (output above 0 in a pulse
        // mode) gets -1 and no early tick.
        int delay = this.mode.neighborTickDelay(state.method_11654(POWER));
        if (delay > 0) {
            level.method_39279(pos, this, delay);
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        // The detector runs in two phases. The first tick drops POWER to 0 but keeps INPUT true
        // and waits 2 more ticks. The second tick clears INPUT with flag 2, which sends no
        // neighbour updates, and re-arms the detector. One trigger therefore gives 15 for 2 ticks,
        // then 2 ticks in which updates are ignored.
        if (this.mode == Mode.UPDATE_DETECTOR) {
            if (state.method_11654(POWER) > 0) {
                this.setOutput(level, pos, state, 0, true);
                level.method_39279(pos, this, 2);
            } else if (state.method_11654(INPUT)) {
                level.method_8652(pos, state.method_11657(INPUT, false), 2);
            }
            return;
        }

        class_2350 facing = state.method_11654(FACING);
        class_2350 input = facing.method_10153();
        // Counter-clockwise and clockwise turns of FACING, i.e. the left and right sides when
        // looking toward the front.
        class_2350 left = facing.method_10160();
        class_2350 right = facing.method_10170();
        int backSignal = readSignal(level, pos, input);
        int leftSignal = readSignal(level, pos, left);
        int rightSignal = readSignal(level, pos, right);
        // Only the back input counts as powered, and any level from 1 to 15 is true.
        boolean powered = backSignal > 0;
        boolean wasPowered = state.method_11654(INPUT);
        // INPUT still holds the previous evaluation, so the edges are measured against it;
        // setOutput stores the new value at the end.
        boolean rising = powered && !wasPowered;
        boolean falling = !powered && wasPowered;
        // Starting from the stored POWER lets the latches and the randomizer keep their output by
        // returning it unchanged.
        int output = state.method_11654(POWER);
        int nextDelay = -1;

        output = switch (this.mode) {
            // These gates use only the side inputs and treat any level above 0 as on. They output
            // 0 or 15, except OR_GATE, which passes the larger side level.
            case AND_GATE -> leftSignal > 0 && rightSignal > 0 ? 15 : 0;
            case OR_GATE -> Math.max(leftSignal, rightSignal);
            case XOR_GATE -> leftSignal > 0 != rightSignal > 0 ? 15 : 0;
            case NAND_GATE -> leftSignal > 0 && rightSignal > 0 ? 0 : 15;
            case NOR_GATE -> leftSignal == 0 && rightSignal == 0 ? 15 : 0;
            case XNOR_GATE -> leftSignal > 0 == rightSignal > 0 ? 15 : 0;
            case INVERTER -> powered ? 0 : 15;
            case BUFFER -> backSignal;

            // The adder caps at 15 (9+8 gives 15), the subtractor floors at 0 (3-7 gives 0), and
            // the average truncates ((15+0)/2 gives 7).
            case ANALOG_ADDER -> Math.min(15, leftSignal + rightSignal);
            case ANALOG_SUBTRACTOR -> Math.max(0, leftSignal - rightSignal);
            case ANALOG_MAXIMUM -> Math.max(leftSignal, rightSignal);
            case ANALOG_MINIMUM -> Math.min(leftSignal, rightSignal);
            case ANALOG_AVERAGE -> (leftSignal + rightSignal) / 2;
            // Rounded product scaled back to 0-15: 15×15 gives (225+7)/15 = 15, 8×8 gives 71/15 =
            // 4, and 1×1 gives 0.
            case ANALOG_MULTIPLIER -> (leftSignal * rightSignal + 7) / 15;
            case FULL_AMPLIFIER -> powered ? 15 : 0;
            // The attenuator turns 10 into 9 and keeps 0 at 0. HALF_SIGNAL rounds up, so 15 gives
            // 8 and 1 gives 1.
            case ATTENUATOR -> Math.max(0, backSignal - 1);
            case HALF_SIGNAL -> (backSignal + 1) / 2;
            case THRESHOLD_4 -> backSignal >= 4 ? 15 : 0;
            case THRESHOLD_8 -> backSignal >= 8 ? 15 : 0;
            case THRESHOLD_12 -> backSignal >= 12 ? 15 : 0;

            // Edge modes output 15 only on the evaluation where the back input changes. The
            // follow-up tick scheduled from pulseTicks sees no edge and returns 0.
            case RISING_EDGE -> rising ? 15 : 0;
            case FALLING_EDGE -> falling ? 15 : 0;
            case PULSE_FORMER, LONG_PULSE -> rising ? 15 : 0;
            // The toggle flips between 0 and 15 on each rising edge and holds its output
            // otherwise.
            case TOGGLE_LATCH -> rising ? (output == 0 ? 15 : 0) : output;
            // The right input (reset) wins over the left (set). With neither on, the stored output
            // is kept.
            case SET_RESET_LATCH -> rightSignal > 0 ? 0 : leftSignal > 0 ? 15 : output;
            case FOUR_TICK_DELAY, EIGHT_TICK_DELAY -> backSignal;
            // A powered clock alternates 15 and 0 on each evaluation. Unpowered, it is forced to 0
            // and stops, since no tick is rescheduled.
            case CLOCK -> powered ? (output == 0 ? 15 : 0) : 0;
            // nextInt(15)+1 gives 1-15, so a rising edge never yields 0; the value is held until
            // the next rising edge.
            case RANDOMIZER -> rising ? random.method_43048(15) + 1 : output;

            // Only living, non-spectator players count.
            case PLAYER_DETECTOR -> analogEntityCount(level, pos, class_1657.class, player -> player.method_5805() && !player.method_7325());
            case MOB_DETECTOR -> analogEntityCount(level, pos, class_1308.class, class_1297::method_5805);
            case ITEM_DETECTOR -> analogEntityCount(level, pos, class_1542.class, class_1297::method_5805);
            case FLUID_DETECTOR -> fluidSignal(level, pos);
            case RAIN_DETECTOR -> level.method_8520(pos.method_10084()) ? 15 : 0;
            case SKY_DETECTOR -> level.method_8311(pos.method_10084()) ? 15 : 0;
            // Never reached, because method_9588 returns early for this mode; the case keeps the
            // switch exhaustive.
            case UPDATE_DETECTOR -> 0; // handled above
        };

        // A pulse mode with a positive result ends its pulse after pulseTicks. At 0, nothing is
        // scheduled and the next neighbour update drives the module.
        if (output > 0 && this.mode.pulseTicks() > 0) {
            nextDelay = this.mode.pulseTicks();
        }
        // While a clock's enable line is held, free-run toggling instead of
        // latching either end of its square wave.
        if (this.mode == Mode.CLOCK && powered) {
            // A half period of 4 ticks gives a full square-wave period of 8 ticks while the clock
            // is enabled.
            nextDelay = 4;
        }
        if (this.mode.isSensor()) {
            nextDelay = 10; // poll every half second
        }
        if (nextDelay > 0) {
            level.method_39279(pos, this, nextDelay);
        }
        // Always stores the new back state in INPUT, even when the output is unchanged, so the
        // next edge test is correct.
        this.setOutput(level, pos, state, output, powered);
    }

    /**
     * Returns the level the neighbour on that side emits toward this block; side is the direction
     * from this block to that neighbour.
     */
    static int readSignal(class_8235 level, class_2338 pos, class_2350 side) {
        return level.method_49808(pos.method_10093(side), side);
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Rotation and mirroring move only FACING; POWER and INPUT carry over unchanged.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Interaction runs on the server only; the client just returns SUCCESS.
        if (!level.method_8608() && level instanceof class_3218 serverLevel) {
            class_2350 facing = state.method_11654(FACING);
            if (player.method_5715()) {
                // Players who may not modify this position get FAIL, and nothing rotates.
                if (!level.method_8505(player, pos)) {
                    return class_1269.field_5814;
                }
                // Each sneak-click turns the front one step clockwise, so four clicks bring it
                // back to the start.
                class_2350 rotated = facing.method_10170();
                level.method_8652(pos, state.method_11657(FACING, rotated), 3);
                // Both the old and the new front neighbours are updated, so the old one loses this
                // output and the new one reads it.
                level.method_8452(pos.method_10093(facing), this);
                level.method_8452(pos.method_10093(rotated), this);
                level.method_39279(pos, this, 1); // re-read inputs for the new orientation
                level.method_8396(null, pos, EngineeringSounds.ROTATE, class_3419.field_15245, 0.55f, 1.1f);
                // Action-bar message that names the new front through its direction translation
                // key.
                player.method_7353(class_2561.method_43469("message.ideas.circuit_rotated",
                        class_2561.method_43471("direction.minecraft." + rotated.method_10151())), true);
                return class_1269.field_5812;
            }
            // A plain click reports the stored POWER and the current back, left and right levels,
            // without changing any state.
            int back = readSignal(serverLevel, pos, facing.method_10153());
            int left = readSignal(serverLevel, pos, facing.method_10160());
            int right = readSignal(serverLevel, pos, facing.method_10170());
            player.method_7353(class_2561.method_43469("message.ideas.circuit_readout",
                    state.method_11654(POWER), back, left, right), true);
        }
        return class_1269.field_5812;
    }

    private static <T extends class_1297> int analogEntityCount(class_3218 level, class_2338 pos, Class<T> entityClass, Predicate<? super T> predicate) {
        // The box spans x-4 to x+5, y-2 to y+3 and z-4 to z+5: a 9×5×9 region centred on the
        // detector.
        class_238 box = new class_238(pos.method_10263() - 4.0, pos.method_10264() - 2.0, pos.method_10260() - 4.0,
                pos.method_10263() + 5.0, pos.method_10264() + 3.0, pos.method_10260() + 5.0);
        // Each matching entity adds one level, capped at 15, so 20 items give 15.
        return Math.min(15, level.method_8390(entityClass, box, predicate).size());
    }

    private static int fluidSignal(class_3218 level, class_2338 pos) {
        // Counts the six neighbours whose fluid state is not empty.
        int fluidFaces = 0;
        for (class_2350 direction : class_2350.values()) {
            if (!level.method_8316(pos.method_10093(direction)).method_15769()) {
                fluidFaces++;
            }
        }
        // Scales 0-6 faces to 0-15 with rounding: 1 face gives 3, 3 give 8, and 6 give 15.
        return (fluidFaces * 15 + 5) / 6;
    }

    protected final void setOutput(class_3218 level, class_2338 pos, class_2680 state, int output, boolean powered) {
        // Clamped, so callers may pass any int.
        output = Math.max(0, Math.min(15, output));
        class_2680 next = state.method_11657(POWER, output).method_11657(INPUT, powered);
        // Block states are shared instances per property combination, so identity shows whether
        // anything changed. An unchanged state causes no updates.
        if (next != state) {
            level.method_8652(pos, next, 3);
            // Besides the flag-3 update of the direct neighbours, the front block's neighbours are
            // updated, so blocks powered through it see the new level.
            level.method_8452(pos, this);
            level.method_8452(pos.method_10093(state.method_11654(FACING)), this);
        }
    }

    @Override
    public boolean method_9506(class_2680 state) {
        // Always reports itself as a redstone source, even at POWER 0.
        return true;
    }

    @Override
    public int method_9524(class_2680 state, class_1922 level, class_2338 pos, class_2350 direction) {
        // The direction points from the querying neighbour toward this block, so only the
        // neighbour at the front receives POWER.
        return direction == state.method_11654(FACING).method_10153() ? state.method_11654(POWER) : 0;
    }

    @Override
    public int method_9603(class_2680 state, class_1922 level, class_2338 pos, class_2350 direction) {
        // Strong power equals weak power, so a solid block in front is strongly powered and passes
        // the level on to its own neighbours.
        return this.method_9524(state, level, pos, direction);
    }
}
