/*
 * Wraps another baked model and, for block rendering while the client's current world is the
 * chromatic realm, recolours every emitted quad with the palette of the zone that contains the
 * block. The dimension check reads the client's world rather than the level argument. The zone
 * comes from ChromaticPalette.forRealmPosition on the block's x and z. Outside the realm, or
 * outside the zone grid, the wrapped model emits unchanged. Item rendering and every other model
 * query go straight to the wrapped model.
 */
package net.callarel.industrialsteel;

import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.model.FabricBakedModel;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_5819;
import net.minecraft.class_777;
import net.minecraft.class_806;
import net.minecraft.class_809;

public final class ChromaticBlockStateModel implements class_1087, FabricBakedModel {
    private static final int CHROMATIC_MARKER_ALPHA = 0xFE << 24;

    private final class_1087 wrapped;

    public ChromaticBlockStateModel(class_1087 wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Returning false makes the Fabric renderer call emitBlockQuads, which is where the
     * recolouring happens, instead of taking quads directly.
     */
    @Override public boolean isVanillaAdapter() { return false; }
    @Override public List<class_777> method_4707(class_2680 state, class_2350 side, class_5819 random) { return wrapped.method_4707(state, side, random); }
    @Override public boolean method_4708() { return wrapped.method_4708(); }
    @Override public boolean method_4712() { return wrapped.method_4712(); }
    @Override public boolean method_24304() { return wrapped.method_24304(); }
    @Override public class_1058 method_4711() { return wrapped.method_4711(); }
    @Override public class_809 method_4709() { return wrapped.method_4709(); }
    @Override public boolean method_4713() { return wrapped.method_4713(); }
    @Override public class_806 method_4710() { return wrapped.method_4710(); }

    @Override
    public void emitItemQuads(class_1799 stack, Supplier<class_5819> random, RenderContext context) {
        wrapped.emitItemQuads(stack, random, context);
    }

    @Override
    public void emitBlockQuads(class_1920 level, class_2680 state, class_2338 pos, Supplier<class_5819> random, RenderContext context) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || !ChromaticPalette.isChromaticDimension(client.field_1687.method_27983())) {
            wrapped.emitBlockQuads(level, state, pos, random, context);
            return;
        }
        ChromaticPalette palette = ChromaticPalette.forRealmPosition(pos.method_10263(), pos.method_10260());
        if (palette == null) {
            wrapped.emitBlockQuads(level, state, pos, random, context);
            return;
        }
        // Puts 0xFE in the alpha byte over the palette RGB; for example, colour 0x3366CC becomes
        // 0xFE3366CC.
        int markedColor = CHROMATIC_MARKER_ALPHA | palette.color();
        context.pushTransform(quad -> {
            // Clearing the tint index stops block colour providers from replacing the vertex
            // colours written next; returning true keeps the quad.
            quad.colorIndex(-1);
            for (int vertex = 0; vertex < 4; vertex++) quad.color(vertex, markedColor);
            return true;
        });
        // The finally block pops the transform even if emission throws, so the transform cannot
        // carry over to later blocks drawn with the same context.
        try {
            wrapped.emitBlockQuads(level, state, pos, random, context);
        } finally {
            context.popTransform();
        }
    }
}
