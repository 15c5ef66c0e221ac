// Stand-in for Minecraft's ItemCooldownManager (intermediary class_1796): per item, the tick its cooldown ends.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> endTicks = new HashMap<>();
    private int tick;

    /** isCoolingDown. */
    public boolean method_7904(class_1792 item) { return endTicks.getOrDefault(item, tick) > tick; }

    /** set: the item cools down for the given ticks. */
    public void method_7906(class_1792 item, int duration) { endTicks.put(item, tick + duration); }

    /** update: one tick passes; finished cooldowns are dropped. */
    public void method_7903() {
        tick++;
        endTicks.values().removeIf(end -> end <= tick);
    }
}
