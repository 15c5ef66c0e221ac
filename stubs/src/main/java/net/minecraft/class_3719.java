// Stand-in for Minecraft's BarrelBlockEntity (intermediary class_3719): 27 slots.
package net.minecraft;

public class class_3719 extends class_2586 implements class_1263 {
    private final class_2371<class_1799> inventory = class_2371.method_10213(27, class_1799.field_8037);

    public class_3719(class_2338 pos, class_2680 state) { this(class_2591.field_16411, pos, state); }

    protected class_3719(class_2591<?> type, class_2338 pos, class_2680 state) { super(type, pos, state); }

    @Override public int method_5439() { return inventory.size(); }

    @Override public class_1799 method_5438(int slot) { return inventory.get(slot); }

    /**
     * Stores the stack as given; vanilla's barrel also caps its count and marks itself dirty.
     */
    @Override public void method_5447(int slot, class_1799 stack) { inventory.set(slot, stack); }
}
