// Stand-in for the outside mod mo_glass's GlassSlabBlock: a slab of glass.
package net.wimods.mo_glass;

import net.minecraft.class_2482;
import net.minecraft.class_4970;

public class GlassSlabBlock extends class_2482 {
    public GlassSlabBlock(class_4970.class_2251 settings) { super(settings); }
}
