// Stand-in for Fabric API's ServerTickEvents: fired by the stand-in server around each tick.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

/**
 * This class has only the server tick events; Fabric API also has start and end world tick events.
 */
public final class ServerTickEvents {
    public static final Event<StartTick> START_SERVER_TICK = Event.create(listeners -> server -> listeners.forEach(l -> l.onStartTick(server)));
    public static final Event<EndTick> END_SERVER_TICK = Event.create(listeners -> server -> listeners.forEach(l -> l.onEndTick(server)));

    @FunctionalInterface
    public interface StartTick {
        void onStartTick(MinecraftServer server);
    }

    @FunctionalInterface
    public interface EndTick {
        void onEndTick(MinecraftServer server);
    }

    private ServerTickEvents() {}
}
