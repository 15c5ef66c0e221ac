// Stand-in for Minecraft's PlayerManager (intermediary class_3324): the players on the server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) { this.server = server; }

    /** getPlayerList. */
    public List<class_3222> method_14571() { return players; }

    /** getPlayer: the listed player with the UUID, or null. */
    public class_3222 method_14602(java.util.UUID uuid) {
        for (class_3222 player : players) if (player.method_5667().equals(uuid)) return player;
        return null;
    }

    /** A player joins, as on connecting: listed here and placed in its level. */
    public void join(class_3222 player) {
        if (players.contains(player)) return;
        players.add(player);
        player.method_37908().method_8649(player);
    }
}
