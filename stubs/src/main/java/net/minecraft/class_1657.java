// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): an inventory, abilities and a level.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final class_1656 abilities = new class_1656();
    private final class_1661 inventory = new class_1661(this);
    private final class_1796 itemCooldownManager = new class_1796();
    private final java.util.Map<class_3445<?>, Integer> stats = new java.util.HashMap<>();
    private final java.util.List<class_2561> messages = new java.util.ArrayList<>();

    protected class_1657(class_1299<?> type, class_1937 world) { super(type, world); }

    public class_1656 method_31549() { return abilities; }

    public boolean method_7337() { return abilities.field_7477; }

    public class_1661 method_31548() { return inventory; }

    private java.util.Optional<class_4208> lastDeathPos = java.util.Optional.empty();

    /** getLastDeathPos. */
    public java.util.Optional<class_4208> method_43122() { return lastDeathPos; }

    /** setLastDeathPos. */
    public void method_43120(java.util.Optional<class_4208> lastDeathPos) { this.lastDeathPos = lastDeathPos; }

    /** wakeUp: gets out of bed (the stand-in keeps no sleep timer or count of sleeping players). */
    public void method_7358(boolean skipSleepTimer, boolean updateSleepingPlayers) { method_18400(); }

    private final class_1730 enderChestInventory = new class_1730();

    /** getEnderChestInventory. */
    public class_1730 method_7274() { return enderChestInventory; }

    /** getItemCooldownManager. */
    public class_1796 method_7357() { return itemCooldownManager; }

    /** incrementStat. */
    public void method_7259(class_3445<?> stat) { stats.merge(stat, 1, Integer::sum); }

    /** incrementStat of a custom stat. */
    public void method_7281(class_2960 stat) { method_7259(class_3468.field_15419.method_14956(stat)); }

    /** increaseStat. */
    public void method_7342(class_3445<?> stat, int amount) { stats.merge(stat, amount, Integer::sum); }

    /** canPlaceOn: a player allowed to build may use items anywhere (the stand-in has no adventure-mode lists). */
    public boolean method_7343(class_2338 pos, class_2350 facing, class_1799 stack) { return abilities.field_7476; }


    /** playerScreenHandler: the player's own menu. */
    public final class_1723 field_7498 = new class_1723(inventory, !method_37908().method_8608(), this);

    /** currentScreenHandler: the open menu, the player's own while no other is open. */
    public class_1703 field_7512 = field_7498;

    /** openHandledScreen: only a server player opens menus. */
    public java.util.OptionalInt method_17355(class_3908 factory) { return java.util.OptionalInt.empty(); }

    /** closeHandledScreen. */
    public void method_7346() {
        field_7512.method_7595(this);
        field_7512 = field_7498;
    }

    /** A stat's count (stand-in accessor, in place of the stat handler). */
    public int stat(class_3445<?> stat) { return stats.getOrDefault(stat, 0); }

    /** sendMessage: to chat, or to the action bar over the hotbar when overlay is true; kept in order. */
    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }

    /** The messages sent to the player so far (stand-in accessor). */
    public java.util.List<class_2561> messages() { return messages; }

    /** tick: the living entity's tick, then the inventory's stacks tick and the item cooldowns count down. */
    @Override public void method_5773() {
        super.method_5773();
        inventory.method_7381();
        itemCooldownManager.method_7903();
    }

    @Override public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.method_7391() : inventory.field_7544.get(0);
    }

    /**
     * interact: a player's use of an entity, in the game's order: Fabric's UseEntityCallback (fired as the use
     * arrives from the client), then the entity's own use.
     */
    public class_1269 method_7287(class_1297 entity, class_1268 hand) {
        class_1269 result = net.fabricmc.fabric.api.event.player.UseEntityCallback.EVENT.invoker().interact(this, method_37908(), hand, entity, null);
        if (result != class_1269.field_5811) return result;
        return entity.method_5688(this, hand);
    }

    /** startFallFlying: the player begins gliding, as when jumping in the air with an elytra on. */
    public void method_23669() { fallFlying = true; }

    /** getEquippedStack: armour from the inventory's armour list. */
    @Override public class_1799 method_6118(class_1304 slot) {
        return slot.armorIndex() < 0 ? super.method_6118(slot) : inventory.field_7548.get(slot.armorIndex());
    }

    @Override public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot.armorIndex() < 0) super.method_5673(slot, stack);
        else inventory.field_7548.set(slot.armorIndex(), stack);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {

        if (hand == class_1268.field_5808) inventory.field_7547.set(inventory.field_7545, stack);
        else inventory.field_7544.set(0, stack);
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        class_1542 entity = new class_1542(method_37908(), method_23317(), method_23320() - 0.3, method_23321(), stack);
        entity.field_7202 = 40;
        entity.thrower = method_5667();
        method_37908().method_8649(entity);
        return entity;
    }
}
