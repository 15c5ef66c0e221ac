// Stand-in for Fabric Loader's Knot launcher: runs the "main" then "client" entrypoints of every fabric.mod.json on
// the class path and starts the game stand-in. Mixins are applied by the agent (net.fabricmc.loader.impl.mixin).
package net.fabricmc.loader.impl;

import com.google.gson.JsonObject;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.mixin.MixinAgent;
import net.fabricmc.loader.impl.mixin.ModFiles;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public final class StandInLoader {
    private static boolean started;
    private static Throwable failure;
    private static int mainRun;
    private static int clientRun;

    private StandInLoader() {
    }

    /** Starts the mod once; later calls return at once, or throw again what the first one threw. */
    public static synchronized void start() {
        if (failure != null) throw new IllegalStateException("The stand-in loader failed to start", failure);
        if (started) return;
        started = true;
        try {
            GameStart.bootstrap();
            // The first entrypoint that throws ends the start, and its exception propagates
            // unchanged; Fabric Loader runs every entrypoint of a stage and then throws one
            // exception that carries all of the failures.
            for (String name : entrypoints("main")) {
                ((ModInitializer) create(name)).onInitialize();
                mainRun++;
            }
            GameStart.afterMainEntrypoints();
            for (String name : entrypoints("client")) {
                ((ClientModInitializer) create(name)).onInitializeClient();
                clientRun++;
            }
            GameStart.startClient();
            GameStart.startServer();
        } catch (RuntimeException | Error e) {
            failure = e;
            throw e;
        }
    }

    private static List<String> entrypoints(String kind) {
        List<String> names = new ArrayList<>();
        for (JsonObject mod : ModFiles.all()) {
            names.addAll(ModFiles.strings(mod.getAsJsonObject("entrypoints"), kind, "value"));
        }
        return names;
    }

    private static Object create(String name) {
        try {
            // Each entrypoint must be a class name with a no-argument constructor. Fabric's
            // default language adapter also accepts Class::field and Class::method references,
            // which fail here as unknown classes.
            return Class.forName(name, true, ClassLoader.getSystemClassLoader()).getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException r) throw r;
            if (cause instanceof Error err) throw err;
            throw new IllegalStateException("Entrypoint " + name + " failed", cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + name, e);
        }
    }

    public static void main(String[] args) {
        start();
        System.out.println("Mods: " + ModFiles.ids());
        System.out.println("Entrypoints run: " + mainRun + " main, " + clientRun + " client");
        List<String> configs = MixinAgent.configs();
        System.out.println("Mixin configs (" + configs.size() + "): " + String.join(", ", configs));
        if (!MixinAgent.active()) System.out.println("Mixin agent not active (start with -javaagent:stubs.jar)");
        List<String> applied = MixinAgent.applied();
        System.out.println("Mixins applied (" + applied.size() + "):");
        for (String line : applied) System.out.println("  " + line);
        String game = GameStart.summary();
        if (!game.isEmpty()) System.out.println(game);
        System.exit(0);
    }
}
