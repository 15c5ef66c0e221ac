// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222).
package net.minecraft;

public class class_3222 extends class_1657 {
    public final class_3225 field_13974 = new class_3225(this);

    public class_3222(class_3218 world) { super(class_1299.field_6097, world); }

    private final class_2985 advancementTracker = new class_2985();

    /** getAdvancementTracker. */
    public class_2985 method_14236() { return advancementTracker; }

    /** getServerWorld. */
    public class_3218 method_51469() { return (class_3218) method_37908(); }

    private int screenHandlerSyncId;

    /** openHandledScreen: closes the open menu, then makes the factory's menu with the next sync id (1 to 100). */
    @Override public java.util.OptionalInt method_17355(class_3908 factory) {
        if (factory == null) return java.util.OptionalInt.empty();
        if (field_7512 != field_7498) method_7346();
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        class_1703 handler = factory.createMenu(screenHandlerSyncId, method_31548(), this);
        if (handler == null) return java.util.OptionalInt.empty();
        field_7512 = handler;
        return java.util.OptionalInt.of(screenHandlerSyncId);
    }
}
