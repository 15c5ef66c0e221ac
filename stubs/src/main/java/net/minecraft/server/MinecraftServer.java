// Stand-in for Minecraft's MinecraftServer (the integrated server): the levels by key and the recipe manager.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

import net.minecraft.class_1863;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> levels = new LinkedHashMap<>();
    private final class_1863 recipeManager = new class_1863();

    public MinecraftServer() {
        levels.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179));
    }

    public class_3218 method_30002() { return levels.get(class_1937.field_25179); }

    public class_3218 method_3847(class_5321<class_1937> key) { return levels.get(key); }

    public Iterable<class_3218> method_3738() { return levels.values(); }

    public class_1863 method_3772() { return recipeManager; }

    /** One server tick: every level, then Fabric's end-of-tick listeners. */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        for (class_3218 level : levels.values()) level.method_18765(shouldKeepTicking);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
