// Stand-in for Fabric API's RenderContext: takes the quads a model emits, passes each through the pushed transforms
// and keeps those that pass (what would be drawn).
package net.fabricmc.fabric.api.renderer.v1.render;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import net.fabricmc.fabric.api.renderer.v1.mesh.MutableQuadView;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;

public class RenderContext {
    @FunctionalInterface
    public interface QuadTransform {
        boolean transform(MutableQuadView quad);
    }

    private final Deque<QuadTransform> transforms = new ArrayDeque<>();
    /** The quads emitted and kept, in order. */
    public final List<QuadEmitter> emitted = new ArrayList<>();

    public QuadEmitter getEmitter() { return new QuadEmitter(this::accept); }

    public void pushTransform(QuadTransform transform) { transforms.push(transform); }

    public void popTransform() { transforms.pop(); }

    private void accept(QuadEmitter quad) {
        for (QuadTransform transform : transforms) {
            if (!transform.transform(quad)) return;
        }
        emitted.add(quad);
    }
}
