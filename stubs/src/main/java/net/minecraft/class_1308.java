// Stand-in for Minecraft's MobEntity (intermediary class_1308): a living entity with AI: goal and target selectors,
// navigation, a look control, a target, hand items and the persistence flags.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    protected final class_1408 field_6189;
    protected final class_1333 field_6206;
    protected int field_6194;
    private final class_2371<class_1799> handItems = class_2371.method_10213(2, class_1799.field_8037);
    private class_1309 target;
    private boolean persistent, aiDisabled;
    private int ambientSoundChance;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6189 = method_5965(world);
        this.field_6206 = new class_1333(this);
        if (world != null && !world.method_8608()) method_5959();
    }

    /** createMobAttributes: the living attributes plus a follow range of 16. */
    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0);
    }

    /** initGoals: kinds of mob add their goals here. */
    protected void method_5959() {}

    /** createNavigation. */
    protected class_1408 method_5965(class_1937 world) { return new class_1408(this, world); }

    public class_1408 method_5942() { return field_6189; }

    public class_1333 method_5988() { return field_6206; }

    /** getMaxHeadRotation. */
    public int method_5986() { return 75; }

    /** getMaxLookPitchChange. */
    public int method_5978() { return 40; }

    public class_1309 method_5968() { return target; }

    public void method_5980(class_1309 target) { this.target = target; }

    public boolean method_5947() { return persistent; }

    public void method_5971() { this.persistent = true; }

    public boolean method_5987() { return aiDisabled; }

    public void method_5977(boolean aiDisabled) { this.aiDisabled = aiDisabled; }

    @Override public class_1799 method_5998(class_1268 hand) { return handItems.get(hand.ordinal()); }

    @Override public void method_6122(class_1268 hand, class_1799 stack) { handItems.set(hand.ordinal(), stack); }

    /** The goals run, then the navigation moves the mob and the look control turns its head. */
    @Override protected void method_6023() {
        if (aiDisabled) return;
        field_6185.method_6275();
        field_6201.method_6275();
        field_6189.method_6360();
        field_6206.method_6231();
    }

    /** tick: now and then the mob makes its ambient sound. */
    @Override public void method_5773() {
        super.method_5773();
        if (method_5805() && field_5974.method_43048(1000) < ambientSoundChance++) {
            ambientSoundChance = -method_5970();
            method_5966();
        }
    }

    /** getMinAmbientSoundDelay. */
    public int method_5970() { return 80; }

    /** playAmbientSound. */
    public void method_5966() { method_5783(method_5994(), method_6107(), 1.0F); }

    /** getAmbientSound: none unless the kind of mob has one. */
    protected class_3414 method_5994() { return null; }

    /** interact: a mob answers through its interactMob. */
    @Override public class_1269 method_5688(class_1657 player, class_1268 hand) {
        if (!method_5805()) return class_1269.field_5811;
        return method_5992(player, hand);
    }

    /** interactMob. */
    protected class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5811; }

    /** tryAttack: a blow of the mob's attack damage. */
    @Override public boolean method_6121(class_1297 target) {
        float damage = (float) method_26825(class_5134.field_23721);
        return target.method_5643(method_48923().method_48812(this), damage);
    }

    /**
     * convertTo: a new entity of the type takes this one's place (position, age, name, AI, silence, persistence);
     * this one leaves the level. Null if the type makes no entity.
     */
    public <T extends class_1308> T method_29243(class_1299<T> type, boolean keepEquipment) {
        if (method_31481()) return null;
        T converted = type.method_5883(method_37908());
        if (converted == null) return null;
        converted.method_5719(this);
        converted.method_7217(method_6109());
        converted.method_5977(method_5987());
        if (method_5797() != null) {
            converted.method_5665(method_5797());
            converted.method_5880(method_5807());
        }
        if (method_5947()) converted.method_5971();
        converted.method_5803(method_5701());
        if (keepEquipment) {
            for (class_1268 hand : class_1268.values()) converted.method_6122(hand, method_5998(hand).method_7972());
        }
        method_37908().method_8649(converted);
        method_31472();
        return converted;
    }

    /** setBaby: only kinds of mob with an age grow up. */
    public void method_7217(boolean baby) {}
}
