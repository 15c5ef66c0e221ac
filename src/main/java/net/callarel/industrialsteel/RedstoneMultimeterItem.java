/*
 * Implements a handheld meter that, used on a block, reports its six neighbor inputs, its
 * strongest incoming signal, its output toward the clicked face and any comparator value. All
 * readings come from sample, which packs per-face inputs into a RedstoneSignalSample, and
 * formatInputs turns them back into text. A sneak-use also stores a Monitor in the static MONITORS
 * map, keyed by player UUID. tickMonitors walks that map, drops monitors whose player no longer
 * qualifies, and sends an overlay line only when the reading changes or resumes after a pause.
 */
package net.callarel.industrialsteel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_3532;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

public final class RedstoneMultimeterItem extends class_1792 {
    /**
     * The index order here is the face index used for packing in RedstoneSignalSample, and it must
     * stay aligned with LABELS, which gives each face its letter.
     */
    private static final class_2350[] SIDES = {
        class_2350.field_11033,
        class_2350.field_11036,
        class_2350.field_11043,
        class_2350.field_11035,
        class_2350.field_11039,
        class_2350.field_11034
    };
    private static final String[] LABELS = {"D", "U", "N", "S", "W", "E"};
    /**
     * Holds at most one monitor per player: a new sneak-use replaces the old entry, and an entry
     * stays until it is removed here, by tickMonitors or by clearMonitors.
     */
    private static final Map<UUID, Monitor> MONITORS = new HashMap<>();

    public RedstoneMultimeterItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1657 player = context.method_8036();
        // Spectators and uses without a player pass, which leaves the use to other handlers.
        if (player == null || player.method_7325()) {
            return class_1269.field_5811;
        }
        // The client reports success without reading anything; sampling, messages and monitor
        // changes happen only on the server.
        if (context.method_8045().method_8608()) {
            return class_1269.field_5812;
        }
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2350 output = context.method_8038();
        Monitor active = MONITORS.get(player.method_5667());
        // The stop toggle matches dimension and position but not the face, so sneak-using any face
        // of the monitored block ends monitoring.
        if (player.method_5715() && active != null && active.dimension.equals(world.method_27983()) && active.pos.equals(pos)) {
            MONITORS.remove(player.method_5667());
            player.method_7353(class_2561.method_43471("message.ideas.multimeter.stopped").method_27692(class_124.field_1080), false);
            return class_1269.field_5812;
        }
        // Checked before sampling so that neighbor reads never touch an unloaded area; the player
        // gets a warning instead and no monitor starts.
        if (!isSampleAreaLoaded(world, pos)) {
            player.method_7353(class_2561.method_43471("message.ideas.multimeter.unloaded").method_27692(class_124.field_1054), false);
            return class_1269.field_5812;
        }

        RedstoneSignalSample<class_2680> sample = sample(world, pos, output);
        player.method_7353(class_2561.method_43470(String.format(
            "Redstone Multimeter - %s at %d, %d, %d",
            sample.state().method_26204().method_9518().getString(),
            pos.method_10263(),
            pos.method_10264(),
            pos.method_10260()
        )).method_27695(class_124.field_1061, class_124.field_1067), false);
        player.method_7353(class_2561.method_43470("Best neighbor signal: " + sample.best() + "  Signal source: " + sample.state().method_26219()).method_27692(class_124.field_1065), false);
        player.method_7353(class_2561.method_43470("Inputs weak/direct: " + formatInputs(sample)).method_27692(class_124.field_1080), false);
        player.method_7353(class_2561.method_43470(String.format(
            "Output toward %s: %d weak / %d direct%s",
            output.method_10151(),
            sample.emitted(),
            sample.directEmitted(),
            sample.analog() >= 0 ? "  Analog: " + sample.analog() : ""
        )).method_27692(class_124.field_1075), false);

