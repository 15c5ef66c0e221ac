// Stand-in for Minecraft's Screen (intermediary class_437): a title, the client, a size and the widgets its init adds;
// rendering draws the widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    /** title. */
    protected final class_2561 field_22785;
    /** client. */
    protected class_310 field_22787;
    /** textRenderer. */
    protected class_327 field_22793;
    /** width, height. */
    public int field_22789, field_22790;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) { this.field_22785 = title; }

    /** init(client, width, height): the widgets are made again. */
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = new class_327();
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        method_25426();
    }

    /** init. */
    protected void method_25426() {}

    /** addDrawableChild. */
    protected <T extends class_339> T method_37063(T drawable) {
        children.add(drawable);
        return drawable;
    }

    /** children. */
    public List<class_339> method_25396() { return children; }

    /** tick. */
    public void method_25393() {}

    /** charTyped. */
    public boolean method_25400(char chr, int modifiers) { return false; }

    /** render. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) child.method_25394(context, mouseX, mouseY, delta);
    }
}
