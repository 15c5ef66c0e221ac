/*
 * Passes the fluid and properties unchanged to class_2404's constructor and adds no behaviour of
 * its own.
 */
package net.callarel.industrialsteel;

import net.minecraft.class_2404;
import net.minecraft.class_3609;
import net.minecraft.class_4970;

public class MushroomLiquidBlock extends class_2404 {
    public MushroomLiquidBlock(class_3609 fluid, class_4970.class_2251 properties) {
        super(fluid, properties);
    }
}
