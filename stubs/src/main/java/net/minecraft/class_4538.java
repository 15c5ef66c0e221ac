// Stand-in for Minecraft's WorldView (intermediary class_4538): a block view that knows which chunks are loaded.
package net.minecraft;

public interface class_4538 extends class_1920, class_8235 {
    boolean method_8393(int chunkX, int chunkZ);

    /** isChunkLoaded: the chunk holding the position. */
    default boolean method_22340(class_2338 pos) { return method_8393(pos.method_10263() >> 4, pos.method_10260() >> 4); }

    /** isOutOfHeightLimit. */
    boolean method_31606(class_2338 pos);

    /** getWorldBorder. */
    class_2784 method_8621();

    /** canPlace: the state's collision shape at pos is free of entities. */
    boolean method_8628(class_2680 state, class_2338 pos, class_3726 context);

    /** isClient. */
    boolean method_8608();
}
