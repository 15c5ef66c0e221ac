// Stand-in for Minecraft's CommandManager (intermediary class_2170): the server's command dispatcher, filled through
// Fabric's CommandRegistrationCallback when it is made, and the running of a typed command line.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170(class_5364 environment, class_7157 registryAccess) {
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, registryAccess, environment);
    }

    /** literal. */
    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) { return LiteralArgumentBuilder.literal(literal); }

    /** argument. */
    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** getDispatcher. */
    public CommandDispatcher<class_2168> method_9235() { return dispatcher; }

    /**
     * executeWithPrefix: runs the typed line (a leading slash dropped) as the source; a failure is sent to the source
     * as an error and counts 0.
     */
    public int method_44252(class_2168 source, String command) {
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
            return 0;
        }
    }

    /** Stand-in for CommandManager.RegistrationEnvironment (intermediary class_5364): the integrated server's. */
    public enum class_5364 {
        /** INTEGRATED. */
        field_25421
    }
}
