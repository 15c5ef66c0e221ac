// Stand-in for Brigadier's CommandSyntaxException: a failed command, with where in the typed line it failed.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    private final String input;
    private final int cursor;

    public CommandSyntaxException(String message) { this(message, null, -1); }

    public CommandSyntaxException(String message, String input, int cursor) {
        super(message, null, false, false);
        this.input = input;
        this.cursor = cursor;
    }

    /** The message, then the typed line up to where it failed. */
    @Override public String getMessage() {
        String message = super.getMessage();
        if (input == null || cursor < 0) return message;
        return message + " at position " + cursor + ": " + input.substring(0, Math.min(cursor, input.length())) + "<--[HERE]";
    }
}
