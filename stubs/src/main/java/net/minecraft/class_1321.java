// Stand-in for Minecraft's TameableEntity (intermediary class_1321): an animal with an owner, told to sit or not
// (isSitting) and shown sitting (isInSittingPose).
package net.minecraft;

import java.util.UUID;

public abstract class class_1321 extends class_1429 {
    private boolean tamed, sitting, inSittingPose;
    private UUID ownerUuid;

    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) { super(type, world); }

    public boolean method_6181() { return tamed; }

    public void method_6173(boolean tamed) { this.tamed = tamed; }

    public UUID method_6139() { return ownerUuid; }

    public void method_6174(UUID uuid) { this.ownerUuid = uuid; }

    /** setOwner: tamed by the player. */
    public void method_6170(class_1657 player) {
        method_6173(true);
        method_6174(player.method_5667());
    }

    /** getOwner: the owner, when in this level. */
    public class_1309 method_35057() {
        if (ownerUuid == null) return null;
        for (class_1297 entity : method_37908().entities()) {
            if (entity instanceof class_1657 player && ownerUuid.equals(player.method_5667())) return player;
        }
        return null;
    }

    /** isOwner. */
    public boolean method_6171(class_1309 entity) { return ownerUuid != null && ownerUuid.equals(entity.method_5667()); }

    /** isSitting: told to sit. */
    public boolean method_24345() { return sitting; }

    /** setSitting. */
    public void method_24346(boolean sitting) { this.sitting = sitting; }

    /** isInSittingPose. */
    public boolean method_6172() { return inSittingPose; }

    /** setInSittingPose. */
    public void method_6179(boolean inSittingPose) { this.inSittingPose = inSittingPose; }

    /** The level as the Tameable interface sees it. */
    public class_1924 method_48926() { return method_37908(); }
}
