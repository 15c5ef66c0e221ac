// Stand-in for Minecraft's ChiseledBookshelfBlockEntity (intermediary class_7716): six slots of one book each; each
// change shows in the block's slot-occupied property.
package net.minecraft;

/**
 * Unlike Minecraft's block entity, this stub keeps no last used slot for comparator output, reads
 * and writes no NBT and leaves the per-slot stack limit at its default.
 */
public class class_7716 extends class_2586 implements class_1263 {
    private final class_2371<class_1799> inventory = class_2371.method_10213(6, class_1799.field_8037);

    public class_7716(class_2338 pos, class_2680 state) { super(class_2591.field_40330, pos, state); }

    @Override public int method_5439() { return inventory.size(); }

    @Override public class_1799 method_5438(int slot) { return inventory.get(slot); }

    @Override public void method_5447(int slot, class_1799 stack) {
        if (!stack.method_31573(class_3489.field_40109)) return;
        inventory.set(slot, stack);
        updateState(slot);
    }

    @Override public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = inventory.get(slot);
        inventory.set(slot, class_1799.field_8037);
        if (!stack.method_7960()) updateState(slot);
        return stack;
    }

    private void updateState(int slot) {
        if (field_11863 == null) return;
        class_2680 state = field_11863.method_8320(field_11867).method_11657(class_7714.SLOTS.get(slot), !inventory.get(slot).method_7960());
        field_11863.method_8652(field_11867, state, 3);
    }
}
