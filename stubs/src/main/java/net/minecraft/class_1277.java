// Stand-in for Minecraft's SimpleInventory (intermediary class_1277): a fixed number of slots in a list.
package net.minecraft;

public class class_1277 implements class_1263 {
    public final class_2371<class_1799> field_5828;

    public class_1277(int size) { this.field_5828 = class_2371.method_10213(size, class_1799.field_8037); }

    @Override public int method_5439() { return field_5828.size(); }

    @Override public class_1799 method_5438(int slot) { return slot >= 0 && slot < field_5828.size() ? field_5828.get(slot) : class_1799.field_8037; }

    @Override public void method_5447(int slot, class_1799 stack) {
        field_5828.set(slot, stack);
        if (!stack.method_7960() && stack.method_7947() > method_5444()) stack.method_7939(method_5444());
        // This notifies nobody here; Minecraft's SimpleInventory tells its registered listeners.
        method_5431();
    }

    @Override public boolean method_5443(class_1657 player) { return true; }
}
