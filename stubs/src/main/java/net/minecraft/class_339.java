// Stand-in for Minecraft's ClickableWidget (intermediary class_339): a widget's place, message, visibility and whether
// it is active; drawn as its message centred on it.
package net.minecraft;

public abstract class class_339 {
    /** active. */
    public boolean field_22763 = true;
    /** visible. */
    public boolean field_22764 = true;
    protected final int x, y, width, height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    /** setMessage. */
    public void method_25355(class_2561 message) { this.message = message; }

    /** getMessage. */
    public class_2561 method_25369() { return message; }

    /** render. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (field_22764) context.method_27534(new class_327(), message, x + width / 2, y + (height - 8) / 2, field_22763 ? 0xFFFFFF : 0xA0A0A0);
    }
}
