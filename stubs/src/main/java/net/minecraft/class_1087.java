// Stand-in for Minecraft's BakedModel (intermediary class_1087): quads by side and the model's flags. Fabric gives
// every baked model its FabricBakedModel face (interface injection), so it extends it here.
package net.minecraft;

import java.util.List;

import net.fabricmc.fabric.api.renderer.v1.model.FabricBakedModel;

public interface class_1087 extends FabricBakedModel {
    /** getQuads: the quads on a side (null: the unculled ones). */
    List<class_777> method_4707(class_2680 state, class_2350 face, class_5819 random);

    /** useAmbientOcclusion. */
    boolean method_4708();

    /** hasDepth. */
    boolean method_4712();

    /** isSideLit. */
    boolean method_24304();

    /** getParticleSprite. */
    class_1058 method_4711();

    /** getTransformation. */
    class_809 method_4709();

    /** isBuiltin. */
    boolean method_4713();

    /** getOverrides. */
    class_806 method_4710();
}
