// Stand-in for Minecraft's ShapeContext (intermediary class_3726): who asks for a shape; here only "nobody".
package net.minecraft;

public interface class_3726 {
    /** absent: the context of no entity. */
    static class_3726 method_16194() { return Absent.INSTANCE; }

    /** of(entity): the stand-in's shapes do not depend on who asks, so it is the context of no entity. */
    static class_3726 method_16195(class_1297 entity) { return Absent.INSTANCE; }

    /** The context of no entity. */
    enum Absent implements class_3726 { INSTANCE }
}
