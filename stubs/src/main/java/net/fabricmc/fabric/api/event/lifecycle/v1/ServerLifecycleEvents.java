// Stand-in for Fabric API's ServerLifecycleEvents: SERVER_STOPPING and SERVER_STOPPED, listener lists the server's
// shutdown calls.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

/**
 * This class has only the stopping and stopped events; Fabric API also has starting, started and
 * data-pack reload events.
 */
public final class ServerLifecycleEvents {
    public static final Event<ServerStopping> SERVER_STOPPING = Event.create(listeners -> server -> listeners.forEach(l -> l.onServerStopping(server)));
    public static final Event<ServerStopped> SERVER_STOPPED = Event.create(listeners -> server -> listeners.forEach(l -> l.onServerStopped(server)));

    @FunctionalInterface
    public interface ServerStopping {
        void onServerStopping(MinecraftServer server);
    }

    @FunctionalInterface
    public interface ServerStopped {
        void onServerStopped(MinecraftServer server);
    }

    private ServerLifecycleEvents() {}
}
