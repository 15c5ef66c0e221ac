// Stand-in for Minecraft's ItemGroup (intermediary class_1761): a creative tab with a lazy icon and entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_1761 {
    private final Supplier<class_1799> iconSupplier;
    private final Consumer<class_7704> entries;
    private class_1799 icon;
    private List<class_1799> displayStacks = List.of();

    private class_1761(Supplier<class_1799> iconSupplier, Consumer<class_7704> entries) {
        this.iconSupplier = iconSupplier;
        this.entries = entries;
    }

    public class_1799 method_7747() {
        if (icon == null) icon = iconSupplier.get();
        return icon;
    }

    /** Collects the tab's entries: its own, then those added by Fabric's ItemGroupEvents for its key. */
    public void method_47306() {
        List<class_1799> stacks = new ArrayList<>();
        class_7704 collector = stacks::add;
        entries.accept(collector);
        class_7923.field_44687.method_29113(this).ifPresent(key ->
                net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(
                        new net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries(stacks)));
        displayStacks = List.copyOf(stacks);
    }

    public List<class_1799> method_47313() { return displayStacks; }

    /** Stand-in for ItemGroup.Builder (intermediary class_7913). */
    public static class class_7913 {
        private Supplier<class_1799> icon = () -> class_1799.field_8037;
        private Consumer<class_7704> entries = e -> {};

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47317(Consumer<class_7704> entries) {
            this.entries = entries;
            return this;
        }

        public class_1761 method_47324() { return new class_1761(icon, entries); }
    }
}