        // Monitoring starts only after the full report, and put overwrites any earlier monitor
        // this player had.
        if (player.method_5715()) {
            MONITORS.put(player.method_5667(), new Monitor(world.method_27983(), pos.method_10062(), output, sample));
            player.method_7353(class_2561.method_43469("message.ideas.multimeter.started", pos.method_10263(), pos.method_10264(), pos.method_10260(), output.method_10151()).method_27692(class_124.field_1060), false);
        }
        player.method_7259(class_3468.field_15372.method_14956(this));
        return class_1269.field_5812;
    }

    /**
     * Each call goes through every monitor in turn and removes entries through the iterator, so
     * the map can shrink during the walk.
     */
    public static void tickMonitors(MinecraftServer server) {
        Iterator<Map.Entry<UUID, Monitor>> iterator = MONITORS.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, Monitor> entry = iterator.next();
            class_3222 player = server.method_3760().method_14602(entry.getKey());
            Monitor monitor = entry.getValue();
            // A player who is no longer on the server is dropped without a message, since nobody
            // is there to receive one.
            if (player == null) {
                iterator.remove();
                continue;
            }
            class_1799 mainHand = player.method_6047();
            class_1799 offHand = player.method_6079();
            boolean holdingMultimeter = mainHand.method_7909() instanceof RedstoneMultimeterItem
                || offHand.method_7909() instanceof RedstoneMultimeterItem;
            // Spectating, death, a dimension change, or holding no multimeter in either hand ends
            // monitoring with a stop notice on the action bar.
            if (player.method_7325() || !player.method_5805() || !player.method_37908().method_27983().equals(monitor.dimension) || !holdingMultimeter) {
                iterator.remove();
                player.method_7353(class_2561.method_43471("message.ideas.multimeter.stopped").method_27692(class_124.field_1080), true);
                continue;
            }

            class_3218 world = server.method_3847(monitor.dimension);
            // An unloaded area pauses the monitor instead of ending it; the paused flag makes the
            // notice appear once, and it forces the next loaded sample to be shown.
            if (world == null || !isSampleAreaLoaded(world, monitor.pos)) {
                if (!monitor.paused) {
                    player.method_7353(class_2561.method_43471("message.ideas.multimeter.paused").method_27692(class_124.field_1054), true);
                    monitor.paused = true;
                }
                continue;
            }

            RedstoneSignalSample<class_2680> sample = sample(world, monitor.pos, monitor.face);
            // Record equality compares the state and all readings, so an identical sample sends
            // nothing.
            if (monitor.paused || !sample.equals(monitor.lastSample)) {
                player.method_7353(class_2561.method_43470(String.format(
                    "%s | In %s | Best %d | Out %s %d/%d%s",
                    sample.state().method_26204().method_9518().getString(),
                    formatInputs(sample),
                    sample.best(),
                    monitor.face.method_10151(),
                    sample.emitted(),
                    sample.directEmitted(),
                    sample.analog() >= 0 ? " | Analog " + sample.analog() : ""
                )).method_27692(class_124.field_1075), true);
                monitor.lastSample = sample;
                monitor.paused = false;
            }
        }
    }

    public static void clearMonitors() {
        MONITORS.clear();
    }

    /**
     * Checks the target and the corners of the 5 by 5 square around it. The square spans at most
     * two chunks on each axis, and every chunk it touches contains one of the corners, so the
     * whole square is covered, including the six neighbors that sample reads.
     */
    private static boolean isSampleAreaLoaded(class_1937 world, class_2338 pos) {
        return world.method_22340(pos)
            && world.method_22340(pos.method_10069(-2, 0, -2))
            && world.method_22340(pos.method_10069(-2, 0, 2))
            && world.method_22340(pos.method_10069(2, 0, -2))
            && world.method_22340(pos.method_10069(2, 0, 2));
    }

    /**
     * Reads the weak and direct values from each neighbor, clamps them to 0..15 and packs them at
     * that face's index; best keeps the highest weak value. For example, a weak 7 from the north
     * (index 2) fills bits 8 to 11, giving 0x700.
     */
    private static RedstoneSignalSample<class_2680> sample(class_1937 world, class_2338 pos, class_2350 output) {
        class_2680 state = world.method_8320(pos);
        int weakInputs = 0;
        int directInputs = 0;
        int best = 0;
        for (int face = 0; face < SIDES.length; face++) {
            class_2350 side = SIDES[face];
            class_2338 source = pos.method_10093(side);
            int weak = class_3532.method_15340(world.method_49808(source, side), 0, 15);
            int direct = class_3532.method_15340(world.method_49805(source, side), 0, 15);
            weakInputs = RedstoneSignalSample.packInput(weakInputs, face, weak);
            directInputs = RedstoneSignalSample.packInput(directInputs, face, direct);
            best = Math.max(best, weak);
        }
        // The block's own output is queried with the opposite of the chosen face, because the
        // block's power methods take the direction as seen from the neighbor.
        int emitted = state.method_26195(world, pos, output.method_10153());
        int directEmitted = state.method_26203(world, pos, output.method_10153());
        // -1 marks a block with no comparator output, and the messages use it to leave out the
        // Analog field.
        int analog = state.method_26221() ? state.method_26176(world, pos) : -1;
        return new RedstoneSignalSample<>(state, weakInputs, directInputs, best, emitted, directEmitted, analog);
    }

    /**
     * Produces text like "D 0/0  U 15/15 ..." in SIDES order, with the weak value before the
     * direct value.
     */
    private static String formatInputs(RedstoneSignalSample<?> sample) {
        StringBuilder text = new StringBuilder();
        for (int face = 0; face < SIDES.length; face++) {
            if (face > 0) {
                text.append("  ");
            }
            text.append(LABELS[face])
                .append(' ')
                .append(RedstoneSignalSample.input(sample.weakInputs(), face))
                .append('/')
                .append(RedstoneSignalSample.input(sample.directInputs(), face));
        }
        return text.toString();
    }

    /**
     * The target a player is monitoring; lastSample and paused are the only fields that
     * tickMonitors changes.
     */
    private static final class Monitor {
        final class_5321<class_1937> dimension;
        final class_2338 pos;
        final class_2350 face;
        RedstoneSignalSample<class_2680> lastSample;
        boolean paused;

        Monitor(class_5321<class_1937> dimension, class_2338 pos, class_2350 face, RedstoneSignalSample<class_2680> lastSample) {
            this.dimension = dimension;
            this.pos = pos;
            this.face = face;
            this.lastSample = lastSample;
        }
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43471("item.ideas.redstone_multimeter.tooltip").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("item.ideas.redstone_multimeter.monitor").method_27692(class_124.field_1063));
    }
}
