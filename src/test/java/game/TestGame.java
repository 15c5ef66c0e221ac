package game;

import net.fabricmc.loader.impl.GameStart;
import net.fabricmc.loader.impl.StandInLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

/** Starts the mod once, as the start command does, and hands out the level, players and a fresh spot in it. */
public final class TestGame {
    private static int spots;

    public static MinecraftServer server() {
        StandInLoader.start();
        return GameStart.server();
    }

    public static class_3218 level() {
        return server().method_30002();
    }

    /** A position far from every other test's, so tests share the level without meeting. */
    public static synchronized class_2338 spot() {
        return new class_2338(1000 * ++spots, 64, 0);
    }

    /** A survival player at the position, holding the stack in the main hand. */
    public static class_3222 player(class_2338 pos, class_1799 held) {
        class_3222 player = new class_3222(level());
        player.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        player.method_6122(class_1268.field_5808, held);
        server().method_3760().join(player);
        return player;
    }

    /** The player uses the main hand on the top of the block, as the game does. */
    public static class_1269 use(class_3222 player, class_2338 pos) {
        class_3965 hit = new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false);
        return player.field_13974.method_14262(player, player.method_37908(), player.method_6047(), class_1268.field_5808, hit);
    }

    /** Runs whole server ticks, as the game loop does. */
    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server().method_3748(() -> true);
    }

    private TestGame() {
    }
}
