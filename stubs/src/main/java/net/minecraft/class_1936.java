// Stand-in for Minecraft's WorldAccess (intermediary class_1936): a level as spawn rules and block updates see it.
package net.minecraft;

public interface class_1936 extends class_4538, class_1924 {
    /** setBlockState (from ModifiableWorld). */
    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    class_5819 method_8409();

    /** scheduleBlockTick. */
    void method_39279(class_2338 pos, class_2248 block, int delay);

    /** scheduleFluidTick. */
    void method_39281(class_2338 pos, class_3611 fluid, int delay);

    /** emitGameEvent. */
    void method_32888(class_5712 event, class_243 pos, class_5712.class_7397 emitter);
}

