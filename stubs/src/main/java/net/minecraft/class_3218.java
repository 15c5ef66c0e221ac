// Stand-in for Minecraft's ServerWorld (intermediary class_3218).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(false, key);
        this.server = server;
    }

    public MinecraftServer method_8503() { return server; }

    public void method_18765(java.util.function.BooleanSupplier shouldKeepTicking) {
        time++;
        tickContents(class_5819.method_43047());
    }
}
