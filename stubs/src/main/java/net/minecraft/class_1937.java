// Stand-in for Minecraft's World (intermediary class_1937): a map from position to block state, the block entities
// and the entities in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 implements class_1936 {
    public static final class_5321<class_2378<class_1937>> KEYS = class_5321.method_29180(new class_2960("dimension"));
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(KEYS, new class_2960("overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(KEYS, new class_2960("the_nether"));
    public static final class_5321<class_1937> field_25181 = class_5321.method_29179(KEYS, new class_2960("the_end"));

    private final boolean client;
    private final class_5321<class_1937> key;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    /** The positions whose state takes random ticks, so a tick need not look at every state. */
    private final java.util.Set<class_2338> randomTicking = new java.util.HashSet<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    protected long time;
    /** The lowest block y, the number of block layers and the sea level, from the dimension (overworld's by default). */
    protected int bottomY = -64, height = 384, seaLevel = 63;

    /** A block tick due at a game time. */
    protected record ScheduledTick(class_2338 pos, class_2248 block, long due) {}

    protected class_1937(boolean client, class_5321<class_1937> key) {
        this.client = client;
        this.key = key;
    }

    public class_5321<class_1937> method_27983() { return key; }

    /** getBottomY. */
    public int method_31607() { return bottomY; }

    /** getTopY: one above the highest block layer. */
    public int method_31600() { return bottomY + height; }

    /** isOutOfHeightLimit: below the lowest or above the highest block layer. */
    @Override public boolean method_31606(class_2338 pos) { return pos.method_10264() < bottomY || pos.method_10264() >= bottomY + height; }

    private final class_2784 worldBorder = new class_2784();

    /** getWorldBorder. */
    @Override public class_2784 method_8621() { return worldBorder; }

    /**
     * canPlace: the state's collision shape there is empty or meets no living entity (the entities that block
     * building; the stand-in's shapes do not depend on the context).
     */
    @Override public boolean method_8628(class_2680 state, class_2338 pos, class_3726 context) {
        for (class_238 box : state.method_26220(this, pos).method_1096(pos.method_10263(), pos.method_10264(), pos.method_10260()).method_1090()) {
            if (!method_8390(class_1309.class, box, entity -> true).isEmpty()) return false;
        }
        return true;
    }

    /**
     * getTopY by heightmap: one above the highest block of the column the heightmap counts (MOTION_BLOCKING_NO_LEAVES:
     * a block with collision or a fluid, leaves aside), or the bottom when the column has none.
     */
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        int top = bottomY;
        for (Map.Entry<class_2338, class_2680> entry : states.entrySet()) {
            class_2338 at = entry.getKey();
            class_2680 state = entry.getValue();
            if (at.method_10263() == x && at.method_10260() == z && at.method_10264() >= top && !(state.method_26204() instanceof class_2397)
                    && (state.method_26204().settings.collidable || !state.method_26227().method_15769())) top = at.method_10264() + 1;
        }
        return top;
    }

    /** getSeaLevel. */
    public int method_8615() { return seaLevel; }

    public boolean method_8608() { return client; }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = states.get(pos);
        return state == null ? class_2246.field_10124.method_9564() : state;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    /** setBlockState with a limit on chained neighbour shape updates (the stand-in keeps the game's limit of 512 itself). */
    public boolean method_30092(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth) { return method_8652(pos, state, flags); }

    /** updateListeners: tells renderers and clients of a change; the stand-in has none listening. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {}

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        pos = pos.method_10062();
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (state.method_26215()) states.remove(pos); else states.put(pos, state);
        if (state.method_26229()) randomTicking.add(pos); else randomTicking.remove(pos);
        // As the chunk does: the old block hears it was replaced (its block entity still there), the new one that it
        // was added.
        if (!client) old.method_26204().method_9536(old, this, pos, state, false);
        if (old.method_26204() != state.method_26204()) blockEntities.remove(pos);
        if (!client) state.method_26204().method_9615(state, this, pos, old, false);
        // A block entity the new block added for itself on placement is kept, as the chunk does.
        if (old.method_26204() != state.method_26204() && blockEntities.get(pos) == null) {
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
        // Flag 1: the six neighbours hear of the change (with the old block as source), comparators of the new state.
        if ((flags & 1) != 0) {
            method_8452(pos, old.method_26204());
            if (!client && state.method_26221()) method_8455(pos, state.method_26204());
        }
        if ((flags & 16) == 0) updateNeighbourShapes(pos, state, flags);
        return true;
    }

    private int updateDepth;

    /**
     * The six neighbours see the change (getStateForNeighborUpdate): a neighbour that changes is set, one that turns to
     * air is broken, with drops unless flag 32 is set. Chains stop at the game's depth of 512.
     */
    private void updateNeighbourShapes(class_2338 pos, class_2680 state, int flags) {
        if (updateDepth >= 512) return;
        updateDepth++;
        try {
            for (class_2350 direction : class_2350.values()) {
                class_2338 neighbourPos = pos.method_10093(direction);
                class_2680 neighbour = method_8320(neighbourPos);
                if (neighbour.method_26215()) continue;
                class_2680 updated = neighbour.method_26191(direction.method_10153(), state, this, neighbourPos, pos);
                if (updated == neighbour) continue;
                if (updated.method_26215()) {
                    if (!client) method_22352(neighbourPos, (flags & 32) == 0);
                } else {
                    method_8652(neighbourPos, updated, flags & ~32);
                }
            }
        } finally {
            updateDepth--;
        }
    }

    /** breakBlock: the block gives way to the fluid it held, dropping its items first when asked. */
    public boolean method_22352(class_2338 pos, boolean drop) { return method_8651(pos, drop, null); }

    /** breakBlock by an entity: the drops are those for the breaker with no tool. */
    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        if (drop && this instanceof class_3218 server) class_2248.method_9609(state, server, pos, method_8321(pos), breakingEntity,
                class_1799.field_8037).forEach(stack -> class_2248.method_9577(this, pos, stack));
        return method_8652(pos, state.method_26227().method_15759(), 3);
    }

    /** removeBlock: the block gives way to the fluid it held, without drops. */
    public boolean method_8650(class_2338 pos, boolean move) {
        return method_8652(pos, method_8320(pos).method_26227().method_15759(), 3 | (move ? 64 : 0));
    }

    /** Whether the block at the position can be read and changed (its chunk is loaded): inside the build height. */
    public boolean method_8477(class_2338 pos) {
        return pos.method_10264() >= method_31607() && pos.method_10264() < method_31600();
    }

    /** updateNeighborsAlways: west, east, down, up, north, south. */
    public void method_8452(class_2338 pos, class_2248 sourceBlock) {
        for (class_2350 direction : new class_2350[]{class_2350.field_11039, class_2350.field_11034, class_2350.field_11033,
                class_2350.field_11036, class_2350.field_11043, class_2350.field_11035}) {
            method_8492(pos.method_10093(direction), sourceBlock, pos);
        }
    }

    /** updateNeighbor: the block at pos hears that the block at sourcePos changed. */
    public void method_8492(class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos) {
        if (client) return;
        class_2680 state = method_8320(pos);
        state.method_26204().method_9612(state, this, pos, sourceBlock, sourcePos, false);
    }

    /**
     * updateComparators: vanilla wakes comparators beside the block (or behind a solid block beside it); the stand-in
     * has no comparator block, so there is nobody to wake.
     */
    public void method_8455(class_2338 pos, class_2248 block) {}

    /** getStrongRedstonePower of the block at pos towards direction. */
    public int method_49805(class_2338 pos, class_2350 direction) {
        return method_8320(pos).method_26203(this, pos, direction);
    }

    /** getReceivedStrongRedstonePower: the strongest strong power any neighbour gives pos. */
    private int receivedStrongPower(class_2338 pos) {
        int power = 0;
        for (class_2350 direction : class_2350.values()) {
            power = Math.max(power, method_49805(pos.method_10093(direction), direction));
            if (power >= 15) return power;
        }
        return power;
    }

    /** getEmittedRedstonePower: the block's weak power, or for a solid block the strong power it receives. */
    public int method_49808(class_2338 pos, class_2350 direction) {
        class_2680 state = method_8320(pos);
        int power = state.method_26195(this, pos, direction);
        return state.method_26212(this, pos) ? Math.max(power, receivedStrongPower(pos)) : power;
    }

    /** isReceivingRedstonePower. */
    public boolean method_49803(class_2338 pos) {
        for (class_2350 direction : class_2350.values()) {
            if (method_49808(pos.method_10093(direction), direction) > 0) return true;
        }
        return false;
    }

    /** getReceivedRedstonePower: the strongest power from the six neighbours. */
    public int method_49804(class_2338 pos) {
        int power = 0;
        for (class_2350 direction : class_2350.values()) {
            int emitted = method_49808(pos.method_10093(direction), direction);
            if (emitted >= 15) return 15;
            power = Math.max(power, emitted);
        }
        return power;
    }

    /**
     * getLightLevel: block light is the brightest luminance less its distance (counted in blocks along the axes, no
     * occlusion); sky light is 15 under open sky and 0 elsewhere.
     */
    public int method_8314(class_1944 type, class_2338 pos) {
        if (type == class_1944.field_9284) return method_8311(pos) ? 15 : 0;
        int light = 0;
        for (Map.Entry<class_2338, class_2680> entry : states.entrySet()) {
            int luminance = entry.getValue().method_26213();
            if (luminance <= light) continue;
            class_2338 source = entry.getKey();
            int distance = Math.abs(source.method_10263() - pos.method_10263()) + Math.abs(source.method_10264() - pos.method_10264())
                    + Math.abs(source.method_10260() - pos.method_10260());
            light = Math.max(light, luminance - distance);
        }
        return light;
    }

    /** isSkyVisible: no opaque block anywhere above. */
    public boolean method_8311(class_2338 pos) {
        for (Map.Entry<class_2338, class_2680> entry : states.entrySet()) {
            class_2338 at = entry.getKey();
            if (at.method_10263() == pos.method_10263() && at.method_10260() == pos.method_10260() && at.method_10264() > pos.method_10264()
                    && entry.getValue().method_26204().settings.opaque) return false;
        }
        return true;
    }

    /** addParticle: only a client level shows particles; a server level ignores it. */
    public void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {}

    /** getNonSpectatingEntities (the stand-in has no spectators). */
    public <T extends class_1297> List<T> method_18467(Class<T> entityClass, class_238 box) {
        return method_8390(entityClass, box, entity -> true);
    }

    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    /** addBlockEntity: kept when the block there is one its type accepts. */
    public void method_8438(class_2586 blockEntity) {
        if (!blockEntity.method_11017().method_20526(method_8320(blockEntity.method_11016()))) return;
        blockEntity.method_31662(this);
        blockEntities.put(blockEntity.method_11016(), blockEntity);
    }

    public long method_8510() { return time; }

    /** The day-cycle time: it runs with the game time from 0 (the first morning) and may be set apart from it. */
    protected long timeOfDay;

    /** getTimeOfDay. */
    public long method_8532() { return timeOfDay; }

    /** The biome of each 4x4x4 cell set so far (by its packed cell position); every other cell is plains. */
    private final Map<Long, class_5321<class_1959>> biomes = new HashMap<>();

    private static long biomeCell(int x, int y, int z) { return new class_2338(x >> 2, y >> 2, z >> 2).method_10063(); }

    /** Sets the biome of the 4x4x4 cell holding the position (stand-in accessor, in place of world generation). */
    public void setBiome(class_2338 pos, class_5321<class_1959> biome) {
        biomes.put(biomeCell(pos.method_10263(), pos.method_10264(), pos.method_10260()), biome);
    }

    /** The biomes this level holds: those set, and plains. */
    protected java.util.Set<class_5321<class_1959>> biomeKeys() {
        java.util.Set<class_5321<class_1959>> keys = new java.util.HashSet<>(biomes.values());
        keys.add(class_1972.field_9451);
        return keys;
    }

    /** getBiome: the biome of the cell holding the position (biomes are only keys here: the holder has no value). */
    public class_6880<class_1959> method_23753(class_2338 pos) {
        class_5321<class_1959> key = biomes.getOrDefault(biomeCell(pos.method_10263(), pos.method_10264(), pos.method_10260()), class_1972.field_9451);
        return new class_6880.class_6883<>(key, null);
    }

    /** scheduleBlockTick: as in the game, one tick per position and block is pending at a time; a second one is dropped. */
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        class_2338 at = pos.method_10062();
        if (scheduledTicks.stream().anyMatch(t -> t.pos().equals(at) && t.block() == block)) return;
        scheduledTicks.add(new ScheduledTick(at, block, time + delay));
    }

    /** A fluid tick due at a game time. */
    protected record ScheduledFluidTick(class_2338 pos, class_3611 fluid, long due) {}

    private final List<ScheduledFluidTick> scheduledFluidTicks = new ArrayList<>();

    /** scheduleFluidTick: one pending tick per position and fluid, as for blocks. */
    public void method_39281(class_2338 pos, class_3611 fluid, int delay) {
        class_2338 at = pos.method_10062();
        if (scheduledFluidTicks.stream().anyMatch(t -> t.pos().equals(at) && t.fluid() == fluid)) return;
        scheduledFluidTicks.add(new ScheduledFluidTick(at, fluid, time + delay));
    }

    /** The game's default randomTickSpeed: each block is picked for a random tick with a chance of 3 in 4096 a tick. */
    protected int randomTickSpeed = 3;

    /**
     * Runs the due block ticks whose block is still in place, the due fluid ticks whose fluid is still there, the random
     * ticks, then the block entity tickers, then the entities.
     */
    protected void tickContents(class_5819 random) {
        List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.due() <= time).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick tick : due) {
            class_2680 state = method_8320(tick.pos());
            if (state.method_27852(tick.block()) && this instanceof class_3218 server) state.method_26204().method_9588(state, server, tick.pos(), random);
        }
        List<ScheduledFluidTick> dueFluids = scheduledFluidTicks.stream().filter(t -> t.due() <= time).toList();
        scheduledFluidTicks.removeAll(dueFluids);
        for (ScheduledFluidTick tick : dueFluids) {
            class_3610 fluid = method_8316(tick.pos());
            if (fluid.method_15772() == tick.fluid()) fluid.method_15772().onScheduledTick(this, tick.pos(), fluid);
        }
        if (this instanceof class_3218 server) {
            for (class_2338 pos : List.copyOf(randomTicking)) {
                class_2680 state = method_8320(pos);
                if (random.method_43048(4096) < randomTickSpeed && state.method_26229()) {
                    state.method_26204().method_9514(state, server, pos, random);
                }
            }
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

    @Override public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, java.util.function.Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entityClass.isInstance(entity) && !entity.method_31481() && entity.method_5829().method_994(box) && predicate.test(entityClass.cast(entity))) {
                found.add(entityClass.cast(entity));
            }
        }
        return found;
    }

    public final class_5819 field_9229 = class_5819.method_43047();

    /** getRandom. */
    public class_5819 method_8409() { return field_9229; }

    /** canPlayerModifyAt: no spawn protection and no world border in the stand-in. */
    public boolean method_8505(class_1657 player, class_2338 pos) { return true; }

    /** A sound played in the level: nothing is heard here, so the level keeps the sounds played, for tests. */
    public record PlayedSound(class_3414 sound, class_3419 category, double x, double y, double z, float volume, float pitch) {}

    private final List<PlayedSound> sounds = new ArrayList<>();

    /** The sounds played in this level, oldest first. */
    public List<PlayedSound> sounds() { return sounds; }

    /** playSound for a block position: played at the block's centre. */
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    /** playSound at a place. */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, category, x, y, z, volume, pitch));
    }

    /** playSoundFromEntity: played where the entity is. */
    public void method_43129(class_1657 except, class_1297 entity, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, entity.method_23317(), entity.method_23318(), entity.method_23321(), sound, category, volume, pitch);
    }

    /** sendEntityStatus: the clients' copies handle the status; the one JVM here hands it to the entity itself. */
    public void method_8421(class_1297 entity, byte status) { entity.method_5711(status); }

    private final class_8109 damageSources = new class_8109();

    /** getDamageSources. */
    public class_8109 method_48963() { return damageSources; }

    /** getFluidState: the fluid held by the block at the position. */
    public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }

    /**
     * getAmbientDarkness: 0 at noon up to 11 at night, from the sun's angle at the time of day (the stand-in has no
     * weather of its own to darken it).
     */
    public int method_8594() {
        double dayFraction = ((time % 24000L) / 24000.0) - 0.25;
        if (dayFraction < 0) dayFraction += 1;
        double skyAngle = dayFraction + (1.0 - (Math.cos(dayFraction * Math.PI) + 1.0) / 2.0 - dayFraction) / 3.0;
        double light = 0.5 + 2.0 * Math.max(-0.25, Math.min(0.25, Math.cos(skyAngle * Math.PI * 2)));
        return (int) ((1.0 - light) * 11.0);
    }

    /** syncWorldEvent: only clients show world events (particles, sounds). */
    public void method_20290(int eventId, class_2338 pos, int data) {}

    /** syncWorldEvent from a player: only clients show world events. */
    public void method_8444(class_1657 player, int eventId, class_2338 pos, int data) {}

    /** addSyncedBlockEvent: the block still there hears the event (at once here; the game waits for the tick's end). */
    public void method_8427(class_2338 pos, class_2248 block, int type, int data) {
        class_2680 state = method_8320(pos);
        if (!client && state.method_27852(block)) block.method_9592(state, this, pos, type, data);
    }

    /** emitGameEvent at a block: no vibration listeners in the stand-in. */
    public void method_43276(class_5712 event, class_2338 pos, class_5712.class_7397 emitter) {}

    /** emitGameEvent: no vibration listeners in the stand-in. */
    public void method_33596(class_1297 entity, class_5712 event, class_2338 pos) {}

    /** emitGameEvent: no vibration listeners in the stand-in. */
    public void method_32888(class_5712 event, class_243 pos, class_5712.class_7397 emitter) {}

    /** Every chunk of the stand-in's level is loaded. */
    @Override public boolean method_8393(int chunkX, int chunkZ) { return true; }

    private final class_31 properties = new class_31();

    /** getLevelProperties: the weather flags and timers. */
    public class_5217 method_8401() { return properties; }

    /** getRecipeManager: a server level's is its server's; the stand-in's client has none. */
    public class_1863 method_8433() { return null; }

    /** getRegistryManager: the stand-in's dynamic registries hold nothing recipes read. */
    public class_5455 method_30349() { return class_5455.EMPTY; }

    /** getDimension: the traits of this level's dimension. */
    public class_2874 method_8597() { return class_2874.of(key); }

    /** isRaining: only where the dimension has a sky. */
    public boolean method_8419() { return method_8597().comp_642() && method_8401().method_156(); }

    /** isThundering. */
    public boolean method_8546() { return method_8419() && method_8401().method_203(); }

    /**
     * hasRain: it rains on the position when it rains in the level and nothing at or above it stops rain (a block
     * with collision, or a fluid). The stand-in has no biomes, so rain never turns to snow or stays away.
     */
    public boolean method_8520(class_2338 pos) {
        if (!method_8419()) return false;
        for (int y = pos.method_10264(); y < method_31600(); y++) {
            class_2680 state = method_8320(new class_2338(pos.method_10263(), y, pos.method_10260()));
            if (!state.method_26215() && (state.method_26204().settings.collidable || !state.method_26227().method_15769())) return false;
        }
        return true;
    }

    /** The entities in this level, in the order they were added. */
    public List<class_1297> entities() { return entities; }
}
