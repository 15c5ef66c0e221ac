/*
 * Holds, for one MushroomVariant, the related block, item, fluid, entity type, torch and particle
 * objects. Only variant is set by the constructor; every other field starts null and is assigned
 * directly by other code.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2400;
import net.minecraft.class_3611;

public final class MushroomContent {
    public final MushroomVariant variant;

    public class_2248 mushroom;
    public class_2248 entityMushroom;
    public class_1792 dried;
    public class_1792 powder;

    public class_3611 infusionSource;
    public class_3611 infusionFlowing;
    public class_2248 infusion;
    public class_1792 infusionBucket;
    public class_1792 infusionBottle;

    public class_2248 cauldron;
    public class_3611 outputSource;
    public class_3611 outputFlowing;
    public class_2248 outputLiquid;
    public class_1792 outputBucket;

    public class_1299<VariantMooshroom> mooshroom;

    public class_2248 torch;
    public class_2400 torchParticle;

    /**
     * Takes only the variant, so the other fields must be filled before anything reads them.
     */
    public MushroomContent(MushroomVariant variant) {
        this.variant = variant;
    }
}
