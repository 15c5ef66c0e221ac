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

    /** The player uses the main hand on the middle of the given side of the block, as the game does. */
    public static class_1269 use(class_3222 player, class_2338 pos, class_2350 side) {
        class_243 at = class_243.method_24953(pos).method_1031(side.method_10148() * 0.5, side.method_10164() * 0.5, side.method_10165() * 0.5);
        class_3965 hit = new class_3965(at, side, pos, false);
        return player.field_13974.method_14262(player, player.method_37908(), player.method_6047(), class_1268.field_5808, hit);
    }

    /** The player uses the main hand's stack in the air (where they look), as the game does. */
    public static class_1269 useItem(class_3222 player) {
        return player.field_13974.method_14256(player, player.method_37908(), player.method_6047(), class_1268.field_5808);
    }

    private static net.minecraft.class_2248 lever;

    /** A lever-like power source at the position giving the power (0-15) to every side; the neighbours hear of it. */
    public static void power(class_2338 pos, int power) {
        if (lever == null) lever = new Lever();
        level().method_8652(pos, lever.method_9564().method_11657(net.minecraft.class_2741.field_12511, power), 3);
    }

    /** The tests' lever: not a solid block, gives its power to every side. */
    private static final class Lever extends net.minecraft.class_2248 {
        Lever() {
            super(net.minecraft.class_4970.class_2251.method_9637().method_26236((state, level, pos) -> false));
        }

        @Override
        protected void method_9515(net.minecraft.class_2689.class_2690<net.minecraft.class_2248, net.minecraft.class_2680> builder) {
            builder.method_11667(net.minecraft.class_2741.field_12511);
        }

        @Override
        public boolean method_9506(net.minecraft.class_2680 state) { return true; }

        @Override
        public int method_9524(net.minecraft.class_2680 state, net.minecraft.class_1922 level, class_2338 pos, class_2350 direction) {
            return state.method_11654(net.minecraft.class_2741.field_12511);
        }
    }

    /** The player types the command line (without the slash); what it answers goes to the player's messages. */
    public static int command(class_3222 player, String line) {
        return server().method_3734().method_44252(player.method_5671(), line);
    }

    /** The player's last chat message, as shown. */
    public static String lastMessage(class_3222 player) {
        return player.messages().get(player.messages().size() - 1).getString();
    }

    /** Runs whole server ticks, as the game loop does. */
    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server().method_3748(() -> true);
    }

    private TestGame() {
    }
}
