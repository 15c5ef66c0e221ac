// Stand-in for Minecraft's ShapeContext (intermediary class_3726): who asks for a shape; here only "nobody".
package net.minecraft;

public interface class_3726 {
    /** absent: the context of no entity. */
    static class_3726 method_16194() { return Absent.INSTANCE; }

    /** The context of no entity. */
    enum Absent implements class_3726 { INSTANCE }
}
