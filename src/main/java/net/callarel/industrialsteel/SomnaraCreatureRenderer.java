/*
 * Draws each creature with the combined model and picks its texture by kind.
 */
package net.callarel.industrialsteel;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public final class SomnaraCreatureRenderer extends class_927<SomnaraCreature, SomnaraCreatureModel> {
    /**
     * Filled once at class load with one texture for every enum constant, so the lookup below
     * finds an entry for any non-null kind; for example, CLOUD_GRAZER maps to
     * ideas:textures/entity/cloud_grazer.png.
     */
    private static final Map<SomnaraCreature.Kind, class_2960> TEXTURES = new EnumMap<>(SomnaraCreature.Kind.class);

    static {
        for (SomnaraCreature.Kind kind : SomnaraCreature.Kind.values()) {
            TEXTURES.put(kind, new class_2960("ideas", "textures/entity/" + kind.name().toLowerCase(Locale.ROOT) + ".png"));
        }
    }

    public SomnaraCreatureRenderer(class_5617.class_5618 context) {
        // Bakes the model parts from LAYER and sets a shadow radius of 0.45.
        super(context, new SomnaraCreatureModel(context.method_32167(SomnaraCreatureModel.LAYER)), 0.45F);
    }

    @Override
    public class_2960 method_3931(SomnaraCreature entity) {
        return TEXTURES.get(entity.kind());
    }
}
