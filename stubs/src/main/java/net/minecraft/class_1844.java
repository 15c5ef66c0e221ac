// Stand-in for Minecraft's PotionUtil (intermediary class_1844): a stack's potion, kept in its "Potion" NBT entry.
package net.minecraft;

public final class class_1844 {
    /** setPotion. */
    public static class_1799 method_8061(class_1799 stack, class_1842 potion) {
        stack.method_7948().method_10582("Potion", "minecraft:" + potion);
        return stack;
    }

    private class_1844() {}
}
