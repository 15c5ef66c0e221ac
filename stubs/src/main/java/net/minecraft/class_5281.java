// Stand-in for Minecraft's StructureWorldAccess (intermediary class_5281): a server level as features place blocks in it.
package net.minecraft;

public interface class_5281 extends class_5425 {
    /** isOutOfHeightLimit. */
    boolean method_31606(class_2338 pos);

    /** isValidForSetBlock: every position of a live level is. */
    default boolean method_37368(class_2338 pos) { return true; }
}
