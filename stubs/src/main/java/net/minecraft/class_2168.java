// Stand-in for Minecraft's ServerCommandSource (intermediary class_2168): who runs a command; feedback and errors go
// to the player's chat.
package net.minecraft;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2168 {
    private final class_1297 entity;

    public class_2168(class_1297 entity) { this.entity = entity; }

    /** getPlayerOrThrow. */
    public class_3222 method_9207() throws CommandSyntaxException {
        if (entity instanceof class_3222 player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    /** sendFeedback. */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        if (entity instanceof class_1657 player) player.method_7353(feedback.get(), false);
    }

    /** sendError: the message in red. */
    public void method_9213(class_2561 message) {
        if (entity instanceof class_1657 player) player.method_7353(message.method_27661().method_27692(class_124.field_1061), false);
    }
}
