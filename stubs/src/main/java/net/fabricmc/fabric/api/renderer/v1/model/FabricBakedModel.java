// Stand-in for Fabric API's FabricBakedModel: a model that emits its quads into a render context; by default the
// vanilla quads of every side.
package net.fabricmc.fabric.api.renderer.v1.model;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_5819;
import net.minecraft.class_777;

/**
 * Emits the vanilla quads of all six faces, then the quads with no face, through the context's
 * emitter; item quads use a null state.
 */
public interface FabricBakedModel {
    default boolean isVanillaAdapter() { return true; }

    default void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context) {
        emitVanilla(state, randomSupplier, context);
    }

    default void emitItemQuads(class_1799 stack, Supplier<class_5819> randomSupplier, RenderContext context) {
        emitVanilla(null, randomSupplier, context);
    }

    private void emitVanilla(class_2680 state, Supplier<class_5819> randomSupplier, RenderContext context) {
        for (int side = 0; side <= 6; side++) {
            class_2350 face = side < 6 ? class_2350.values()[side] : null;
            for (class_777 quad : ((class_1087) this).method_4707(state, face, randomSupplier.get())) {
                context.getEmitter().fromVanilla(quad, face).emit();
            }
        }
    }
}
