// Stand-in for Minecraft's Entity (intermediary class_1297): a type, a level, a position and a UUID.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final int id = NEXT_ID.incrementAndGet();
    protected final class_5819 field_5974 = class_5819.method_43047();
    /** Ticks lived. */
    public int field_6012;
    public boolean field_5976;
    public float field_6017;
    /** velocityModified: the server changed the velocity, so the client is told. */
    public boolean field_6037;
    private boolean onGround;
    private boolean noGravity, silent, customNameVisible;
    private class_2561 customName;
    private final class_1299<?> type;
    private class_1937 world;
    private double x, y, z;
    private UUID uuid = UUID.randomUUID();
    private boolean removed;
    private boolean sneaking;
    private final Set<String> commandTags = new LinkedHashSet<>();
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch;
    private int portalCooldown;
    private class_1297 vehicle;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() { return type; }

    public class_1937 method_37908() { return world; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public double method_23320() { return y + 1.62; }

    public double method_23323(double heightScale) { return y + heightScale; }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public UUID method_5667() { return uuid; }

    /** getCommandSource: commands run as this entity. */
    public class_2168 method_5671() { return new class_2168(this); }

    public boolean method_5715() { return sneaking; }

    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

    public boolean method_31481() { return removed; }

    public boolean method_7325() { return false; }

    /** interact: what a player's use does to the entity; plain entities take none. */
    public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; }


    /** emitGameEvent: nothing in the stand-in listens for vibrations. */
    public void method_32875(class_5712 event, class_1297 entity) {}


    /** One tick: ages the entity and lets the blocks it stands in act on it. */
    public void method_5773() {
        field_6012++;
        checkBlockCollision();
    }

    /** Calls the blocks inside the entity's box, as the game does after each move. */
    protected void checkBlockCollision() {
        class_238 box = method_5829();
        int x1 = (int) Math.floor(box.field_1323 + 0.001), y1 = (int) Math.floor(box.field_1322 + 0.001), z1 = (int) Math.floor(box.field_1321 + 0.001);
        int x2 = (int) Math.floor(box.field_1320 - 0.001), y2 = (int) Math.floor(box.field_1325 - 0.001), z2 = (int) Math.floor(box.field_1324 - 0.001);
        for (int bx = x1; bx <= x2; bx++) for (int by = y1; by <= y2; by++) for (int bz = z1; bz <= z2; bz++) {
            if (method_31481()) return;
            class_2338 pos = new class_2338(bx, by, bz);
            class_2680 state = world.method_8320(pos);
            if (!state.method_26215()) state.method_26204().method_9548(state, world, pos, this);
        }
    }

    /**
     * Moves by the velocity: full blocks stop the entity sideways and carry it from below; landing hands the fall to
     * the block landed on (method_9554), then the block's landing hook stops the vertical motion; standing on a block
     * steps on it (method_9591).
     */
    protected void moveByVelocity() {
        class_243 v = velocity;
        double nx = x + v.field_1352, ny = y + v.field_1351, nz = z + v.field_1350;
        field_5976 = false;
        if (blocksMovementAt(nx, y + 0.01, nz) && !blocksMovementAt(x, y + 0.01, z)) {
            nx = x;
            nz = z;
            field_5976 = true;
        }
        boolean landed = false;
        class_2338 landedPos = null;
        if (v.field_1351 <= 0 && blocksMovementAt(nx, ny, nz)) {
            landedPos = new class_2338((int) Math.floor(nx), (int) Math.floor(ny), (int) Math.floor(nz));
            ny = landedPos.method_10264() + 1;
            landed = true;
        } else if (v.field_1351 > 0 && blocksMovementAt(nx, ny + method_5864().method_18386().field_18068, nz)) {
            ny = y;
            velocity = new class_243(v.field_1352, 0, v.field_1350);
        }
        double dy = ny - y;
        method_5814(nx, ny, nz);
        onGround = landed;
        if (landed) {
            class_2680 state = world.method_8320(landedPos);
            if (field_6017 > 0) state.method_26204().method_9554(world, state, landedPos, this, field_6017);
            method_38785();
            if (v.field_1351 != dy) state.method_26204().method_9502(world, this);
            state.method_26204().method_9591(world, landedPos, state, this);
        } else if (dy < 0) {
            field_6017 -= (float) dy;
        }
    }

    private boolean blocksMovementAt(double bx, double by, double bz) {
        class_2680 state = world.method_8320(new class_2338((int) Math.floor(bx), (int) Math.floor(by), (int) Math.floor(bz)));
        return !state.method_26215() && state.method_26204().settings.collidable;
    }

    public int method_5628() { return id; }

    /** isTouchingWater: the entity's block holds water. */
    public boolean method_5799() { return world.method_8316(method_24515()).method_15767(class_3486.field_15517); }

    /** updateVelocity: adds the input, turned to the entity's yaw and scaled to the speed. */
    public void method_5724(float speed, class_243 movementInput) {
        double length = Math.sqrt(movementInput.field_1352 * movementInput.field_1352 + movementInput.field_1351 * movementInput.field_1351
                + movementInput.field_1350 * movementInput.field_1350);
        if (length < 1.0E-7) return;
        double scale = speed / Math.max(1.0, length);
        double sx = movementInput.field_1352 * scale, sy = movementInput.field_1351 * scale, sz = movementInput.field_1350 * scale;
        double sin = Math.sin(method_36454() * Math.PI / 180.0), cos = Math.cos(method_36454() * Math.PI / 180.0);
        class_243 v = method_18798();
        method_18800(v.field_1352 + sx * cos - sz * sin, v.field_1351 + sy, v.field_1350 + sz * cos + sx * sin);
    }

    public boolean method_24828() { return onGround; }

    public void method_24830(boolean onGround) { this.onGround = onGround; }

    public void method_18800(double x, double y, double z) { this.velocity = new class_243(x, y, z); }

    /** Resets the fall distance. */
    public void method_38785() { field_6017 = 0; }

    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) { return false; }

    public boolean method_5643(class_1282 source, float amount) { return false; }

    public class_8109 method_48923() { return world.method_48963(); }

    public void method_5719(class_1297 other) {
        method_5814(other.x, other.y, other.z);
        yaw = other.yaw;
        pitch = other.pitch;
    }

    public void method_5859(double x, double y, double z) { method_5814(x, y, z); }

    /** refreshPositionAndAngles. */
    /** getRotationVector: the unit vector the entity looks along. */
    public class_243 method_5720() {
        double pitchRad = method_36455() * Math.PI / 180.0, yawRad = -method_36454() * Math.PI / 180.0;
        return new class_243(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
    }

    public int method_31477() { return (int) Math.floor(x); }

    public int method_31478() { return (int) Math.floor(y); }

    public int method_31479() { return (int) Math.floor(z); }

    public class_243 method_19538() { return new class_243(x, y, z); }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** The box of the entity type's size, standing at the entity's position. */
    public class_238 method_5829() {
        class_4048 size = type.method_18386();
        double half = size.field_18067 / 2.0;
        return new class_238(x - half, y, z - half, x + half, y + size.field_18068, z + half);
    }

    public float method_17681() { return type.method_18386().field_18067; }

    public float method_17682() { return type.method_18386().field_18068; }

    public boolean method_5805() { return !removed; }

    public class_1297 method_5854() { return vehicle; }

    public boolean method_5740() { return noGravity; }

    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }

    public boolean method_5701() { return silent; }

    public void method_5803(boolean silent) { this.silent = silent; }

    public class_2561 method_5797() { return customName; }

    public void method_5665(class_2561 name) { this.customName = name; }

    /** hasCustomName. */
    public boolean method_16914() { return customName != null; }

    /** getDisplayName: the custom name, or the type's (entity.namespace.path). */
    public class_2561 method_5476() {
        if (customName != null) return customName;
        class_2960 id = class_7923.field_41177.method_10221(type);
        return class_2561.method_43471(id == null ? "entity.unregistered" : "entity." + id.method_12836() + "." + id.method_12832());
    }

    /** distanceTo another entity. */
    public float method_5739(class_1297 other) { return (float) Math.sqrt(method_5858(other)); }

    private boolean glowing, invulnerable;

    /** isGlowingLocal, setGlowing. */
    public boolean method_36361() { return glowing; }

    public void method_5834(boolean glowing) { this.glowing = glowing; }

    private boolean invisible;

    /** isInvisible, setInvisible. */
    public boolean method_5767() { return invisible; }

    public void method_5648(boolean invisible) { this.invisible = invisible; }

    /** isInvulnerable, setInvulnerable. */
    public boolean method_5655() { return invulnerable; }

    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }

    public boolean method_5807() { return customNameVisible; }

    public void method_5880(boolean visible) { this.customNameVisible = visible; }

    public class_3419 method_5634() { return class_3419.field_15254; }

    /** Plays the sound at the entity for everyone near, unless the entity is silent. */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        if (!silent && sound != null) world.method_43128(null, x, y, z, sound, method_5634(), volume, pitch);
    }

    protected void method_5712(class_2338 pos, class_2680 state) {}

    /** The stand-in has no generic entity sounds: these answer none unless a kind of entity has its own. */
    protected class_3414 method_5737() { return null; }

    protected class_3414 method_5625() { return null; }

    protected class_3414 method_5672() { return null; }

    /** Handles a status byte sent by {@link class_1937#method_8421}; plain entities ignore them. */
    public void method_5711(byte status) {}

    public class_1542 method_5775(class_1799 stack) { return method_5699(stack, 0.0F); }

    public class_1542 method_5706(class_1935 item) { return method_5775(new class_1799(item)); }

    public class_1542 method_5699(class_1799 stack, float yOffset) {
        if (stack.method_7960() || world.method_8608()) return null;
        class_1542 item = new class_1542(world, x, y + yOffset, z, stack);
        world.method_8649(item);
        return item;
    }

    public void method_31472() { removed = true; }

    /** getCommandTags: the entity's scoreboard tags (the /tag command's), kept with the entity. */
    public Set<String> method_5752() { return commandTags; }

    /** addCommandTag: at most 1024 tags, as the game allows. */
    public boolean method_5780(String tag) { return commandTags.size() < 1024 && commandTags.add(tag); }

    public boolean method_5738(String tag) { return commandTags.remove(tag); }

    public class_243 method_18798() { return velocity; }

    public void method_18799(class_243 velocity) { this.velocity = velocity; }

    /** addVelocity. */
    public void method_5762(double x, double y, double z) { method_18799(method_18798().method_1031(x, y, z)); }

    public float method_36454() { return yaw; }

    /** getHorizontalFacing: the direction of the yaw. */
    public class_2350 method_5735() { return class_2350.method_10150(yaw); }

    public void method_36456(float yaw) { this.yaw = yaw; }

    public float method_36455() { return pitch; }

    public void method_36457(float pitch) { this.pitch = pitch; }

    /** setPortalCooldown: ticks before a portal takes the entity again. */
    public void method_51850(int ticks) { this.portalCooldown = ticks; }

    /** The portal cooldown last set, for tests. */
    public int portalCooldown() { return portalCooldown; }

    /** hasVehicle. */
    public boolean method_5765() { return vehicle != null; }

    /** getEntityName: the UUID for entities without a name of their own. */
    public String method_5820() { return uuid.toString(); }

    /**
     * teleport to a level and place, facing yaw and pitch (the flags would make coordinates relative; the mod passes
     * none): the entity leaves its level's entity list and joins the destination's.
     */
    public boolean method_48105(class_3218 destination, double x, double y, double z, Set<class_2709> flags, float yaw, float pitch) {
        if (destination != world) {
            world.entities().remove(this);
            world = destination;
            destination.method_8649(this);
        }
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
        return true;
    }
}
