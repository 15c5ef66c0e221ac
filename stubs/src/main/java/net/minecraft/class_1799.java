// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item, a count, damage and an NBT compound.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1792) null, 0);

    private final class_1792 item;
    private int count;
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

    public void method_7980(class_2487 nbt) { this.nbt = nbt; }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        if (nbt != null) copy.nbt = nbt.method_10553();
        return copy;
    }

    public boolean method_31574(class_1792 item) { return method_7909() == item; }

    public class_1269 method_7981(class_1838 context) { return method_7909().method_7884(context); }

    @Override public String toString() { return method_7947() + " " + method_7909(); }
}
