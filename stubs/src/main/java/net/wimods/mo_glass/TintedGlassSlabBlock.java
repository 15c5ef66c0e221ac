// Stand-in for the outside mod mo_glass's TintedGlassSlabBlock: a slab of tinted glass.
package net.wimods.mo_glass;

import net.minecraft.class_2482;
import net.minecraft.class_4970;

public class TintedGlassSlabBlock extends class_2482 {
    public TintedGlassSlabBlock(class_4970.class_2251 settings) { super(settings); }
}
