// Stand-in for Minecraft's World (intermediary class_1937): a map from position to block state, the block entities
// and the entities in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public static final class_5321<class_2378<class_1937>> KEYS = class_5321.method_29180(new class_2960("dimension"));
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(KEYS, new class_2960("overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(KEYS, new class_2960("the_nether"));
    public static final class_5321<class_1937> field_25181 = class_5321.method_29179(KEYS, new class_2960("the_end"));

    private final boolean client;
    private final class_5321<class_1937> key;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    protected long time;

    /** A block tick due at a game time. */
    protected record ScheduledTick(class_2338 pos, class_2248 block, long due) {}

    protected class_1937(boolean client, class_5321<class_1937> key) {
        this.client = client;
        this.key = key;
    }

    public class_5321<class_1937> method_27983() { return key; }

    public boolean method_8608() { return client; }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = states.get(pos);
        return state == null ? class_2246.field_10124.method_9564() : state;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        pos = pos.method_10062();
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (state.method_26215()) states.remove(pos); else states.put(pos, state);
        if (old.method_26204() != state.method_26204()) {
            blockEntities.remove(pos);
            if (state.method_26204() instanceof class_2343 provider) {
                class_2586 blockEntity = provider.method_10123(pos, state);
                // The chunk keeps a block entity only when its type accepts the block.
                if (blockEntity != null && blockEntity.method_11017().method_20526(state)) {
                    blockEntity.method_31662(this);
                    blockEntities.put(pos, blockEntity);
                } else if (blockEntity != null) {
                    System.err.println("Block entity " + blockEntity.method_11017() + " is invalid for " + state + " at " + pos);
                }
            }
        } else if (blockEntities.get(pos) != null) {
            blockEntities.get(pos).method_31664(state);
        }
        return true;
    }

    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    public long method_8510() { return time; }

    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        scheduledTicks.add(new ScheduledTick(pos.method_10062(), block, time + delay));
    }

    /** Runs the due block ticks whose block is still in place, then the block entity tickers, then the entities. */
    protected void tickContents(class_5819 random) {
        List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.due() <= time).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick tick : due) {
            class_2680 state = method_8320(tick.pos());
            if (state.method_27852(tick.block()) && this instanceof class_3218 server) state.method_26204().method_9588(state, server, tick.pos(), random);
        }
        for (class_2586 blockEntity : List.copyOf(blockEntities.values())) tickBlockEntity(blockEntity);
        for (class_1297 entity : List.copyOf(entities)) if (!entity.method_31481()) entity.method_5773();
        entities.removeIf(class_1297::method_31481);
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tickBlockEntity(T blockEntity) {
        class_2680 state = method_8320(blockEntity.method_11016());
        if (blockEntity.method_11010() != state || !(state.method_26204() instanceof class_2343 provider)) return;
        class_5558<T> ticker = provider.method_31645(this, state, (class_2591<T>) blockEntity.method_11017());
        if (ticker != null) ticker.tick(this, blockEntity.method_11016(), state, blockEntity);
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    /** The entities in this level, in the order they were added. */
    public List<class_1297> entities() { return entities; }
}
