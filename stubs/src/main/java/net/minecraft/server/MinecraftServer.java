// Stand-in for Minecraft's MinecraftServer (the integrated server): the levels by key, the recipe manager (with the
// recipes of the data) and the command manager.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.class_1863;
import net.minecraft.class_2170;
import net.minecraft.class_2960;
import net.minecraft.class_3324;
import net.minecraft.class_7924;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_6554;
import net.minecraft.class_7157;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> levels = new LinkedHashMap<>();
    private final class_1863 recipeManager = new class_1863();
    private final class_3324 playerManager = new class_3324(this);
    private final net.minecraft.class_2989 advancementLoader = new net.minecraft.class_2989();
    private final class_2170 commandManager = new class_2170(class_2170.class_5364.field_25421, new class_7157() {});
    private int ticks;

    public MinecraftServer() {
        levels.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179));
        // The End of the vanilla world preset: blocks from y 0 to 255, sea level 0.
        levels.put(class_1937.field_25181, new class_3218(this, class_1937.field_25181, 0, 256, 0));
        // The Nether of the vanilla world preset: blocks from y 0 to 255, sea level 32.
        levels.put(class_1937.field_25180, new class_3218(this, class_1937.field_25180, 0, 256, 32));
        // A level for every dimension in the data on the class path (data/NS/dimension/PATH.json), as from a data pack.
        DataFiles.find("dimension").forEach((id, json) -> {
            class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, id);
            if (!levels.containsKey(key)) levels.put(key, dimensionLevel(key, json.getAsJsonObject()));
        });
        // The overworld's biome source is built from the overworld biome builder's cells.
        new class_6554().addBiomes(method_30002().biomeParameters()::add);
        // The recipes of the data, read through their registered serializers.
        recipeManager.method_20705(DataFiles.find("recipes"));
    }

    /** A dimension's level: lowest y and height from its dimension type, sea level from its generator's settings. */
    private class_3218 dimensionLevel(class_5321<class_1937> key, JsonObject dimension) {
        int bottomY = -64, height = 384, seaLevel = 63;
        JsonElement type = dimension.get("type");
        JsonObject typeJson = type == null ? null : type.isJsonObject() ? type.getAsJsonObject()
                : DataFiles.find("dimension_type").getOrDefault(new class_2960(type.getAsString()), new JsonObject()).getAsJsonObject();
        if (typeJson != null && typeJson.has("min_y")) bottomY = typeJson.get("min_y").getAsInt();
        if (typeJson != null && typeJson.has("height")) height = typeJson.get("height").getAsInt();
        if (type != null && type.isJsonPrimitive() && (type.getAsString().equals("minecraft:the_nether") || type.getAsString().equals("minecraft:the_end"))) {
            bottomY = 0;
            height = 256;
        }
        JsonObject generator = dimension.has("generator") ? dimension.getAsJsonObject("generator") : new JsonObject();
        if (generator.has("settings") && generator.get("settings").isJsonObject()
                && generator.getAsJsonObject("settings").has("sea_level")) {
            seaLevel = generator.getAsJsonObject("settings").get("sea_level").getAsInt();
        }
        return new class_3218(this, key, bottomY, height, seaLevel);
    }

    public class_3218 method_30002() { return levels.get(class_1937.field_25179); }

    public class_3218 method_3847(class_5321<class_1937> key) { return levels.get(key); }

    public Iterable<class_3218> method_3738() { return levels.values(); }

    public class_1863 method_3772() { return recipeManager; }

    /** getCommandManager: its commands were registered when the server started. */
    public class_2170 method_3734() { return commandManager; }

    /** getAdvancementLoader: the advancements of the data. */
    public net.minecraft.class_2989 method_3851() { return advancementLoader; }

    /** getPlayerManager. */
    public class_3324 method_3760() { return playerManager; }

    /** getTicks: the server ticks run so far. */
    public int method_3780() { return ticks; }

    /** One server tick: every level, then Fabric's end-of-tick listeners. */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        ticks++;
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        for (class_3218 level : levels.values()) level.method_18765(shouldKeepTicking);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** shutdown: Fabric's stopping listeners, then its stopped ones. The stand-in keeps its levels, as a save opened again. */
    public void method_3782() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }
}
