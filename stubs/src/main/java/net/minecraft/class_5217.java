// Stand-in for Minecraft's WorldProperties (intermediary class_5217): the weather a level reads.
package net.minecraft;

public interface class_5217 {
    /** isRaining. */
    boolean method_156();

    /** isThundering. */
    boolean method_203();
}
