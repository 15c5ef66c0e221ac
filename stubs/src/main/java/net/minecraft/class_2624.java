// Stand-in for Minecraft's LockableContainerBlockEntity (intermediary class_2624): a block entity with slots that
// opens a named menu.
package net.minecraft;

public abstract class class_2624 extends class_2586 implements class_1263, class_3908 {
    protected class_2624(class_2591<?> type, class_2338 pos, class_2680 state) { super(type, pos, state); }

    /** The slots, as the newer game names them (getItems / setItems). */
    protected abstract class_2371<class_1799> getItems();

    protected abstract void setItems(class_2371<class_1799> items);

    /** getContainerName. */
    protected abstract class_2561 method_17823();

    /** createScreenHandler. */
    protected abstract class_1703 method_5465(int syncId, class_1661 playerInventory);

    @Override public int method_5439() { return getItems().size(); }

    @Override public class_1799 method_5438(int slot) { return getItems().get(slot); }

    @Override public void method_5447(int slot, class_1799 stack) {
        getItems().set(slot, stack);
        if (!stack.method_7960() && stack.method_7947() > method_5444()) stack.method_7939(method_5444());
        method_5431();
    }

    @Override public class_2561 method_5476() { return method_17823(); }

    /** checkUnlocked: the stand-in's containers carry no lock (no Lock NBT is read), so every player may open them. */
    public boolean method_17489(class_1657 player) { return true; }

    @Override public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return method_5465(syncId, playerInventory);
    }
}
