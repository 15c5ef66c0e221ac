// Stand-in for the optional outside mod Carry & Quarry (mod id carryandquarry, listed by the stubs jar's
// fabric.mod.json): its main entrypoint registers its bindle and, for every dye colour, a hardened concrete block with
// its item, under carryandquarry ids.
package carryandquarry;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1747;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public final class CarryAndQuarry implements ModInitializer {
    @Override
    public void onInitialize() {
        class_2378.method_10230(class_7923.field_41178, new class_2960("carryandquarry", "bindle"), new class_1792(new class_1792.class_1793().method_7889(1)));
        for (class_1767 color : class_1767.values()) {
            class_2960 id = new class_2960("carryandquarry", color.method_7792() + "_hardened_concrete");
            class_2248 block = class_2378.method_10230(class_7923.field_41175, id, new class_2248(class_4970.class_2251.method_9637()));
            class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        }
    }
}
