// Stand-in for Minecraft's ItemGroup (intermediary class_1761): a creative tab with a lazy icon and entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_1761 {
    private final Supplier<class_1799> iconSupplier;
    private final class_7914 entries;
    private final class_7916 type;
    private class_1799 icon;
    private List<class_1799> displayStacks = List.of();

    private class_1761(Supplier<class_1799> iconSupplier, class_7914 entries, class_7916 type) {
        this.iconSupplier = iconSupplier;
        this.entries = entries;
        this.type = type;
    }

    /** getType. */
    public class_7916 method_47312() { return type; }

    /** shouldDisplay: a category tab only when it has items. */
    public boolean method_47311() { return type != class_7916.CATEGORY || !displayStacks.isEmpty(); }

    public class_1799 method_7747() {
        if (icon == null) icon = iconSupplier.get();
        return icon;
    }

    /** Collects the tab's entries: its own, then those added by Fabric's ItemGroupEvents for its key. */
    public void method_47306() {
        List<class_1799> stacks = new ArrayList<>();
        class_7704 collector = stacks::add;
        entries.accept(new class_8128(), collector);
        class_7923.field_44687.method_29113(this).ifPresent(key ->
                net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(
                        new net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries(stacks)));
        displayStacks = List.copyOf(stacks);
    }

    public List<class_1799> method_47313() { return displayStacks; }

    /** Stand-in for ItemGroup.Builder (intermediary class_7913). */
    public static class class_7913 {
        private Supplier<class_1799> icon = () -> class_1799.field_8037;
        private class_7914 entries = (context, e) -> {};
        private class_7915 row = class_7915.field_41049;
        private int column;
        private class_2561 displayName;
        private class_7916 type = class_7916.CATEGORY;
        private String texture = "items.png";

        public class_7913() {}

        public class_7913(class_7915 row, int column) {
            this.row = row;
            this.column = column;
        }

        /** displayName. */
        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        /** type. */
        protected class_7913 method_47318(class_7916 type) {
            this.type = type;
            return this;
        }

        /** texture: the background picture's file name. */
        public class_7913 method_47319(String texture) {
            this.texture = texture;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47317(class_7914 entries) {
            this.entries = entries;
            return this;
        }

        public class_1761 method_47324() { return new class_1761(icon, entries, type); }
    }

    /** Stand-in for ItemGroup.EntryCollector (intermediary class_7914): adds a tab's own entries. */
    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    /** Stand-in for ItemGroup.DisplayContext (intermediary class_8128): what the tab is shown with (nothing here). */
    public static final class class_8128 {}

    /** Stand-in for ItemGroup.Row (intermediary class_7915): the row of tabs a tab sits in. */
    public enum class_7915 { field_41049, field_41050 }

    /** Stand-in for ItemGroup.Type (intermediary class_7916): an ordinary category tab, or a search tab. */
    public enum class_7916 { CATEGORY, field_41055 }
}
