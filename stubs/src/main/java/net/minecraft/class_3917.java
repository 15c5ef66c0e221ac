// Stand-in for Minecraft's ScreenHandlerType (intermediary class_3917): makes a menu on the client from a sync id.
package net.minecraft;

public class class_3917<T extends class_1703> {
    private final class_3918<T> factory;

    public class_3917(class_3918<T> factory) { this.factory = factory; }

    public T method_17384(int syncId, class_1661 playerInventory) { return factory.create(syncId, playerInventory); }

    @Override public String toString() {
        class_2960 id = class_7923.field_41187.method_10221(this);
        return id == null ? "ScreenHandlerType" : id.toString();
    }

    /** Stand-in for ScreenHandlerType.Factory (intermediary class_3918). */
    @FunctionalInterface
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
