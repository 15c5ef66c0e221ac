// Stand-in for Fabric API's FuelRegistry: how many ticks an item burns in a furnace.
package net.fabricmc.fabric.api.registry;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1935;

public final class FuelRegistry {
    public static final FuelRegistry INSTANCE = new FuelRegistry();
    private final Map<class_1792, Integer> burnTicks = new IdentityHashMap<>();

    private FuelRegistry() {}

    public Integer get(class_1935 item) { return burnTicks.get(item.method_8389()); }

    public void add(class_1935 item, Integer ticks) { burnTicks.put(item.method_8389(), ticks); }
}
