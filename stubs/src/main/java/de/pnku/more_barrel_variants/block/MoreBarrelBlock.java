// Stand-in for the outside mod more_barrel_variants' MoreBarrelBlock: a barrel of one wood type, holding the vanilla
// barrel's block entity. The outside mod's own barrels (the vanilla woods it covers, under more_barrel_variants ids)
// are registered when the class is first used, as the outside mod does when it starts.
package de.pnku.more_barrel_variants.block;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_3719;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class MoreBarrelBlock extends class_2237 {
    static {
        for (String wood : new String[] {"oak", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry", "bamboo",
                "crimson", "warped"}) {
            class_2960 id = new class_2960("more_barrel_variants", wood + "_barrel");
            MoreBarrelBlock barrel = class_2378.method_10230(class_7923.field_41175, id, new MoreBarrelBlock(class_3620.field_15996, wood));
            class_2378.method_10230(class_7923.field_41178, id, new class_1747(barrel, new class_1792.class_1793()));
        }
    }

    public MoreBarrelBlock(class_3620 color, String type) {
        super(class_4970.class_2251.method_9637().method_31710(color).method_9632(2.5F).method_9626(class_2498.field_11547));
    }

    @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_3719(pos, state); }
}
