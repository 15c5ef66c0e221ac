// Stand-in for Minecraft's Bootstrap (intermediary class_2966): loads the vanilla content in the game's order.
package net.minecraft;

public final class class_2966 {
    private static boolean initialized;

    public static synchronized void method_12851() {
        if (initialized) return;
        initialized = true;
        class_3612.field_15906.hashCode();
        class_2246.field_10124.hashCode();
        class_2398.field_11203.hashCode();
        class_1802.field_8162.hashCode();
        class_2591.field_11896.hashCode();
        class_1294.field_5917.hashCode();
        class_1299.field_6085.hashCode();
        class_1535.bootstrap();
        class_7706.method_51315(class_7923.field_44687);
    }

    private class_2966() {}
}
