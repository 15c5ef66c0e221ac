// Stand-in for Fabric API's QuadEmitter: a quad filled from a vanilla quad (tint index, face, vertex colours) and
// emitted into its render context.
package net.fabricmc.fabric.api.renderer.v1.mesh;

import java.util.function.Consumer;

import net.minecraft.class_2350;
import net.minecraft.class_777;

public class QuadEmitter implements MutableQuadView {
    private final Consumer<QuadEmitter> sink;
    private final int[] colors = new int[4];
    private int colorIndex = -1;
    private class_2350 face;

    public QuadEmitter(Consumer<QuadEmitter> sink) { this.sink = sink; }

    /** fromVanilla (the stand-in's: no material): copies the quad's tint index, face and vertex colours. */
    public QuadEmitter fromVanilla(class_777 quad, class_2350 cullFace) {
        colorIndex = quad.method_3359();
        face = quad.method_3358();
        for (int vertex = 0; vertex < 4; vertex++) colors[vertex] = quad.method_3357()[vertex * 8 + 3];
        return this;
    }

    @Override public QuadEmitter colorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
        return this;
    }

    @Override public QuadEmitter color(int vertexIndex, int color) {
        colors[vertexIndex] = color;
        return this;
    }

    public int colorIndex() { return colorIndex; }

    public int color(int vertexIndex) { return colors[vertexIndex]; }

    public class_2350 lightFace() { return face; }

    public QuadEmitter emit() {
        sink.accept(this);
        return this;
    }
}
