// Stand-in for Minecraft's ItemStackArgumentType (intermediary class_2287): an item id (namespace optional) read from
// a command line; an id no item has is an error.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2287 implements ArgumentType<class_2290> {
    private class_2287() {}

    /** itemStack. */
    public static class_2287 method_9776(class_7157 registryAccess) { return new class_2287(); }

    /** getItemStackArgument. */
    public static <S> class_2290 method_9777(CommandContext<S> context, String name) { return context.getArgument(name, class_2290.class); }

    @Override public class_2290 parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String id = reader.readUnquotedString();
        class_2960 key = class_2960.method_12829(id);
        if (key == null || !class_7923.field_41178.method_10250(key)) {
            reader.setCursor(start);
            throw new CommandSyntaxException("Unknown item '" + id + "'", reader.getString(), start);
        }
        return new class_2290(class_7923.field_41178.method_10223(key));
    }
}
