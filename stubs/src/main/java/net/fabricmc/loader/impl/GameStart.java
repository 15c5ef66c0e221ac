// Stand-in for the game's start-up (Minecraft's bootstrap and integrated server), called by StandInLoader.
package net.fabricmc.loader.impl;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.class_2370;
import net.minecraft.class_2966;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class GameStart {
    private static MinecraftServer server;

    private GameStart() {
    }

    /** Loads the vanilla content, before any entrypoint. */
    public static void bootstrap() {
        class_2966.method_12851();
    }

    /** Runs after every main entrypoint, before the client ones: the registries freeze. */
    public static void afterMainEntrypoints() {
        class_7923.all().forEach(class_2370::freeze);
    }

    /** Runs after every client entrypoint: the client loads its models and makes its renderers. */
    public static void startClient() {
        net.minecraft.class_310.start();
    }

    /** Runs after every client entrypoint and the client's start. */
    public static void startServer() {
        server = new MinecraftServer();
    }

    /** The running integrated server. */
    public static MinecraftServer server() {
        return server;
    }

    /** A few lines for the start command's summary: what each registry holds, by namespace. */
    public static String summary() {
        StringBuilder out = new StringBuilder("Registered:");
        for (class_2370<?> registry : class_7923.all()) {
            Map<String, Integer> byNamespace = new TreeMap<>();
            registry.method_10235().forEach(id -> byNamespace.merge(id.method_12836(), 1, Integer::sum));
            out.append("\n  ").append(registry).append(": ").append(byNamespace);
        }
        return out.toString();
    }
}
