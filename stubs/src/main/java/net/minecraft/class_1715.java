// Stand-in for Minecraft's CraftingInventory (intermediary class_1715): a width x height grid.
package net.minecraft;

import java.util.List;

public class class_1715 implements class_8566 {
    private final class_2371<class_1799> stacks;
    private final int width, height;

    public class_1715(Object handler, int width, int height) {
        this.stacks = class_2371.method_10213(width * height, class_1799.field_8037);
        this.width = width;
        this.height = height;
    }

    @Override public int method_5439() { return stacks.size(); }

    @Override public class_1799 method_5438(int slot) { return stacks.get(slot); }

    /**
     * Setting a slot tells no menu here, and the handler argument is ignored; the game's version
     * calls its handler's onContentChanged.
     */
    @Override public void method_5447(int slot, class_1799 stack) { stacks.set(slot, stack); }

    @Override public int method_17398() { return width; }

    @Override public int method_17397() { return height; }

    @Override public List<class_1799> method_51305() { return List.copyOf(stacks); }
}
