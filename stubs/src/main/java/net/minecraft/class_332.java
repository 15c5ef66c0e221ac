// Stand-in for Minecraft's DrawContext (intermediary class_332): keeps each draw call (texture, fill, line, text) as a
// line of text, its coordinates moved by the pose's translation.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public class class_332 {
    private final class_4587 matrices = new class_4587();
    /** The draw calls, in order, e.g. "fill 65 43 76 48 ffd89a38" or "text Start 88 57 ffffff". */
    public final List<String> drawn = new ArrayList<>();

    /** getMatrices. */
    public class_4587 method_51448() { return matrices; }

    private String at(int x, int y) {
        Vector3f v = matrices.method_23760().method_23761().transformPosition(new Vector3f(x, y, 0));
        return Math.round(v.x) + " " + Math.round(v.y);
    }

    /** drawTexture. */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        drawn.add("texture " + texture + " " + at(x, y) + " " + width + " " + height);
    }

    /** fill. */
    public void method_25294(int x1, int y1, int x2, int y2, int color) { drawn.add("fill " + at(x1, y1) + " " + at(x2, y2) + " " + Integer.toHexString(color)); }

    /** drawHorizontalLine: a fill one pixel high from x1 to x2 inclusive. */
    public void method_25292(int x1, int x2, int y, int color) { method_25294(Math.min(x1, x2), y, Math.max(x1, x2) + 1, y + 1, color); }

    /** drawText. */
    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        drawn.add("text " + text.getString() + " " + at(x, y) + " " + Integer.toHexString(color));
        return x + textRenderer.method_27525(text);
    }

    /** drawCenteredTextWithShadow. */
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_51439(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color, true);
    }
}
