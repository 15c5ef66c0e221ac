// Stand-in for Minecraft's LivingEntity (intermediary class_1309).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_1291, class_1293> activeStatusEffects = new LinkedHashMap<>();

    protected class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    private final class_5131 attributes = new class_5131(class_5135.method_26873(method_5864()));
    private float health = method_6063();
    /** Ticks left of the red flash after a hit. */
    public int field_6235;
    private class_1309 attacker;
    private int lastAttackedTime;
    private class_2338 sleepingPosition;
    private class_1799 activeItemStack = class_1799.field_8037;
    private class_1268 activeHand = class_1268.field_5808;
    private int itemUseTimeLeft;
    /** The walking input the AI sets (forward speed) and the speed it walks at. */
    protected float field_6250;
    private float movementSpeed;

    /** createLivingAttributes: the attributes every living entity has. */
    public static class_5132.class_5133 method_26827() {
        return class_5132.method_26861().method_26867(class_5134.field_23716).method_26867(class_5134.field_23718)
                .method_26867(class_5134.field_23719).method_26867(class_5134.field_23724);
    }

    /** getAttributes. */
    public class_5131 method_6127() { return attributes; }

    /** getAttributeInstance: null when the entity's type lacks the attribute. */
    public class_1324 method_5996(class_1320 attribute) { return attributes.method_26842(attribute); }

    /** getAttributeValue. */
    public double method_26825(class_1320 attribute) { return attributes.value(attribute); }

    public float method_6032() { return health; }

    public void method_6033(float health) { this.health = Math.max(0.0F, Math.min(method_6063(), health)); }

    public float method_6063() { return (float) method_26825(class_5134.field_23716); }

    /** getArmor: the armour attribute, rounded down. */
    public int method_6096() { return (int) Math.floor(method_26825(class_5134.field_23724)); }

    /** heal: only the living heal. */
    public void method_6025(float amount) {
        if (method_6032() > 0.0F) method_6033(method_6032() + amount);
    }

    @Override public boolean method_5805() { return !method_31481() && method_6032() > 0.0F; }

    public boolean method_29504() { return method_6032() <= 0.0F; }

    /** Gliding on an elytra (the entity flag the game keeps for it). */
    boolean fallFlying;

    /** isFallFlying. */
    public boolean method_6128() { return fallFlying; }

    /**
     * damage: takes the health, flashes red, remembers a living attacker and cries out; at no health the entity dies
     * (its death sound, onDeath, then it leaves the level).
     */
    @Override public boolean method_5643(class_1282 source, float amount) {
        if (method_37908().method_8608() || method_29504() || amount <= 0.0F) return false;
        if (source.method_5529() instanceof class_1309 living) method_6015(living);
        method_6033(method_6032() - amount);
        field_6235 = 10;
        if (method_29504()) {
            method_5783(method_6002(), method_6107(), 1.0F);
            method_6078(source);
            method_31472();
        } else {
            method_5783(method_6011(source), method_6107(), 1.0F);
        }
        return true;
    }

    /** onDeath: Fabric's ServerLivingEntityEvents.AFTER_DEATH hears it on the server. */
    public void method_6078(class_1282 source) {
        if (!method_37908().method_8608()) net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
    }

    /** handleFallDamage: a block of fall is free for every three, then one point per block. */
    @Override public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        int damage = (int) Math.ceil((fallDistance - 3.0F) * damageMultiplier);
        if (damage <= 0) return false;
        method_5643(source, damage);
        return true;
    }

    /** tryAttack: a living entity on its own deals no blow (mobs do). */
    public boolean method_6121(class_1297 target) { return false; }

    public class_1309 method_6065() { return attacker; }

    /** setAttacker: remembered for five seconds. */
    public void method_6015(class_1309 attacker) {
        this.attacker = attacker;
        this.lastAttackedTime = field_6012;
    }

    /** isBaby: only entities with an age can be babies. */
    public boolean method_6109() { return false; }

    protected class_3414 method_6011(class_1282 source) { return null; }

    protected class_3414 method_6002() { return null; }

    protected float method_6107() { return 1.0F; }

    /** getRandom. */
    public class_5819 method_6051() { return field_5974; }

    /** setStackInHand: entities without hands keep nothing. */
    public void method_6122(class_1268 hand, class_1799 stack) {}

    /** sleep: lies down at the position (a bed's). */
    public void method_18403(class_2338 pos) {
        sleepingPosition = pos.method_10062();
        method_5814(pos.method_10263() + 0.5, pos.method_10264() + 0.6875, pos.method_10260() + 0.5);
    }

    /** wakeUp. */
    public void method_18400() { sleepingPosition = null; }

    public boolean method_6113() { return sleepingPosition != null; }

    public java.util.Optional<class_2338> method_18398() { return java.util.Optional.ofNullable(sleepingPosition); }

    /** setCurrentHand: starts using the item in the hand for as long as it takes. */
    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) return;
        activeItemStack = stack;
        activeHand = hand;
        itemUseTimeLeft = stack.method_7935();
    }

    public boolean method_6115() { return !activeItemStack.method_7960(); }

    public class_1799 method_6030() { return activeItemStack; }

    public class_1268 method_6058() { return activeHand; }

    public int method_6014() { return itemUseTimeLeft; }

    /** stopUsingItem: the item hears how much use was left, then the use ends. */
    public void method_6075() {
        if (method_6115()) activeItemStack.method_7909().method_7840(activeItemStack, method_37908(), this, itemUseTimeLeft);
        method_6021();
    }

    /** Whether the entity is swinging its hand, and which. */
    public boolean field_6252;
    public class_1268 field_6266;

    /** swingHand: starts the swing (the stand-in shows no animation; fromServer is about telling clients). */
    public void method_23667(class_1268 hand, boolean fromServer) {
        field_6252 = true;
        field_6266 = hand;
    }

    /** clearActiveItem. */
    public void method_6021() {
        activeItemStack = class_1799.field_8037;
        itemUseTimeLeft = 0;
    }

    /** Counts the item use down, the item hearing each tick; at the end the item is finished and its result goes into the hand. */
    private void tickActiveItemStack() {
        if (!method_6115()) return;
        if (method_5998(activeHand) != activeItemStack) {
            method_6021();
            return;
        }
        activeItemStack.method_7909().method_7852(method_37908(), this, activeItemStack, itemUseTimeLeft);
        if (--itemUseTimeLeft <= 0 && !method_37908().method_8608()) {
            class_1799 result = activeItemStack.method_7910(method_37908(), this);
            class_1268 hand = activeHand;
            method_6021();
            if (result != method_5998(hand)) method_6122(hand, result);
        }
    }

    /** getMovementSpeed: the speed the entity walks at, set by its AI. */
    public float method_6029() { return movementSpeed; }

    public void method_6125(float movementSpeed) { this.movementSpeed = movementSpeed; }

    /** setForwardSpeed. */
    public void method_5930(float forwardSpeed) { this.field_6250 = forwardSpeed; }

    /**
     * tickMovement: the hurt flash fades, the AI runs, and an entity that moves itself travels (players are moved by
     * their clients, so the server moves none).
     */
    public void method_6007() {
        if (field_6235 > 0) field_6235--;
        if (attacker != null && (!attacker.method_5805() || field_6012 - lastAttackedTime > 100)) attacker = null;
        method_6023();
        if (!(this instanceof class_1657)) method_6091(new class_243(0.0, 0.0, field_6250));
    }

    /** tickNewAi: nothing for a living entity without AI. */
    protected void method_6023() {}

    /**
     * travel: in water the entity swims (depth strider would speed it; the stand-in has no enchantments), on land
     * it walks with friction; gravity pulls it down (0.08 a tick, 0.01 with slow falling, up with levitation).
     */
    public void method_6091(class_243 movementInput) {
        double d = 0.08;
        boolean bl = method_18798().field_1351 <= 0.0;
        if (bl && method_6059(class_1294.field_5906)) {
            d = 0.01;
            method_38785();
        }
        class_3610 fluidState = method_37908().method_8316(method_24515());
        if (method_5799() && !fluidState.method_15769()) {
            double e = method_23318();
            float f = 0.8F;
            float g = 0.02F;
            float h = 0.0F;
            if (h > 3.0F) h = 3.0F;
            if (!method_24828()) h *= 0.5F;
            if (h > 0.0F) {
                f += (0.54600006F - f) * h / 3.0F;
                g += (method_6029() - g) * h / 3.0F;
            }
            method_5724(g, movementInput);
            moveByVelocity();
            class_243 v = method_18798();
            double y = v.field_1351 * 0.8F;
            if (!method_5740()) y -= d / 16.0;
            method_18800(v.field_1352 * f, y, v.field_1350 * f);
        } else {
            float friction = method_24828() ? 0.6F * 0.91F : 0.91F;
            float speed = method_24828() ? method_6029() * (0.21600002F / (friction * friction * friction)) : 0.02F;
            method_5724(speed, movementInput);
            moveByVelocity();
            class_243 v = method_18798();
            double y = v.field_1351;
            class_1293 levitation = method_6112(class_1294.field_5902);
            if (levitation != null) y += (0.05 * (levitation.method_5578() + 1) - y) * 0.2;
            else if (!method_5740()) y -= d;
            method_18800(v.field_1352 * friction, y * 0.98, v.field_1350 * friction);
        }
    }

    public abstract class_1799 method_5998(class_1268 hand);

    /** getEquippedStack: the hands' stacks; an entity without armour slots wears nothing. */
    public class_1799 method_6118(class_1304 slot) {
        if (slot == class_1304.field_6173) return method_5998(class_1268.field_5808);
        return slot == class_1304.field_6171 ? method_5998(class_1268.field_5810) : class_1799.field_8037;
    }

    /** equipStack: into a hand; an entity without armour slots keeps no armour. */
    public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.field_6173) method_6122(class_1268.field_5808, stack);
        else if (slot == class_1304.field_6171) method_6122(class_1268.field_5810, stack);
    }

    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }

    public class_1799 method_6079() { return method_5998(class_1268.field_5810); }

    /** sendToolBreakStatus: only the break animation and sound for the players around. */
    public void method_20236(class_1268 hand) {}


    /** addStatusEffect: a new effect, or an upgrade of the one already running. */
    public boolean method_6092(class_1293 effect) {
        class_1293 current = activeStatusEffects.get(effect.method_5579());
        if (current == null) {
            activeStatusEffects.put(effect.method_5579(), effect);
            return true;
        }
        return current.method_5590(effect);
    }

    public boolean method_6059(class_1291 effect) { return activeStatusEffects.containsKey(effect); }

    public class_1293 method_6112(class_1291 effect) { return activeStatusEffects.get(effect); }

    /** tick: the entity's own tick, then its status effects count down. */
    @Override public void method_5773() {
        super.method_5773();
        activeStatusEffects.values().removeIf(effect -> !effect.method_5585(this, () -> {}));
        tickActiveItemStack();
        method_6007();
    }
}
