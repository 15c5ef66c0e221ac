// Stand-in for Minecraft's Goal (intermediary class_1352): one thing a mob may do, with the controls it takes.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
    private final EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

    /** canStart. */
    public abstract boolean method_6264();

    /** shouldContinue. */
    public boolean method_6266() { return method_6264(); }

    /** canStop. */
    public boolean method_6267() { return true; }

    /** start. */
    public void method_6269() {}

    /** stop. */
    public void method_6270() {}

    /** tick. */
    public void method_6268() {}

    /** setControls. */
    public void method_6265(EnumSet<class_4134> controls) {
        this.controls.clear();
        this.controls.addAll(controls);
    }

    /** getControls. */
    public EnumSet<class_4134> method_6271() { return controls; }

    @Override public String toString() { return getClass().getSimpleName(); }

    /** Stand-in for Goal.Control (intermediary class_4134). */
    public enum class_4134 {
        field_18405, field_18406, field_18407, field_18408
    }
}
