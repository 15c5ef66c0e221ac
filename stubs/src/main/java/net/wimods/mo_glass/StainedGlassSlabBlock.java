// Stand-in for the outside mod mo_glass's StainedGlassSlabBlock: a slab of glass stained one dye colour.
package net.wimods.mo_glass;

import net.minecraft.class_1767;
import net.minecraft.class_2482;
import net.minecraft.class_4970;

public class StainedGlassSlabBlock extends class_2482 {
    private final class_1767 color;

    public StainedGlassSlabBlock(class_1767 color, class_4970.class_2251 settings) {
        super(settings);
        this.color = color;
    }

    public class_1767 getColor() { return color; }
}
