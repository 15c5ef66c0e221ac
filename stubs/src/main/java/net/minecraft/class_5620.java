// Stand-in for Minecraft's CauldronBehavior (intermediary class_5620): what using an item on a cauldron does.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public interface class_5620 {
    /** interact. */
    class_1269 method_32209(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_1799 stack);

    /** createMap: an item -> behaviour map whose missing items pass. */
    static Map<class_1792, class_5620> method_32206() {
        return new HashMap<>() {
            @Override public class_5620 get(Object item) {
                class_5620 behaviour = super.get(item);
                return behaviour != null ? behaviour : (state, world, pos, player, hand, stack) -> class_1269.field_5811;
            }
        };
    }
}
