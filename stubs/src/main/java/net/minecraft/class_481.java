// Stand-in for Minecraft's CreativeInventoryScreen (intermediary class_481): the creative tabs that should display,
// the selected tab (kept across screens) and its items; a search tab lists the items of the tab whose name holds the
// typed text.
package net.minecraft;

import java.util.List;
import java.util.Locale;

public class class_481 extends class_465<class_481.class_483> {
    /** selectedTab. */
    private static class_1761 field_2896;
    /** searchBox. */
    private class_342 field_2894;

    public class_481(class_1657 player, class_7699 enabledFeatures, boolean operatorTabEnabled) {
        super(new class_483(player), player.method_31548(), class_2561.method_43470(""));
        this.field_2792 = 195;
        this.field_2779 = 136;
    }

    /** The tabs shown: every registered tab that should display, its items collected first. */
    public List<class_1761> tabs() {
        class_7923.field_44687.forEach(class_1761::method_47306);
        return class_7923.field_44687.method_10220().filter(class_1761::method_47311).toList();
    }

    @Override protected void method_25426() {
        super.method_25426();
        field_2894 = new class_342(field_22793, field_2776 + 82, field_2800 + 6, 80, 9, class_2561.method_43471("itemGroup.search"));
        method_2466(field_2896 != null ? field_2896 : tabs().get(0));
    }

    @Override protected void method_37432() { super.method_37432(); }

    /** setSelectedTab (private in the game, where a click on a tab calls it): lists the tab's items, or searches. */
    public void method_2466(class_1761 group) {
        field_2896 = group;
        field_2797.field_2897.clear();
        field_2894.method_1852("");
        if (group.method_47312() == class_1761.class_7916.field_41055) {
            method_2464();
        } else {
            field_2797.field_2897.addAll(group.method_47313());
            field_2797.method_2473(0.0F);
        }
    }

    /** search. */
    private void method_2464() {
        field_2797.field_2897.clear();
        String search = field_2894.method_1882().toLowerCase(Locale.ROOT);
        for (class_1799 stack : field_2896.method_47313()) {
            if (stack.method_7964().getString().toLowerCase(Locale.ROOT).contains(search)) field_2797.field_2897.add(stack);
        }
        field_2797.method_2473(0.0F);
    }

    @Override public boolean method_25400(char chr, int modifiers) {
        if (field_2896.method_47312() != class_1761.class_7916.field_41055) return false;
        String before = field_2894.method_1882();
        if (!field_2894.method_25400(chr, modifiers)) return false;
        if (!before.equals(field_2894.method_1882())) method_2464();
        return true;
    }

    @Override protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {}

    @Override protected void method_2388(class_332 context, int mouseX, int mouseY) {}

    /** Stand-in for CreativeInventoryScreen.CreativeScreenHandler (intermediary class_483): the listed items. */
    public static class class_483 extends class_1703 {
        /** itemList. */
        public final class_2371<class_1799> field_2897 = class_2371.method_10211();
        private float scrollPosition;

        public class_483(class_1657 player) { super(null, 0); }

        /** scrollItems: the rows shown start at the position (0 top, 1 bottom); the stand-in keeps the position. */
        public void method_2473(float position) { scrollPosition = position; }

        @Override public class_1799 method_7601(class_1657 player, int slot) { return class_1799.field_8037; }

        @Override public boolean method_7597(class_1657 player) { return true; }
    }
}
