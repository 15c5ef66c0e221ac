// Stand-in for Minecraft's DispenserBlockEntity (intermediary class_2601): nine slots.
package net.minecraft;

public class class_2601 extends class_2586 {
    private final class_2371<class_1799> inventory = class_2371.method_10213(9, class_1799.field_8037);

    public class_2601(class_2338 pos, class_2680 state) { super(class_2591.field_11887, pos, state); }

    public class_1799 method_5438(int slot) { return inventory.get(slot); }

    /**
     * Only stores it; the game's also caps the count.
     */
    public void method_5447(int slot, class_1799 stack) { inventory.set(slot, stack); }

    public int method_5439() { return inventory.size(); }
}
