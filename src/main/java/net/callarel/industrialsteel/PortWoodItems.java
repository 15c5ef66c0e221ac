/*
 * Registers composting and fuel values for a wood item, choosing them by the suffix of its
 * registry path.
 */
package net.callarel.industrialsteel;

import net.fabricmc.fabric.api.registry.CompostingChanceRegistry;
import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.minecraft.class_1792;

final class PortWoodItems {

    private PortWoodItems() {
    }

    /**
     * Leaves only compost at 0.65 and get no fuel entry. For example, "oak_sapling" composts at
     * 0.3 and burns 100 ticks, "oak_slab" burns 150, and any other path burns 300.
     */
    static void register(class_1792 item, String path) {
        if (path.endsWith("_leaves")) {
            CompostingChanceRegistry.INSTANCE.add(item, 0.65F);
            return;
        }

        int burnTicks;
        if (path.endsWith("_sapling")) {
            CompostingChanceRegistry.INSTANCE.add(item, 0.3F);
        }
        if (path.endsWith("_sapling") || path.endsWith("_button")) {
            burnTicks = 100;
        } else if (path.endsWith("_slab")) {
            burnTicks = 150;
        } else {
            burnTicks = 300;
        }
        FuelRegistry.INSTANCE.add(item, burnTicks);
    }
}
