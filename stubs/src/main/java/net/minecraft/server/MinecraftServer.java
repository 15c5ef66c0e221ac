// Stand-in for Minecraft's MinecraftServer (the integrated server): the levels and the recipe manager.
package net.minecraft.server;

import net.minecraft.class_1863;
import net.minecraft.class_3218;

public class MinecraftServer {
    private final class_3218 overworld = new class_3218();
    private final class_1863 recipeManager = new class_1863();

    public class_3218 method_30002() { return overworld; }

    public class_1863 method_3772() { return recipeManager; }
}
