// Stand-in for Minecraft's MinecraftClient (intermediary class_310): the one client, started after the client
// entrypoints: it loads the models and makes the entity renderers. Its player is the server player it plays (one JVM).
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    /** world: the level shown, or null. */
    public class_638 field_1687;
    /** player. */
    public class_1657 field_1724;
    /** interactionManager. */
    public final class_636 field_1761 = new class_636(this);
    private final class_776 blockRenderManager;
    private final class_898 entityRenderDispatcher;
    private final class_824 blockEntityRenderDispatcher = new class_824();

    private class_310() {
        this.blockRenderManager = new class_776(new class_1088(new class_3300()).blockModels);
        this.entityRenderDispatcher = new class_898(blockRenderManager);
    }

    /** Starts the client. */
    public static void start() { instance = new class_310(); }

    /** getInstance. */
    public static class_310 method_1551() { return instance; }

    /** getBlockEntityRenderDispatcher. */
    public class_824 method_31975() { return blockEntityRenderDispatcher; }

    /** getBlockRenderManager. */
    public class_776 method_1541() { return blockRenderManager; }

    /** getEntityRenderDispatcher. */
    public class_898 method_1561() { return entityRenderDispatcher; }

    /** hasOutline: the entity glows. */
    public boolean method_27022(class_1297 entity) { return entity.method_36361(); }
}
