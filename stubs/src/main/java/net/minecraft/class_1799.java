// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item, a count, damage and an NBT compound.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1792) null, 0);

    private final class_1792 item;
    private int count;
    private int damage;
    private class_2487 nbt;

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }

    public boolean method_7960() { return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0; }

    public int method_7947() { return method_7960() ? 0 : count; }

    public void method_7939(int count) { this.count = count; }

    public void method_7933(int amount) { count += amount; }

    public void method_7934(int amount) { count -= amount; }

    public int method_7914() { return method_7909().method_7882(); }

    public boolean method_7985() { return !method_7960() && nbt != null && !nbt.method_33133(); }

    public class_2487 method_7969() { return nbt; }

    /**
     * Damage stays in its own field, so a Damage entry in the new compound is not applied, unlike
     * in the game.
     */
    public void method_7980(class_2487 nbt) { this.nbt = nbt; }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    /** getSubNbt: the compound under the key, or null. */
    public class_2487 method_7941(String key) {
        return nbt != null && nbt.method_10573(key, 10) ? nbt.method_10562(key) : null;
    }

    /** getOrCreateSubNbt: the compound under the key, made and stored if absent. */
    public class_2487 method_7911(String key) {
        class_2487 root = method_7948();
        if (root.method_10573(key, 10)) return root.method_10562(key);
        class_2487 sub = new class_2487();
        root.method_10566(key, sub);
        return sub;
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        if (nbt != null) copy.nbt = nbt.method_10553();
        copy.damage = damage;
        return copy;
    }

    public class_1799 method_46651(int count) {
        if (method_7960()) return field_8037;
        class_1799 copy = method_7972();
        copy.method_7939(count);
        return copy;
    }

    public boolean method_31573(class_6862<class_1792> tag) { return tag.contains(class_7923.field_41178.method_10221(method_7909())); }

    /** isSuitableFor. */
    public boolean method_7951(class_2680 state) { return method_7909().method_7856(state); }

    /**
     * The game also treats a stack whose tag sets Unbreakable as not damageable; that tag is
     * ignored here.
     */
    public boolean method_7963() { return !method_7960() && method_7909().method_7846(); }

    public int method_7936() { return method_7909().method_7841(); }

    public int method_7919() { return damage; }

    /** isDamaged. */
    public boolean method_7986() { return method_7963() && damage > 0; }

    public void method_7974(int damage) { this.damage = Math.max(0, damage); }

    /** damage: wears the item, unless a creative player holds it; at its max damage it breaks and the callback runs. */
    public <T extends class_1309> void method_7956(int amount, T entity, java.util.function.Consumer<T> breakCallback) {
        if (entity.method_37908().method_8608() || !method_7963()) return;
        if (entity instanceof class_1657 player && player.method_31549().field_7477) return;
        // The full amount of wear is added here, whereas the game first lets Unbreaking cancel
        // some of it and counts a broken-item stat.
        damage += amount;
        if (damage >= method_7936()) {
            breakCallback.accept(entity);
            method_7934(1);
            damage = 0;
        }
    }


    /** split: takes up to the amount off this stack into a new one. */
    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 part = method_46651(taken);
        method_7934(taken);
        return part;
    }

    /** isStackable. */
    public boolean method_7946() { return method_7914() > 1 && !method_7963(); }

    /** canCombine: the same item with the same NBT (damage is part of the NBT in the game). */
    public static boolean method_31577(class_1799 first, class_1799 second) {
        return first.method_7909() == second.method_7909() && first.damage == second.damage
                && java.util.Objects.equals(first.method_7969(), second.method_7969());
    }

    /** getName. */
    public class_2561 method_7964() { return method_7909().method_7864(this); }

    /** getRepairCost: the tag's RepairCost, else 0. */
    public int method_7928() { return nbt != null && nbt.method_10573("RepairCost", 3) ? nbt.method_10550("RepairCost") : 0; }

    /** getTooltip: the name, the item's own lines, then Fabric's tooltip callbacks' lines. */
    public java.util.List<class_2561> method_7950(class_1657 player, class_1836 context) {
        // The game's tooltip also lists enchantments and attribute modifiers; neither kind of line
        // is added here.
        java.util.List<class_2561> lines = new java.util.ArrayList<>(java.util.List.of(method_7964()));
        method_7909().method_7851(this, player == null ? null : player.method_37908(), lines, context);
        net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback.EVENT.invoker().getTooltip(this, context, lines);
        return lines;
    }

    /** writeNbt: id, Count and tag (damage is kept in the tag as Damage). */
    public class_2487 method_7953(class_2487 out) {
        out.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(method_7909())));
        out.method_10567("Count", (byte) method_7947());
        class_2487 tag = nbt == null ? null : nbt.method_10553();
        if (damage > 0) {
            if (tag == null) tag = new class_2487();
            tag.method_10569("Damage", damage);
        }
        if (tag != null) out.method_10566("tag", tag);
        return out;
    }

    /** fromNbt. */
    public static class_1799 method_7915(class_2487 in) {
        class_1792 item = class_7923.field_41178.method_10223(new class_2960(in.method_10558("id")));
        if (item == null) return field_8037;
        class_1799 stack = new class_1799(item, in.method_10571("Count"));
        if (in.method_10573("tag", 10)) {
            class_2487 tag = in.method_10562("tag").method_10553();
            stack.damage = Math.max(0, tag.method_10550("Damage"));
            // The game keeps Damage inside the tag, but here it moves to the field and a tag left
            // empty becomes null.
            tag.method_10551("Damage");
            if (!tag.method_33133()) stack.nbt = tag;
        }
        return stack;
    }

    public boolean method_31574(class_1792 item) { return method_7909() == item; }

    /**
     * Unlike the game, there is no adventure-mode placement check and no use stat here; the
     * context goes straight to the item.
     */
    public class_1269 method_7981(class_1838 context) { return method_7909().method_7884(context); }

    /** getMaxUseTime. */
    public int method_7935() { return method_7909().method_7881(this); }

    /** getUseAction. */
    public class_1839 method_7976() { return method_7909().method_7853(this); }

    /** use: the item's use in the air. */
    public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) { return method_7909().method_7836(world, user, hand); }

    /** finishUsing. */
    public class_1799 method_7910(class_1937 world, class_1309 user) { return method_7909().method_7861(this, world, user); }

    @Override public String toString() { return method_7947() + " " + method_7909(); }
}
