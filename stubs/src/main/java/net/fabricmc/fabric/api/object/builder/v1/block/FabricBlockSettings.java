// Stand-in for Fabric API's FabricBlockSettings: block settings with a settable loot table.
package net.fabricmc.fabric.api.object.builder.v1.block;

import net.minecraft.class_2960;
import net.minecraft.class_4970;

public class FabricBlockSettings extends class_4970.class_2251 {
    protected FabricBlockSettings(class_4970.class_2251 settings) { super(settings); }

    public static FabricBlockSettings copyOf(class_4970.class_2251 settings) { return new FabricBlockSettings(settings); }

    public FabricBlockSettings drops(class_2960 lootTableId) {
        this.lootTableId = lootTableId;
        return this;
    }
}
