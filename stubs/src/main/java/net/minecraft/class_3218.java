// Stand-in for Minecraft's ServerWorld (intermediary class_3218).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5281 {
    private final MinecraftServer server;

    /** getSpawnPos: the stand-in has no terrain, so the world spawn is the origin column just above sea level. */
    public class_2338 method_43126() { return new class_2338(0, method_8615() + 1, 0); }

    /** getSpawnAngle. */
    public float method_43127() { return 0.0F; }

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(false, key);
        this.server = server;
        this.chunkMap = new class_3898(this);
    }

    private final class_3898 chunkMap;

    /** The level's chunk map (held by its chunk manager in the game), for tests. */
    public class_3898 chunkMap() { return chunkMap; }

    private final java.util.List<com.mojang.datafixers.util.Pair<class_6544.class_4762, class_5321<class_1959>>> biomeParameters = new java.util.ArrayList<>();

    /** The climate cells and their biomes that the level's biome source can generate (filled for the overworld). */
    public java.util.List<com.mojang.datafixers.util.Pair<class_6544.class_4762, class_5321<class_1959>>> biomeParameters() { return biomeParameters; }

    /** A level of a data dimension: its type's lowest y and height, its generator's sea level. */
    public class_3218(MinecraftServer server, class_5321<class_1937> key, int bottomY, int height, int seaLevel) {
        this(server, key);
        this.bottomY = bottomY;
        this.height = height;
        this.seaLevel = seaLevel;
    }

    public MinecraftServer method_8503() { return server; }

    @Override public class_1863 method_8433() { return server.method_3772(); }

    /** getPlayers: the players in this level. */
    public java.util.List<class_3222> method_18456() {
        return entities().stream().filter(entity -> entity instanceof class_3222).map(entity -> (class_3222) entity).toList();
    }

    @Override public class_3218 method_8410() { return this; }

    /** iterateEntities: every entity in the level. */
    public Iterable<class_1297> method_27909() { return java.util.List.copyOf(entities()); }

    /** Particles the server sent to the players in this level: nothing is drawn here, so the level keeps them. */
    public record SpawnedParticles(class_2394 particle, double x, double y, double z, int count, double deltaX, double deltaY,
            double deltaZ, double speed) {}

    private final java.util.List<SpawnedParticles> particles = new java.util.ArrayList<>();

    /** The particles sent from this level, oldest first. */
    public java.util.List<SpawnedParticles> particles() { return particles; }

    /**
     * spawnParticles for one player: sent if the player is in this level within 32 blocks (512 when forced); true if
     * sent.
     */
    public <T extends class_2394> boolean method_14166(class_3222 viewer, T particle, boolean force, double x, double y, double z,
            int count, double deltaX, double deltaY, double deltaZ, double speed) {
        if (viewer.method_37908() != this) return false;
        double range = force ? 512.0 : 32.0;
        if (viewer.method_5649(x, y, z) > range * range) return false;
        particles.add(new SpawnedParticles(particle, x, y, z, count, deltaX, deltaY, deltaZ, speed));
        return true;
    }

    private final java.util.List<class_22> mapStates = new java.util.ArrayList<>();

    /** Keeps a new map's state (the game keeps every map's in the overworld); its map id. */
    public int addMapState(class_22 state) {
        mapStates.add(state);
        return mapStates.size() - 1;
    }

    /** The state of the map id kept here, or null. */
    public class_22 mapState(int id) { return id >= 0 && id < mapStates.size() ? mapStates.get(id) : null; }

    /** A structure's start in this level: its id in the worldgen/structure registry and where it starts. */
    public record StructureStart(class_2960 structure, class_2338 pos) {}

    private final java.util.List<StructureStart> structureStarts = new java.util.ArrayList<>();

    /** Records a structure placed in this level (the stand-in generates none by itself). */
    public void addStructureStart(class_2960 structure, class_2338 pos) { structureStarts.add(new StructureStart(structure, pos.method_10062())); }

    /**
     * locateStructure: the start of the nearest structure in the tag within the radius (in chunks) of the position, or
     * null. (Every start counts, referenced or not.) As in the game, the position found has y 0 in place of a height.
     */
    public class_2338 method_8487(class_6862<class_3195> structureTag, class_2338 pos, int radius, boolean skipReferencedStructures) {
        class_2338 best = null;
        double bestDistance = Double.MAX_VALUE;
        for (StructureStart start : structureStarts) {
            if (!structureTag.contains(start.structure())) continue;
            int chunkDx = Math.abs((start.pos().method_10263() >> 4) - (pos.method_10263() >> 4));
            int chunkDz = Math.abs((start.pos().method_10260() >> 4) - (pos.method_10260() >> 4));
            if (Math.max(chunkDx, chunkDz) > radius) continue;
            double dx = start.pos().method_10263() - pos.method_10263(), dz = start.pos().method_10260() - pos.method_10260();
            if (dx * dx + dz * dz < bestDistance) {
                bestDistance = dx * dx + dz * dz;
                best = new class_2338(start.pos().method_10263(), 0, start.pos().method_10260());
            }
        }
        return best;
    }

    /** spawnParticles: sends the particles to every player in the level; returns how many players got them. */
    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double deltaX, double deltaY,
            double deltaZ, double speed) {
        particles.add(new SpawnedParticles(particle, x, y, z, count, deltaX, deltaY, deltaZ, speed));
        return (int) entities().stream().filter(entity -> entity instanceof class_3222).count();
    }

    /** setTimeOfDay. */
    public void method_29199(long timeOfDay) { this.timeOfDay = timeOfDay; }

    /**
     * locateBiome: the first position whose biome passes the predicate, searched in square rings of columns the
     * horizontal step apart out to the radius, each column from the origin's height outwards by the vertical step;
     * null when none is found (at once when no biome of the level passes).
     */
    public com.mojang.datafixers.util.Pair<class_2338, class_6880<class_1959>> method_42108(
            java.util.function.Predicate<class_6880<class_1959>> predicate, class_2338 origin, int radius, int horizontalStep, int verticalStep) {
        if (biomeKeys().stream().noneMatch(key -> predicate.test(new class_6880.class_6883<>(key, null)))) return null;
        java.util.List<Integer> heights = new java.util.ArrayList<>();
        for (int i = 0; origin.method_10264() - i * verticalStep > method_31607() || origin.method_10264() + i * verticalStep < method_31600(); i++) {
            if (origin.method_10264() + i * verticalStep < method_31600()) heights.add(origin.method_10264() + i * verticalStep);
            if (i > 0 && origin.method_10264() - i * verticalStep > method_31607()) heights.add(origin.method_10264() - i * verticalStep);
        }
        int rings = Math.floorDiv(radius, horizontalStep);
        for (int ring = 0; ring <= rings; ring++) {
            for (int dx = -ring; dx <= ring; dx++) {
                // Inside the ring only its two edge columns.
                for (int dz = -ring; dz <= ring; dz += Math.abs(dx) == ring ? 1 : 2 * ring) {
                    for (int y : heights) {
                        class_2338 pos = new class_2338(origin.method_10263() + dx * horizontalStep, y, origin.method_10260() + dz * horizontalStep);
                        class_6880<class_1959> biome = method_23753(pos);
                        if (predicate.test(biome)) return com.mojang.datafixers.util.Pair.of(pos, biome);
                    }
                }
            }
        }
        return null;
    }

    public void method_18765(java.util.function.BooleanSupplier shouldKeepTicking) {
        time++;
        timeOfDay++;
        if (method_8597().comp_642()) ((class_31) method_8401()).tickWeather(field_9229);
        tickContents(class_5819.method_43047());
    }
}
