// Stand-in for Fabric API's FlammableBlockRegistry: how readily fire catches (burn) and spreads from (spread) a block.
package net.fabricmc.fabric.api.registry;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.class_2248;

public final class FlammableBlockRegistry {
    private static final FlammableBlockRegistry DEFAULT = new FlammableBlockRegistry();
    private final Map<class_2248, Entry> entries = new IdentityHashMap<>();

    private FlammableBlockRegistry() {}

    public static FlammableBlockRegistry getDefaultInstance() { return DEFAULT; }

    /**
     * This gives only blocks added here; Fabric API falls back to the fire block's vanilla values.
     */
    public Entry get(class_2248 block) { return entries.get(block); }

    public void add(class_2248 block, int burn, int spread) { entries.put(block, new Entry(burn, spread)); }

    public static final class Entry {
        private final int burn, spread;

        public Entry(int burn, int spread) {
            this.burn = burn;
            this.spread = spread;
        }

        public int getBurnChance() { return burn; }

        public int getSpreadChance() { return spread; }
    }
}
