// Stand-in for Minecraft's TextFieldWidget (intermediary class_342): a line of text that typed characters extend.
package net.minecraft;

public class class_342 extends class_339 {
    private String text = "";

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) { super(x, y, width, height, message); }

    /** getText. */
    public String method_1882() { return text; }

    /** setText. */
    public void method_1852(String text) { this.text = text; }

    /** charTyped: adds the character if the field is active and visible. */
    public boolean method_25400(char chr, int modifiers) {
        if (!field_22763 || !field_22764) return false;
        text += chr;
        return true;
    }
}
