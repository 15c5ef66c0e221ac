// Stand-in for Minecraft's LootContextParameterSet (intermediary class_8567): what a block's drops are asked with.
package net.minecraft;

public final class class_8567 {
    private class_8567() {}

    /** Stand-in for LootContextParameterSet.Builder (intermediary class_8568): the level the drops happen in. */
    public static class class_8568 {
        private final class_3218 world;

        public class_8568(class_3218 world) { this.world = world; }

        /** getWorld. */
        public class_3218 method_51863() { return world; }
    }
}
