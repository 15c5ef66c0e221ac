// Stand-in for Minecraft's ItemUsage (intermediary class_5328): swapping a used stack for its result.
package net.minecraft;

public final class class_5328 {
    private class_5328() {}

    /**
     * exchangeStack: a creative player keeps the used stack and gets the result once; otherwise one item is used and
     * the result takes its place, or goes to the inventory (dropped when full) while some are left.
     */
    public static class_1799 method_30012(class_1799 inputStack, class_1657 player, class_1799 outputStack) {
        if (player.method_31549().field_7477) {
            if (!player.method_31548().method_7379(outputStack)) player.method_31548().method_7394(outputStack);
            return inputStack;
        }
        inputStack.method_7934(1);
        if (inputStack.method_7960()) return outputStack;
        if (!player.method_31548().method_7394(outputStack)) player.method_7328(outputStack, false);
        return inputStack;
    }
}
