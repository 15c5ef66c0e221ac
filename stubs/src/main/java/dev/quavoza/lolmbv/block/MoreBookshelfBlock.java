// Stand-in for the outside mod lolmbv's MoreBookshelfBlock: a bookshelf of one wood type.
package dev.quavoza.lolmbv.block;

import net.minecraft.class_2248;
import net.minecraft.class_2498;
import net.minecraft.class_3620;
import net.minecraft.class_4970;

public class MoreBookshelfBlock extends class_2248 {
    public MoreBookshelfBlock(class_3620 color, String type) {
        super(class_4970.class_2251.method_9637().method_31710(color).method_9632(1.5F).method_9626(class_2498.field_11547));
    }
}
