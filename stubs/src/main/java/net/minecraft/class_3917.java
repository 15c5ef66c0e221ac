// Stand-in for Minecraft's ScreenHandlerType (intermediary class_3917): makes a menu on the client from a sync id.
package net.minecraft;

public class class_3917<T extends class_1703> {
    /** GENERIC_9X3: three rows of a plain inventory. */
    public static final class_3917<class_1707> field_17326 = class_2378.method_10230(class_7923.field_41187, new class_2960("generic_9x3"),
            new class_3917<>((syncId, inventory) -> new class_1707(class_3917.field_17326, syncId, inventory, new class_1277(27), 3)));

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
