// Stand-in for Minecraft's HandledScreen (intermediary class_465): a screen over a menu, its panel centred; each tick
// runs the handled-screen tick; rendering draws the background, the widgets, then the foreground (the title and the
// inventory title) moved to the panel.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    /** backgroundWidth, backgroundHeight. */
    protected int field_2792 = 176, field_2779 = 166;
    /** titleX, titleY, playerInventoryTitleX, playerInventoryTitleY. */
    protected int field_25267, field_25268, field_25269, field_25270;
    /** handler. */
    protected final T field_2797;
    /** playerInventoryTitle. */
    protected final class_2561 field_29347;
    /** x, y: the panel's top left. */
    protected int field_2776, field_2800;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.field_29347 = class_2561.method_43471("container.inventory");
        this.field_25267 = 8;
        this.field_25268 = 6;
        this.field_25269 = 8;
        this.field_25270 = field_2779 - 94;
    }

    @Override protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    @Override public void method_25393() {
        super.method_25393();
        method_37432();
    }

    /** getScreenHandler. */
    public T method_17577() { return field_2797; }

    /** handledScreenTick. */
    protected void method_37432() {}

    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_51448().method_22903();
        context.method_51448().method_46416(field_2776, field_2800, 0.0F);
        method_2388(context, mouseX, mouseY);
        context.method_51448().method_22909();
    }

    /** drawBackground. */
    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    /** drawForeground. */
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(field_22793, field_22785, field_25267, field_25268, 0x404040, false);
        context.method_51439(field_22793, field_29347, field_25269, field_25270, 0x404040, false);
    }
}
