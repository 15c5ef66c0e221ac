// Stand-in for the outside mod mcbv's MoreChiseledBookShelfBlock: a chiseled bookshelf of one wood type.
package de.pnku.mcbv.block;

import net.minecraft.class_2498;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7714;

public class MoreChiseledBookShelfBlock extends class_7714 {
    public MoreChiseledBookShelfBlock(class_3620 color, String type) {
        super(class_4970.class_2251.method_9637().method_31710(color).method_9632(1.5F).method_9626(class_2498.field_11547));
    }
}
